/*
 * Inflates the filter_item_radio_button_layout layout and keeps typed references to its radio
 * button, description text, title text and a plain view, under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which can also wrap a tree already built. bind looks up
 * the four children in a fixed order and throws a NullPointerException with the resource name of
 * the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FilterItemRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView radioDescription;

  @NonNull
  public final TextView radioTitle;

  /**
   * Declared as plain View, so any widget with R.id.view passes the lookup.
   */
  @NonNull
  public final View view;

  private FilterItemRadioButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView radioDescription,
      @NonNull TextView radioTitle, @NonNull View view) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioDescription = radioDescription;
    this.radioTitle = radioTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view unattached during inflation; parent supplies only layout params, and
    // with attachToParent true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.filter_item_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Checked after radioButton, so if both are absent the exception names radioButton.
      id = R.id.radioDescription;
      TextView radioDescription = ViewBindings.findChildViewById(rootView, id);
      if (radioDescription == null) {
        break missingId;
      }

      id = R.id.radioTitle;
      TextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      // Last lookup: a missing view is reported only when the radio button and both text views
      // were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup succeeds, so a root of another type
      // throws ClassCastException only once all four children were found.
      return new FilterItemRadioButtonLayoutBinding((ConstraintLayout) rootView, radioButton,
          radioDescription, radioTitle, view);
    }
    // For example, with radioButton and radioDescription found but radioTitle absent, id is
    // R.id.radioTitle and view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
