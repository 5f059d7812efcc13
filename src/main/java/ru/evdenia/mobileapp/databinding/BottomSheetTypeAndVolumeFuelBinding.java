/*
 * Binds the views of the fuel type and volume bottom sheet layout to typed fields. The inflate
 * overloads create the layout without attaching it, optionally add it to a given parent, then pass
 * the root to bind. bind resolves every required child once, in a fixed order, and fails on the
 * first one missing. Afterwards the object simply holds the references, with the root
 * RelativeLayout also exposed as layoutBottomSheet.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetTypeAndVolumeFuelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialAutoCompleteTextView fuelTypeAutoCompleteTextView;

  @NonNull
  public final TextInputLayout fuelTypeInputLayout;

  /**
   * The same object as the root view; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView titleFuelOrderTextView;

  /**
   * Typed as plain View, so any view class with this id binds. The other lookups assign to a
   * concrete type and would throw ClassCastException if the view found had a different class.
   */
  @NonNull
  public final View tongueView;

  @NonNull
  public final TextInputEditText volumeFuelEditText;

  @NonNull
  public final TextInputLayout volumeFuelInputLayout;

  private BottomSheetTypeAndVolumeFuelBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content,
      @NonNull MaterialAutoCompleteTextView fuelTypeAutoCompleteTextView,
      @NonNull TextInputLayout fuelTypeInputLayout, @NonNull RelativeLayout layoutBottomSheet,
      @NonNull MaterialButton saveButton, @NonNull MaterialTextView titleFuelOrderTextView,
      @NonNull View tongueView, @NonNull TextInputEditText volumeFuelEditText,
      @NonNull TextInputLayout volumeFuelInputLayout) {
    this.rootView = rootView;
    this.content = content;
    this.fuelTypeAutoCompleteTextView = fuelTypeAutoCompleteTextView;
    this.fuelTypeInputLayout = fuelTypeInputLayout;
    this.layoutBottomSheet = layoutBottomSheet;
    this.saveButton = saveButton;
    this.titleFuelOrderTextView = titleFuelOrderTextView;
    this.tongueView = tongueView;
    this.volumeFuelEditText = volumeFuelEditText;
    this.volumeFuelInputLayout = volumeFuelInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTypeAndVolumeFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTypeAndVolumeFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout params; the addView below
    // attaches the view, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_type_and_volume_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTypeAndVolumeFuelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first miss ends the search without checking later
      // views. A layout lacking both content and saveButton therefore reports only content.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fuelTypeAutoCompleteTextView;
      MaterialAutoCompleteTextView fuelTypeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.fuelTypeInputLayout;
      TextInputLayout fuelTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is left unchanged because this step
      // cannot break out; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleFuelOrderTextView;
      MaterialTextView titleFuelOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleFuelOrderTextView == null) {
        break missingId;
      }

      id = R.id.tongueView;
      View tongueView = ViewBindings.findChildViewById(rootView, id);
      if (tongueView == null) {
        break missingId;
      }

      id = R.id.volumeFuelEditText;
      TextInputEditText volumeFuelEditText = ViewBindings.findChildViewById(rootView, id);
      if (volumeFuelEditText == null) {
        break missingId;
      }

      id = R.id.volumeFuelInputLayout;
      TextInputLayout volumeFuelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeFuelInputLayout == null) {
        break missingId;
      }

      return new BottomSheetTypeAndVolumeFuelBinding((RelativeLayout) rootView, content,
          fuelTypeAutoCompleteTextView, fuelTypeInputLayout, layoutBottomSheet, saveButton,
          titleFuelOrderTextView, tongueView, volumeFuelEditText, volumeFuelInputLayout);
    }
    // id still holds the id whose lookup returned null. For example, a missing tongueView makes
    // the message end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
