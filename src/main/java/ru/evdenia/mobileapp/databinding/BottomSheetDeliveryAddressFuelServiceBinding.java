/*
 * Wraps the delivery-address fuel-service bottom-sheet layout, whose root is a RelativeLayout.
 * inflate builds the view tree and bind wraps it. bind looks up no children, so it never fails for
 * a missing view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class BottomSheetDeliveryAddressFuelServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  private BottomSheetDeliveryAddressFuelServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottomSheet) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeliveryAddressFuelServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeliveryAddressFuelServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root. When
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_delivery_address_fuel_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeliveryAddressFuelServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layoutBottomSheet, so both fields hold the same object; a root
    // that is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

    return new BottomSheetDeliveryAddressFuelServiceBinding((RelativeLayout) rootView,
        layoutBottomSheet);
  }
}
