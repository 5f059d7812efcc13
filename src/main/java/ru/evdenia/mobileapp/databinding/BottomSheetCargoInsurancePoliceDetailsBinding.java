/*
 * Binds the cargo insurance policy details bottom sheet, whose NestedScrollView root holds text
 * views, a MaterialButton, an ImageView and a NotificationBannerView. inflate builds the tree, and
 * bind looks up twelve children by ID in a fixed order, throwing on the first one that is missing.
 * The thirteenth field, insuranceDetailsContent, is not looked up: bind assigns it the root
 * itself, so it and getRoot return the same object. A holder is created only once every lookup
 * succeeds, so each field is non-null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NotificationBannerView;

public final class BottomSheetCargoInsurancePoliceDetailsBinding implements ViewBinding {
  /**
   * Same instance as insuranceDetailsContent; bind casts the inflated root to NestedScrollView, so
   * a root of another type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arrivalCityNameTextView;

  @NonNull
  public final TextView coverSumTextView;

  @NonNull
  public final TextView departureCityNameTextView;

  @NonNull
  public final TextView departureDateTextView;

  /**
   * Typed as MaterialButton, so the view with this ID must be that class or a subclass, or bind
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final MaterialButton downloadPoliceButton;

  @NonNull
  public final TextView insuranceConditionsButton;

  /**
   * Aliases rootView rather than pointing at a child, so anything done through this field acts on
   * the whole sheet's scroll container.
   */
  @NonNull
  public final NestedScrollView insuranceDetailsContent;

  /**
   * Typed as NotificationBannerView from the app's core UI package even though its name ends in
   * Button; bind requires that class at this ID.
   */
  @NonNull
  public final NotificationBannerView lossInsurancePolicyInfoButton;

  @NonNull
  public final TextView policeNumberTextView;

  @NonNull
  public final TextView premiumSumTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView wayBillNumberTextView;

  private BottomSheetCargoInsurancePoliceDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arrivalCityNameTextView, @NonNull TextView coverSumTextView,
      @NonNull TextView departureCityNameTextView, @NonNull TextView departureDateTextView,
      @NonNull MaterialButton downloadPoliceButton, @NonNull TextView insuranceConditionsButton,
      @NonNull NestedScrollView insuranceDetailsContent,
      @NonNull NotificationBannerView lossInsurancePolicyInfoButton,
      @NonNull TextView policeNumberTextView, @NonNull TextView premiumSumTextView,
      @NonNull ImageView statusImageView, @NonNull TextView statusTextView,
      @NonNull TextView wayBillNumberTextView) {
    this.rootView = rootView;
    this.arrivalCityNameTextView = arrivalCityNameTextView;
    this.coverSumTextView = coverSumTextView;
    this.departureCityNameTextView = departureCityNameTextView;
    this.departureDateTextView = departureDateTextView;
    this.downloadPoliceButton = downloadPoliceButton;
    this.insuranceConditionsButton = insuranceConditionsButton;
    this.insuranceDetailsContent = insuranceDetailsContent;
    this.lossInsurancePolicyInfoButton = lossInsurancePolicyInfoButton;
    this.policeNumberTextView = policeNumberTextView;
    this.premiumSumTextView = premiumSumTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.wayBillNumberTextView = wayBillNumberTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCargoInsurancePoliceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCargoInsurancePoliceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes layout params; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cargo_insurance_police_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCargoInsurancePoliceDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.arrivalCityNameTextView;
      TextView arrivalCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityNameTextView == null) {
        break missingId;
      }

      id = R.id.coverSumTextView;
      TextView coverSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverSumTextView == null) {
        break missingId;
      }

      id = R.id.departureCityNameTextView;
      TextView departureCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureCityNameTextView == null) {
        break missingId;
      }

      id = R.id.departureDateTextView;
      TextView departureDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTextView == null) {
        break missingId;
      }

      id = R.id.downloadPoliceButton;
      MaterialButton downloadPoliceButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadPoliceButton == null) {
        break missingId;
      }

      id = R.id.insuranceConditionsButton;
      TextView insuranceConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceConditionsButton == null) {
        break missingId;
      }

      // No lookup is done here: the field is filled with the root itself, cast to
      // NestedScrollView, so this step cannot break out. findChildViewById searches only the
      // root's descendants and would not return the root.
      NestedScrollView insuranceDetailsContent = (NestedScrollView) rootView;

      id = R.id.lossInsurancePolicyInfoButton;
      // findChildViewById casts to whatever type the variable declares, so a different view class
      // at this ID throws ClassCastException instead of reaching the missing-ID branch.
      NotificationBannerView lossInsurancePolicyInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (lossInsurancePolicyInfoButton == null) {
        break missingId;
      }

      id = R.id.policeNumberTextView;
      TextView policeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (policeNumberTextView == null) {
        break missingId;
      }

      id = R.id.premiumSumTextView;
      TextView premiumSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSumTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.wayBillNumberTextView;
      TextView wayBillNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (wayBillNumberTextView == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as insuranceDetailsContent, in the
      // constructor's parameter order.
      return new BottomSheetCargoInsurancePoliceDetailsBinding((NestedScrollView) rootView,
          arrivalCityNameTextView, coverSumTextView, departureCityNameTextView,
          departureDateTextView, downloadPoliceButton, insuranceConditionsButton,
          insuranceDetailsContent, lossInsurancePolicyInfoButton, policeNumberTextView,
          premiumSumTextView, statusImageView, statusTextView, wayBillNumberTextView);
    }
    // Example: if statusImageView is missing, every earlier check passes and id is
    // R.id.statusImageView at the break, so the message ends in id/statusImageView; statusTextView
    // and wayBillNumberTextView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
