/*
 * Holds typed references to a quick filter layout: an ImageView, a TextView and the LinearLayout
 * root. Both inflate overloads end in bind, which finds each child under the given root and throws
 * if one is absent; the binding keeps only these final references.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewSingleQuickFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quickFilterImageView;

  @NonNull
  public final TextView quickFilterTextView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout singleQuickFilter;

  private ViewSingleQuickFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView quickFilterImageView, @NonNull TextView quickFilterTextView,
      @NonNull LinearLayout singleQuickFilter) {
    this.rootView = rootView;
    this.quickFilterImageView = quickFilterImageView;
    this.quickFilterTextView = quickFilterTextView;
    this.singleQuickFilter = singleQuickFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_single_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleQuickFilterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing child;
    // e.g. a layout without quick_filter_image_view reports that ID and the text view is never
    // checked.
    missingId: {
      id = R.id.quick_filter_image_view;
      ImageView quickFilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterImageView == null) {
        break missingId;
      }

      id = R.id.quick_filter_text_view;
      TextView quickFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterTextView == null) {
        break missingId;
      }

      // The root itself is cast, not searched; a root that is not a LinearLayout fails here with
      // ClassCastException, after both children were found.
      LinearLayout singleQuickFilter = (LinearLayout) rootView;

      return new ViewSingleQuickFilterBinding((LinearLayout) rootView, quickFilterImageView,
          quickFilterTextView, singleQuickFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
