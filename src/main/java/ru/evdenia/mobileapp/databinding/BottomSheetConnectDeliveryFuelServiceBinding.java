/*
 * Binds the bottom sheet for connecting the fuel delivery service: a title, accept and decline
 * buttons, a scrolling content area and a tongue view. The inflate overloads build
 * R.layout.bottom_sheet_connect_delivery_fuel_service and pass the root to bind. bind resolves
 * each child by id in a fixed order and stops at the first absent one. The private constructor is
 * reached only with every reference non-null.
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
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetConnectDeliveryFuelServiceBinding implements ViewBinding {
  /**
   * Shares its instance with layoutBottomSheet, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton acceptAgreementButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton declineAgreementButton;

  @NonNull
  public final MaterialTextView deliveryTitleTextView;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View tongueView;

  private BottomSheetConnectDeliveryFuelServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton acceptAgreementButton, @NonNull NestedScrollView content,
      @NonNull MaterialButton declineAgreementButton,
      @NonNull MaterialTextView deliveryTitleTextView,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull View tongueView) {
    this.rootView = rootView;
    this.acceptAgreementButton = acceptAgreementButton;
    this.content = content;
    this.declineAgreementButton = declineAgreementButton;
    this.deliveryTitleTextView = deliveryTitleTextView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.tongueView = tongueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConnectDeliveryFuelServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConnectDeliveryFuelServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create matching layout params. Attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_connect_delivery_fuel_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConnectDeliveryFuelServiceBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.acceptAgreementButton;
      // A view of another class under this id makes the inferred cast throw ClassCastException.
      MaterialButton acceptAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.declineAgreementButton;
      MaterialButton declineAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (declineAgreementButton == null) {
        break missingId;
      }

      id = R.id.deliveryTitleTextView;
      MaterialTextView deliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      // The cast comes after four lookups. A root that is not a RelativeLayout fails here only if
      // acceptAgreementButton, content, declineAgreementButton and deliveryTitleTextView were all
      // found.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.tongueView;
      View tongueView = ViewBindings.findChildViewById(rootView, id);
      if (tongueView == null) {
        break missingId;
      }

      return new BottomSheetConnectDeliveryFuelServiceBinding((RelativeLayout) rootView,
          acceptAgreementButton, content, declineAgreementButton, deliveryTitleTextView,
          layoutBottomSheet, tongueView);
    }
    // id still holds the last id tried, which is the one that returned null. For example, if
    // content is missing, the message names content and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
