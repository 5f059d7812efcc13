/*
 * Inflates the filter_item_horizontal_layout layout and exposes three radio buttons, their radio
 * group, a separator view and the root LinearLayout as typed fields. inflate builds the tree and
 * hands it to bind, which may also be used on a tree built elsewhere. bind looks up the five
 * children in a fixed order, and the first one absent ends the search with a NullPointerException
 * naming its id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FilterItemHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * Typed as plain View, so any kind of widget with R.id.separatorView is accepted.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RadioButton thirdRadioButton;

  private FilterItemHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton firstRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton secondRadioButton, @NonNull View separatorView,
      @NonNull RadioButton thirdRadioButton) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.separatorView = separatorView;
    this.thirdRadioButton = thirdRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done below when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.filter_item_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each radio button is searched for from rootView, not from radioGroup, so whether they sit
      // inside the group is not checked here.
      id = R.id.firstRadioButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      // Looked up second, between the first and second buttons, so with firstRadioButton present
      // and radioGroup absent the message names radioGroup.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.secondRadioButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Checked last, so a missing thirdRadioButton is reported only when the other four children
      // are all present.
      id = R.id.thirdRadioButton;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups succeed; a root of another type then
      // throws ClassCastException.
      return new FilterItemHorizontalLayoutBinding((LinearLayout) rootView, firstRadioButton,
          radioGroup, secondRadioButton, separatorView, thirdRadioButton);
    }
    // For example, if the first button, the group and the second button are found but
    // separatorView is not, id is R.id.separatorView and thirdRadioButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
