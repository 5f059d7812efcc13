/*
 * Binds a layout of payment-option views to typed fields so callers can reach each view without
 * repeated lookups. A caller either lets inflate attach the layout's views straight into an
 * existing parent and bind that parent, or calls bind on a view that already holds them. Bind
 * searches the children of the root view for the 24 required ids one after another, stops at the
 * first id it cannot find, and throws with that id's resource name. Only when every lookup
 * succeeds is the private constructor called, so a returned binding never holds a null field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Holds final references captured once in bind; nothing here refreshes them, so if views are later
 * removed from or re-added to the root, these fields still point at the original objects.
 */
public final class ViewPointPprPayElementBinding implements ViewBinding {
  /**
   * This is the view that bind was given, not a freshly inflated one: through inflate it is the
   * caller's parent, so getRoot hands back that same parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView barcodeHeader;

  @NonNull
  public final ConstraintLayout expandedBarcodeInfo;

  @NonNull
  public final ConstraintLayout expandedPayFromCarInfo;

  @NonNull
  public final TextView fromCarHeader;

  @NonNull
  public final ConstraintLayout headerPprPayView;

  @NonNull
  public final TextView headerText;

  /**
   * Four step images plus imgStepX below, each bound from the id of the same name and required by
   * bind like every other field.
   */
  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView imgStep4;

  /**
   * Bound from four separate ids; bind fails if any of the four is missing, even though only their
   * images differ in name.
   */
  @NonNull
  public final ImageView imgStepDashes1;

  @NonNull
  public final ImageView imgStepDashes2;

  @NonNull
  public final ImageView imgStepDashes3;

  @NonNull
  public final ImageView imgStepDashes4;

  @NonNull
  public final ImageView imgStepX;

  @NonNull
  public final TableLayout instructionBarcodePayments;

  @NonNull
  public final ConstraintLayout payFromBarcodeButton;

  @NonNull
  public final ConstraintLayout payFromCarButton;

  @NonNull
  public final ConstraintLayout ppayBarcodeLayout;

  @NonNull
  public final ConstraintLayout ppayFromCarLayout;

  @NonNull
  public final TextView ppayUnavailableHeader;

  @NonNull
  public final ConstraintLayout ppayUnavailableLayout;

  @NonNull
  public final ImageView tooltipPprPay;

  @NonNull
  public final LinearLayout warningForPaymentsFromCar;

  /**
   * Private so that bind is the only way in, which guarantees every argument here has already
   * passed a null check.
   */
  private ViewPointPprPayElementBinding(@NonNull View rootView, @NonNull TextView barcodeHeader,
      @NonNull ConstraintLayout expandedBarcodeInfo,
      @NonNull ConstraintLayout expandedPayFromCarInfo, @NonNull TextView fromCarHeader,
      @NonNull ConstraintLayout headerPprPayView, @NonNull TextView headerText,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull ImageView imgStep4, @NonNull ImageView imgStepDashes1,
      @NonNull ImageView imgStepDashes2, @NonNull ImageView imgStepDashes3,
      @NonNull ImageView imgStepDashes4, @NonNull ImageView imgStepX,
      @NonNull TableLayout instructionBarcodePayments,
      @NonNull ConstraintLayout payFromBarcodeButton, @NonNull ConstraintLayout payFromCarButton,
      @NonNull ConstraintLayout ppayBarcodeLayout, @NonNull ConstraintLayout ppayFromCarLayout,
      @NonNull TextView ppayUnavailableHeader, @NonNull ConstraintLayout ppayUnavailableLayout,
      @NonNull ImageView tooltipPprPay, @NonNull LinearLayout warningForPaymentsFromCar) {
    this.rootView = rootView;
    this.barcodeHeader = barcodeHeader;
    this.expandedBarcodeInfo = expandedBarcodeInfo;
    this.expandedPayFromCarInfo = expandedPayFromCarInfo;
    this.fromCarHeader = fromCarHeader;
    this.headerPprPayView = headerPprPayView;
    this.headerText = headerText;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgStep4 = imgStep4;
    this.imgStepDashes1 = imgStepDashes1;
    this.imgStepDashes2 = imgStepDashes2;
    this.imgStepDashes3 = imgStepDashes3;
    this.imgStepDashes4 = imgStepDashes4;
    this.imgStepX = imgStepX;
    this.instructionBarcodePayments = instructionBarcodePayments;
    this.payFromBarcodeButton = payFromBarcodeButton;
    this.payFromCarButton = payFromCarButton;
    this.ppayBarcodeLayout = ppayBarcodeLayout;
    this.ppayFromCarLayout = ppayFromCarLayout;
    this.ppayUnavailableHeader = ppayUnavailableHeader;
    this.ppayUnavailableLayout = ppayUnavailableLayout;
    this.tooltipPprPay = tooltipPprPay;
    this.warningForPaymentsFromCar = warningForPaymentsFromCar;
  }

