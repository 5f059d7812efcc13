/*
 * Binds the spinner_point_list_select_custom layout. bind finds a TextView and an ImageView by id
 * and exposes them with the ConstraintLayout root. Unlike those two views, mainLayoutFuelFilter is
 * not searched for: it is the root view itself, so the field and getRoot() return the same object.
 * inflate always routes its fresh tree through bind, which throws an exception naming the first id
 * it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class SpinnerPointListSelectCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView NameCardCheck;

  @NonNull
  public final ImageView downButtonspiner;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayoutFuelFilter;

  private SpinnerPointListSelectCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NameCardCheck, @NonNull ImageView downButtonspiner,
      @NonNull ConstraintLayout mainLayoutFuelFilter) {
    this.rootView = rootView;
    this.NameCardCheck = NameCardCheck;
    this.downButtonspiner = downButtonspiner;
    this.mainLayoutFuelFilter = mainLayoutFuelFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPointListSelectCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPointListSelectCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects, then added to
    // parent only on request.
    View root = inflater.inflate(R.layout.spinner_point_list_select_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPointListSelectCustomBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Only the two child lookups can break to the error path; the root needs no search.
    missingId: {
      id = R.id.NameCardCheck;
      TextView NameCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (NameCardCheck == null) {
        break missingId;
      }

      id = R.id.downButtonspiner;
      ImageView downButtonspiner = ViewBindings.findChildViewById(rootView, id);
      if (downButtonspiner == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be missing, but a root of another
      // type fails here with ClassCastException.
      ConstraintLayout mainLayoutFuelFilter = (ConstraintLayout) rootView;

      return new SpinnerPointListSelectCustomBinding((ConstraintLayout) rootView, NameCardCheck,
          downButtonspiner, mainLayoutFuelFilter);
    }
    // At this point id is either NameCardCheck or downButtonspiner, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
