/*
 * Binds the service promotion layout, a LinearLayout root with two MaterialTextViews, copyTextView
 * and servicePromotionTextView. Inflation runs through bind, which finds copyTextView, casts the
 * root to serve as servicePromotionLayout, then finds servicePromotionTextView. A missing child
 * stops the search and yields a NullPointerException naming its id; otherwise all views are stored
 * in one binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class LayoutServicePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView copyTextView;

  /**
   * Same LinearLayout as rootView, taken by casting the root, not by id lookup.
   */
  @NonNull
  public final LinearLayout servicePromotionLayout;

  @NonNull
  public final MaterialTextView servicePromotionTextView;

  private LayoutServicePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView copyTextView, @NonNull LinearLayout servicePromotionLayout,
      @NonNull MaterialTextView servicePromotionTextView) {
    this.rootView = rootView;
    this.copyTextView = copyTextView;
    this.servicePromotionLayout = servicePromotionLayout;
    this.servicePromotionTextView = servicePromotionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment, if asked for, happens through addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_service_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicePromotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.copyTextView;
      MaterialTextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout servicePromotionLayout = (LinearLayout) rootView;

      // Reached only after copyTextView was found, so a failure from here on reports the
      // servicePromotionTextView id.
      id = R.id.servicePromotionTextView;
      MaterialTextView servicePromotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicePromotionTextView == null) {
        break missingId;
      }

      return new LayoutServicePromotionBinding((LinearLayout) rootView, copyTextView,
          servicePromotionLayout, servicePromotionTextView);
    }
    // The label and this local share the name missingId; Java keeps labels and variables in
    // separate namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
