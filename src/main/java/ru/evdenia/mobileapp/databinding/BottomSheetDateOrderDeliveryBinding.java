/*
 * Binds the bottom sheet for choosing a delivery date and time. It has two auto-complete fields,
 * each in its own input layout, plus a title, a save button and scrolling content. Both inflate
 * overloads build R.layout.bottom_sheet_date_order_delivery and call bind. bind looks up seven
 * children and casts the root, and only a complete set reaches the private constructor. The date
 * and time pickers are separate auto-complete views, so a selection made in one does not reach the
 * other through this class.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetDateOrderDeliveryBinding implements ViewBinding {
  /**
   * Points to the same RelativeLayout as layoutBottomSheet.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the date choice the user sees. chooseDateInputLayout is only its wrapper, so text and
   * adapters go on this view.
   */
  @NonNull
  public final MaterialAutoCompleteTextView chooseDateAutoCompleteTextView;

  @NonNull
  public final TextInputLayout chooseDateInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView chooseTimeAutoCompleteTextView;

  @NonNull
  public final TextInputLayout chooseTimeInputLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView titleFuelOrderTextView;

  private BottomSheetDateOrderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView chooseDateAutoCompleteTextView,
      @NonNull TextInputLayout chooseDateInputLayout,
      @NonNull MaterialAutoCompleteTextView chooseTimeAutoCompleteTextView,
      @NonNull TextInputLayout chooseTimeInputLayout, @NonNull NestedScrollView content,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull MaterialButton saveButton,
      @NonNull MaterialTextView titleFuelOrderTextView) {
    this.rootView = rootView;
    this.chooseDateAutoCompleteTextView = chooseDateAutoCompleteTextView;
    this.chooseDateInputLayout = chooseDateInputLayout;
    this.chooseTimeAutoCompleteTextView = chooseTimeAutoCompleteTextView;
    this.chooseTimeInputLayout = chooseTimeInputLayout;
    this.content = content;
    this.layoutBottomSheet = layoutBottomSheet;
    this.saveButton = saveButton;
    this.titleFuelOrderTextView = titleFuelOrderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. If attachToParent is true, the view is attached below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_date_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateOrderDeliveryBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.chooseDateAutoCompleteTextView;
      // The declared type fixes the inferred cast. A plain text view under this id would throw
      // ClassCastException here.
      MaterialAutoCompleteTextView chooseDateAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.chooseDateInputLayout;
      TextInputLayout chooseDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateInputLayout == null) {
        break missingId;
      }

      id = R.id.chooseTimeAutoCompleteTextView;
      MaterialAutoCompleteTextView chooseTimeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.chooseTimeInputLayout;
      TextInputLayout chooseTimeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast follows the four picker lookups and content. A root that is not a RelativeLayout
      // throws ClassCastException only once those five children exist.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The title field is named titleFuelOrderTextView, and R.id.titleFuelOrderTextView is the id
      // it must carry in this layout.
      id = R.id.titleFuelOrderTextView;
      MaterialTextView titleFuelOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleFuelOrderTextView == null) {
        break missingId;
      }

      return new BottomSheetDateOrderDeliveryBinding((RelativeLayout) rootView,
          chooseDateAutoCompleteTextView, chooseDateInputLayout, chooseTimeAutoCompleteTextView,
          chooseTimeInputLayout, content, layoutBottomSheet, saveButton, titleFuelOrderTextView);
    }
    // id holds the last id tried. For example, if both time views are missing, only
    // chooseTimeAutoCompleteTextView is reported, because bind stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