  /**
   * Returns the root stored at bind time; through inflate it is the parent container, which may
   * also hold views that are not part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the layout to parent and binds against parent itself, so the caller must supply the
   * container the views should live in; there is no variant here that inflates without attaching.
   */
  @NonNull
  public static ViewPointPprPayElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check turns a null
    // parent into an immediate exception named "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the inflated views to parent; its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.view_point_ppr_pay_element, parent);
    // Lookups take the first match in parent's child order, so if parent already contains views
    // with these ids, for example after calling inflate twice on the same parent, the binding
    // points at the earlier copies, not the newly added ones.
    return bind(parent);
  }

  /**
   * Works on any view whose children include all 24 ids; a root with no children, or a root that
   * is itself a view with one of these ids, finds nothing for it and throws.
   */
  @NonNull
  public static ViewPointPprPayElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps to the end of this labeled block, skipping the constructor, so
    // control reaches the throw below only when some id was not found.
    missingId: {
      // Id is set before each lookup so that, on a break, it holds exactly the id that failed; for
      // example, if barcodeHeader is found but expandedBarcodeInfo is not, id is
      // R.id.expandedBarcodeInfo when the throw builds its message.
      id = R.id.barcodeHeader;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class fails with a ClassCastException rather than the missing-view message.
      TextView barcodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHeader == null) {
        break missingId;
      }

      id = R.id.expandedBarcodeInfo;
      ConstraintLayout expandedBarcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedBarcodeInfo == null) {
        break missingId;
      }

      id = R.id.expandedPayFromCarInfo;
      ConstraintLayout expandedPayFromCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedPayFromCarInfo == null) {
        break missingId;
      }

      id = R.id.fromCarHeader;
      TextView fromCarHeader = ViewBindings.findChildViewById(rootView, id);
      if (fromCarHeader == null) {
        break missingId;
      }

      id = R.id.headerPprPayView;
      ConstraintLayout headerPprPayView = ViewBindings.findChildViewById(rootView, id);
      if (headerPprPayView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.imgStep4;
      ImageView imgStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep4 == null) {
        break missingId;
      }

      id = R.id.imgStepDashes1;
      ImageView imgStepDashes1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepDashes1 == null) {
        break missingId;
      }

      id = R.id.imgStepDashes2;
      ImageView imgStepDashes2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepDashes2 == null) {
        break missingId;
      }

      id = R.id.imgStepDashes3;
      ImageView imgStepDashes3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepDashes3 == null) {
        break missingId;
      }

      id = R.id.imgStepDashes4;
      ImageView imgStepDashes4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepDashes4 == null) {
        break missingId;
      }

      id = R.id.imgStepX;
      ImageView imgStepX = ViewBindings.findChildViewById(rootView, id);
      if (imgStepX == null) {
        break missingId;
      }

      // A TableLayout is required here; any other view type under this id fails on the cast before
      // the null check runs.
      id = R.id.instructionBarcodePayments;
      TableLayout instructionBarcodePayments = ViewBindings.findChildViewById(rootView, id);
      if (instructionBarcodePayments == null) {
        break missingId;
      }

      id = R.id.payFromBarcodeButton;
      ConstraintLayout payFromBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (payFromBarcodeButton == null) {
        break missingId;
      }

      id = R.id.payFromCarButton;
      ConstraintLayout payFromCarButton = ViewBindings.findChildViewById(rootView, id);
      if (payFromCarButton == null) {
        break missingId;
      }

      id = R.id.ppayBarcodeLayout;
      ConstraintLayout ppayBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppayBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.ppayFromCarLayout;
      ConstraintLayout ppayFromCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppayFromCarLayout == null) {
        break missingId;
      }

      id = R.id.ppayUnavailableHeader;
      TextView ppayUnavailableHeader = ViewBindings.findChildViewById(rootView, id);
      if (ppayUnavailableHeader == null) {
        break missingId;
      }

      id = R.id.ppayUnavailableLayout;
      ConstraintLayout ppayUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppayUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.tooltipPprPay;
      ImageView tooltipPprPay = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPprPay == null) {
        break missingId;
      }

      id = R.id.warningForPaymentsFromCar;
      LinearLayout warningForPaymentsFromCar = ViewBindings.findChildViewById(rootView, id);
      if (warningForPaymentsFromCar == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null, in the same order as the
      // constructor's parameters.
      return new ViewPointPprPayElementBinding(rootView, barcodeHeader, expandedBarcodeInfo,
          expandedPayFromCarInfo, fromCarHeader, headerPprPayView, headerText, imgStep1, imgStep2,
          imgStep3, imgStep4, imgStepDashes1, imgStepDashes2, imgStepDashes3, imgStepDashes4,
          imgStepX, instructionBarcodePayments, payFromBarcodeButton, payFromCarButton,
          ppayBarcodeLayout, ppayFromCarLayout, ppayUnavailableHeader, ppayUnavailableLayout,
          tooltipPprPay, warningForPaymentsFromCar);
    }
    // Turns the numeric id into its full "package:type/entry" resource name so the message
    // identifies the view; only the first missing id is reported, since later ids were never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException and not caught here, so a layout missing any
    // required view fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
