/*
 * Wraps the bottom_sheet_locator_extended_filter_types layout, whose root is a LinearLayout, and
 * exposes three child LinearLayouts found by id. Both inflate methods build the view tree and hand
 * it to bind. bind looks up each child and throws if any is missing, so a returned instance has
 * all three fields set.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file bottom_sheet_locator_extended_filter_types.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetLocatorExtendedFilterTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout azsFilterTypeButton;

  @NonNull
  public final LinearLayout carWashFilterTypeButton;

  @NonNull
  public final LinearLayout tireFilterTypeButton;

  private BottomSheetLocatorExtendedFilterTypesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout azsFilterTypeButton, @NonNull LinearLayout carWashFilterTypeButton,
      @NonNull LinearLayout tireFilterTypeButton) {
    this.rootView = rootView;
    this.azsFilterTypeButton = azsFilterTypeButton;
    this.carWashFilterTypeButton = carWashFilterTypeButton;
    this.tireFilterTypeButton = tireFilterTypeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocatorExtendedFilterTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocatorExtendedFilterTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. parent only lends
    // layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_locator_extended_filter_types, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocatorExtendedFilterTypesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first absent child. For example, if
    // carWashFilterTypeButton is missing, the tireFilterTypeButton lookup never runs and the
    // carWash id is reported.
    int id;
    missingId: {
      id = R.id.azsFilterTypeButton;
      LinearLayout azsFilterTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (azsFilterTypeButton == null) {
        break missingId;
      }

      id = R.id.carWashFilterTypeButton;
      LinearLayout carWashFilterTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (carWashFilterTypeButton == null) {
        break missingId;
      }

      id = R.id.tireFilterTypeButton;
      LinearLayout tireFilterTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (tireFilterTypeButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type, even
      // when all three children were found.
      return new BottomSheetLocatorExtendedFilterTypesBinding((LinearLayout) rootView,
          azsFilterTypeButton, carWashFilterTypeButton, tireFilterTypeButton);
    }
    // Reached only through a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
