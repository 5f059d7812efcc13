/*
 * Binds the remove-filter row layout, exposing its ImageView button, its two TextViews and a plain
 * View child as final fields. Inflation passes through bind, which checks each child in turn and
 * fails on the first one it cannot find. A built instance therefore holds all four children, and
 * it keeps no other state.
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

public final class FilterItemRemoveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView removeDescription;

  @NonNull
  public final TextView removeTitle;

  /**
   * Typed only as View, so any widget class carrying that ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FilterItemRemoveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeButton, @NonNull TextView removeDescription,
      @NonNull TextView removeTitle, @NonNull View view) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.removeDescription = removeDescription;
    this.removeTitle = removeTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params come from its own XML root alone, and
    // attachToParent is false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemRemoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps one code path into
    // bind whether or not the caller wants the row attached.
    View root = inflater.inflate(R.layout.filter_item_remove_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemRemoveLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // The four IDs are checked in the order the fields are declared. For example, if removeTitle
    // and view are both missing, the exception reports removeTitle.
    missingId: {
      id = R.id.removeButton;
      // findChildViewById searches rootView's descendants and returns the view cast to the target
      // type, so a view with this ID that is not an ImageView fails here with ClassCastException.
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removeDescription;
      TextView removeDescription = ViewBindings.findChildViewById(rootView, id);
      if (removeDescription == null) {
        break missingId;
      }

      id = R.id.removeTitle;
      TextView removeTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FilterItemRemoveLayoutBinding((ConstraintLayout) rootView, removeButton,
          removeDescription, removeTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
