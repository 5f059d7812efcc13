/*
 * Inflates the filter_item_checkbox_layout layout and keeps typed references to its checkbox,
 * description text, title text and a plain view, under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind, which can also wrap a tree built elsewhere. bind looks up the
 * four children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FilterItemCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxDescription;

  @NonNull
  public final TextView checkboxTitle;

  /**
   * Typed as plain View, so any widget carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FilterItemCheckboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxDescription,
      @NonNull TextView checkboxTitle, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxDescription = checkBoxDescription;
    this.checkboxTitle = checkboxTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; parent supplies only layout params, and with
    // attachToParent true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.filter_item_checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemCheckboxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Looked up after checkBox, so a layout missing both is reported as missing checkBox.
      id = R.id.checkBoxDescription;
      TextView checkBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDescription == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      // Last in the order: a missing view is reported only when the checkbox and both text views
      // were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all four lookups, so a root of another type throws
      // ClassCastException only after every child was found.
      return new FilterItemCheckboxLayoutBinding((ConstraintLayout) rootView, checkBox,
          checkBoxDescription, checkboxTitle, view);
    }
    // For example, with checkBox present and checkBoxDescription absent, id is
    // R.id.checkBoxDescription and neither checkboxTitle nor view is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
