/*
 * Binds the view_map_filters_header layout, a ConstraintLayout holding back and close TextViews
 * and a header text. Here inflate creates a fresh root, attaches it to parent only on request, and
 * binds that root; bind then looks up the three children in order and throws with the first
 * missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewMapFiltersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView headerText;

  private ViewMapFiltersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull TextView closeButton, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapFiltersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached view, which the caller adds to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapFiltersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters, and attaching is
    // done by the explicit addView so that bind receives the new root, not parent.
    View root = inflater.inflate(R.layout.view_map_filters_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapFiltersHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout because getRoot is typed that way; a root of another
      // class would throw ClassCastException here.
      return new ViewMapFiltersHeaderBinding((ConstraintLayout) rootView, backButton, closeButton,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
