/*
 * Binds the service-type layout, exposing its RelativeLayout root and eight child views: two
 * RadioButtons, a RadioGroup, two TextViews, a Button, a FrameLayout and a Toolbar. Both inflate
 * overloads inflate the layout and hand it to bind. bind resolves each id in turn and returns a
 * binding only when every view is present, otherwise throwing with the missing id's name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentCardOrderChooseServiceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton customServicesRadioButton;

  @NonNull
  public final RadioButton defaultServicesRadioButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final RadioGroup serviceTypeRadioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind after all eight lookups succeeded, so none of the public
   * fields can be null.
   */
  private FragmentCardOrderChooseServiceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton customServicesRadioButton,
      @NonNull RadioButton defaultServicesRadioButton, @NonNull TextView descriptionTextView,
      @NonNull Button nextButton, @NonNull FrameLayout nextButtonContainer,
      @NonNull RadioGroup serviceTypeRadioGroup, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customServicesRadioButton = customServicesRadioButton;
    this.defaultServicesRadioButton = defaultServicesRadioButton;
    this.descriptionTextView = descriptionTextView;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.serviceTypeRadioGroup = serviceTypeRadioGroup;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentCardOrderChooseServiceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOrderChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout parameters; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_card_order_choose_service_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOrderChooseServiceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves id set to that view's id and jumps past the return to the exception
    // code.
    missingId: {
      // Ids are checked alphabetically, so with both radio buttons missing the error names
      // customServicesRadioButton.
      id = R.id.customServicesRadioButton;
      RadioButton customServicesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customServicesRadioButton == null) {
        break missingId;
      }

      id = R.id.defaultServicesRadioButton;
      RadioButton defaultServicesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultServicesRadioButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonContainer;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.serviceTypeRadioGroup;
      RadioGroup serviceTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all eight views exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentCardOrderChooseServiceTypeBinding((RelativeLayout) rootView,
          customServicesRadioButton, defaultServicesRadioButton, descriptionTextView, nextButton,
          nextButtonContainer, serviceTypeRadioGroup, titleTextView, toolbar);
    }
    // Converts the id to a "package:id/name" string, so a missing toolbar yields a message ending
    // in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
