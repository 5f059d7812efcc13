/*
 * Binds the views of the bottom_sheet_ppay_help layout, whose root is a ConstraintLayout, and
 * exposes the close button, the header text and the content containers as final fields. Both
 * inflate overloads inflate the layout without attaching, optionally add it to the parent, and
 * then pass the root to bind. bind checks five children in order and throws on the first one
 * missing.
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

public final class BottomSheetPpayHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetFullHeight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headerCloseButton;

  @NonNull
  public final ConstraintLayout headerContentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  private BottomSheetPpayHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetFullHeight, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView headerCloseButton, @NonNull ConstraintLayout headerContentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bottomSheetFullHeight = bottomSheetFullHeight;
    this.contentLayout = contentLayout;
    this.headerCloseButton = headerCloseButton;
    this.headerContentLayout = headerContentLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPpayHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPpayHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. The parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_ppay_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPpayHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This first step sets no id, so a root that isn't a ConstraintLayout fails with
      // ClassCastException before any id is tracked.
      ConstraintLayout bottomSheetFullHeight = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_close_button;
      ImageView headerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseButton == null) {
        break missingId;
      }

      id = R.id.header_content_layout;
      ConstraintLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      // The point sheet's binding also uses header_layout, but here it must resolve to a
      // ConstraintLayout. The same id name can carry a different view type in each layout.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new BottomSheetPpayHelpBinding((ConstraintLayout) rootView, bottomSheetFullHeight,
          contentLayout, headerCloseButton, headerContentLayout, headerLayout, headerText);
    }
    // id still holds the last id tried, so the message names the first missing child. If only
    // header_text is absent, for example, the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
