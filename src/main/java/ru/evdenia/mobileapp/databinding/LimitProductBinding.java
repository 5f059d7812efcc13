/*
 * Binds the limit product layout: a ConstraintLayout root holding a product name, a maximum sum,
 * three remnant text views, a progress bar and two nested ConstraintLayouts. The inflate overloads
 * create R.layout.limit_product and pass the view to bind. bind looks up the eight children by id
 * in field order, maxSum through remnantsSumm, and builds the binding only if every lookup
 * succeeds. The first lookup returning null ends the search, and its id is reported in a
 * NullPointerException.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class LimitProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxSum;

  @NonNull
  public final TextView nameProduct;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final ConstraintLayout progressConstrain;

  @NonNull
  public final ProgressBar progressLimit;

  @NonNull
  public final TextView remnants;

  @NonNull
  public final TextView remnantsAll;

  @NonNull
  public final TextView remnantsSumm;

  /**
   * Takes views that bind has already checked for null; the constructor is private, so bind is the
   * only way to build one.
   */
  private LimitProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView maxSum,
      @NonNull TextView nameProduct, @NonNull ConstraintLayout progressBarLayout,
      @NonNull ConstraintLayout progressConstrain, @NonNull ProgressBar progressLimit,
      @NonNull TextView remnants, @NonNull TextView remnantsAll, @NonNull TextView remnantsSumm) {
    this.rootView = rootView;
    this.maxSum = maxSum;
    this.nameProduct = nameProduct;
    this.progressBarLayout = progressBarLayout;
    this.progressConstrain = progressConstrain;
    this.progressLimit = progressLimit;
    this.remnants = remnants;
    this.remnantsAll = remnantsAll;
    this.remnantsSumm = remnantsSumm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, then attached below if
    // asked; bind receives the layout root either way.
    View root = inflater.inflate(R.layout.limit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several children are absent only the first one is
    // named; for example, missing both progressLimit and remnants reports progressLimit.
    missingId: {
      id = R.id.maxSum;
      TextView maxSum = ViewBindings.findChildViewById(rootView, id);
      if (maxSum == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressConstrain;
      ConstraintLayout progressConstrain = ViewBindings.findChildViewById(rootView, id);
      if (progressConstrain == null) {
        break missingId;
      }

      id = R.id.progressLimit;
      // progressLimit is typed as ProgressBar; a view with this id of another type would throw
      // ClassCastException on assignment.
      ProgressBar progressLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressLimit == null) {
        break missingId;
      }

      id = R.id.remnants;
      TextView remnants = ViewBindings.findChildViewById(rootView, id);
      if (remnants == null) {
        break missingId;
      }

      id = R.id.remnantsAll;
      TextView remnantsAll = ViewBindings.findChildViewById(rootView, id);
      if (remnantsAll == null) {
        break missingId;
      }

      id = R.id.remnantsSumm;
      TextView remnantsSumm = ViewBindings.findChildViewById(rootView, id);
      if (remnantsSumm == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextViews here would
      // still compile but bind the wrong views.
      return new LimitProductBinding((ConstraintLayout) rootView, maxSum, nameProduct,
          progressBarLayout, progressConstrain, progressLimit, remnants, remnantsAll, remnantsSumm);
    }
    // getResourceName turns the int id back into a readable name; an id unknown to Resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
