/*
 * Binds the delivery-address bottom sheet: a city auto-complete field and a free-text address
 * field, each inside an input layout, plus a title, a save button and scrolling content. inflate
 * builds R.layout.bottom_sheet_delivery_address and passes it to bind. bind resolves the seven
 * children in alphabetical field order and casts the root. Only then does it create the instance
 * through the private constructor. A missing child ends bind with a NullPointerException that
 * names its id.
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

public final class BottomSheetDeliveryAddressBinding implements ViewBinding {
  /**
   * The same object as layoutBottomSheet, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the typed street address, while cityNameAutoCompleteTextView holds the city. The two are
   * separate views with no link made between them here.
   */
  @NonNull
  public final TextInputEditText addressDeliveryEditText;

  @NonNull
  public final TextInputLayout addressDeliveryInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView cityNameAutoCompleteTextView;

  @NonNull
  public final TextInputLayout cityNameInputLayout;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView titleFuelOrderTextView;

  private BottomSheetDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText addressDeliveryEditText,
      @NonNull TextInputLayout addressDeliveryInputLayout,
      @NonNull MaterialAutoCompleteTextView cityNameAutoCompleteTextView,
      @NonNull TextInputLayout cityNameInputLayout, @NonNull NestedScrollView content,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull MaterialButton saveButton,
      @NonNull MaterialTextView titleFuelOrderTextView) {
    this.rootView = rootView;
    this.addressDeliveryEditText = addressDeliveryEditText;
    this.addressDeliveryInputLayout = addressDeliveryInputLayout;
    this.cityNameAutoCompleteTextView = cityNameAutoCompleteTextView;
    this.cityNameInputLayout = cityNameInputLayout;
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
  public static BottomSheetDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false and the parent only provides layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeliveryAddressBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.addressDeliveryEditText;
      // A view of a different class under this id makes the inferred cast throw
      // ClassCastException, not the missing-view error.
      TextInputEditText addressDeliveryEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryEditText == null) {
        break missingId;
      }

      id = R.id.addressDeliveryInputLayout;
      TextInputLayout addressDeliveryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryInputLayout == null) {
        break missingId;
      }

      id = R.id.cityNameAutoCompleteTextView;
      // Must be a MaterialAutoCompleteTextView. A plain TextInputEditText under this id would fail
      // the cast.
      MaterialAutoCompleteTextView cityNameAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cityNameInputLayout;
      TextInputLayout cityNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityNameInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast after the address, city and content lookups succeed. A non-RelativeLayout
      // root throws ClassCastException at that point, and any earlier missing child throws
      // NullPointerException first.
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

      return new BottomSheetDeliveryAddressBinding((RelativeLayout) rootView,
          addressDeliveryEditText, addressDeliveryInputLayout, cityNameAutoCompleteTextView,
          cityNameInputLayout, content, layoutBottomSheet, saveButton, titleFuelOrderTextView);
    }
    // For example, if saveButton is missing, id still equals R.id.saveButton and
    // titleFuelOrderTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
