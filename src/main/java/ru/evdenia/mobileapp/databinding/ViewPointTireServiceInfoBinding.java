/*
 * Binds the views of R.layout.view_point_tire_service_info to typed final fields so callers can
 * reach them without their own lookups. The static inflate adds that layout's views to a parent
 * the caller must supply, then hands that parent to bind. bind finds twenty-five child views by id
 * in a fixed order and passes them, with the root, to the private constructor. An instance exists
 * only when every lookup succeeds. The first id that is not found ends bind with a
 * NullPointerException that names it. After that the binding never changes, and getRoot returns
 * whatever root bind received.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewPointTireServiceInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any View. When the binding comes from inflate, this
   * is the caller's parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is set once, from a lookup in bind that returned non-null, so it holds
   * a view for the whole life of the binding.
   */
  @NonNull
  public final ImageView cargoTireServiceImg;

  @NonNull
  public final ConstraintLayout cargoTireServiceType;

  /**
   * Declared as plain View, so any view type carrying R.id.divider satisfies bind; a caller that
   * needs a subtype has to cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gateHeightHeader;

  @NonNull
  public final ImageView gateHeightImage;

  @NonNull
  public final ConstraintLayout gateHeightLayout;

  @NonNull
  public final TextView gateHeightText;

  @NonNull
  public final TextView goodsHeader;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ConstraintLayout goodsLayout;

  @NonNull
  public final TextView goodsText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView optionallyInfoHeader;

  @NonNull
  public final ImageView optionallyInfoImage;

  @NonNull
  public final ConstraintLayout optionallyInfoLayout;

  @NonNull
  public final TextView optionallyInfoText;

  @NonNull
  public final ImageView passengerTireServiceImg;

  @NonNull
  public final ConstraintLayout passengerTireServiceType;

  @NonNull
  public final ImageView specialTireServiceImg;

  @NonNull
  public final ConstraintLayout specialTireServiceType;

  /**
   * bind looks this field up by R.id.tire_service_type_layout, an id whose spelling differs from
   * the field name, so searching for the field name will not find the id.
   */
  @NonNull
  public final LinearLayout tireServiceTypeLayout;

  @NonNull
  public final TextView workingHoursHeader;

  @NonNull
  public final ImageView workingHoursImage;

  @NonNull
  public final ConstraintLayout workingHoursLayout;

  @NonNull
  public final TextView workingHoursText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * arguments are positional, so bind's call must list the views in exactly this order.
   */
  private ViewPointTireServiceInfoBinding(@NonNull View rootView,
      @NonNull ImageView cargoTireServiceImg, @NonNull ConstraintLayout cargoTireServiceType,
      @NonNull View divider, @NonNull TextView gateHeightHeader, @NonNull ImageView gateHeightImage,
      @NonNull ConstraintLayout gateHeightLayout, @NonNull TextView gateHeightText,
      @NonNull TextView goodsHeader, @NonNull ImageView goodsImage,
      @NonNull ConstraintLayout goodsLayout, @NonNull TextView goodsText,
      @NonNull TextView headerText, @NonNull TextView optionallyInfoHeader,
      @NonNull ImageView optionallyInfoImage, @NonNull ConstraintLayout optionallyInfoLayout,
      @NonNull TextView optionallyInfoText, @NonNull ImageView passengerTireServiceImg,
      @NonNull ConstraintLayout passengerTireServiceType, @NonNull ImageView specialTireServiceImg,
      @NonNull ConstraintLayout specialTireServiceType,
      @NonNull LinearLayout tireServiceTypeLayout, @NonNull TextView workingHoursHeader,
      @NonNull ImageView workingHoursImage, @NonNull ConstraintLayout workingHoursLayout,
      @NonNull TextView workingHoursText) {
    this.rootView = rootView;
    this.cargoTireServiceImg = cargoTireServiceImg;
    this.cargoTireServiceType = cargoTireServiceType;
    this.divider = divider;
    this.gateHeightHeader = gateHeightHeader;
    this.gateHeightImage = gateHeightImage;
    this.gateHeightLayout = gateHeightLayout;
    this.gateHeightText = gateHeightText;
    this.goodsHeader = goodsHeader;
    this.goodsImage = goodsImage;
    this.goodsLayout = goodsLayout;
    this.goodsText = goodsText;
    this.headerText = headerText;
    this.optionallyInfoHeader = optionallyInfoHeader;
    this.optionallyInfoImage = optionallyInfoImage;
    this.optionallyInfoLayout = optionallyInfoLayout;
    this.optionallyInfoText = optionallyInfoText;
    this.passengerTireServiceImg = passengerTireServiceImg;
    this.passengerTireServiceType = passengerTireServiceType;
    this.specialTireServiceImg = specialTireServiceImg;
    this.specialTireServiceType = specialTireServiceType;
    this.tireServiceTypeLayout = tireServiceTypeLayout;
    this.workingHoursHeader = workingHoursHeader;
    this.workingHoursImage = workingHoursImage;
    this.workingHoursLayout = workingHoursLayout;
    this.workingHoursText = workingHoursText;
  }

  /**
   * After inflate this is the parent passed in, which holds the inflated views as its children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-required form exists. The two-argument LayoutInflater.inflate with a non-null
   * root adds the inflated views to that root at once. bind then searches the parent, so the
   * returned binding's root is the parent itself.
   */
  @NonNull
  public static ViewPointTireServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time. This check reports "parent" as a
    // NullPointerException before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_point_tire_service_info, parent);
    return bind(parent);
  }

  /**
   * Inflates nothing. It works on any hierarchy already built that has all twenty-five ids among
   * the children of rootView, and fails otherwise.
   */
  @NonNull
  public static ViewPointTireServiceInfoBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the code after the block knows which lookup
    // failed.
    int id;
    // Every null result breaks out of this labeled block, which skips the return and falls through
    // to the error path. Running to the end of the block means every view was found.
    missingId: {
      id = R.id.cargoTireServiceImg;
      // ViewBindings.findChildViewById searches the children of rootView, so rootView itself never
      // satisfies an id.
      ImageView cargoTireServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (cargoTireServiceImg == null) {
        break missingId;
      }

      // Example: if cargoTireServiceImg is found but this view is absent, id is
      // R.id.cargoTireServiceType at the break. None of the later ids are checked.
      id = R.id.cargoTireServiceType;
      ConstraintLayout cargoTireServiceType = ViewBindings.findChildViewById(rootView, id);
      if (cargoTireServiceType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gateHeightHeader;
      TextView gateHeightHeader = ViewBindings.findChildViewById(rootView, id);
      if (gateHeightHeader == null) {
        break missingId;
      }

      id = R.id.gateHeightImage;
      ImageView gateHeightImage = ViewBindings.findChildViewById(rootView, id);
      if (gateHeightImage == null) {
        break missingId;
      }

      id = R.id.gateHeightLayout;
      ConstraintLayout gateHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (gateHeightLayout == null) {
        break missingId;
      }

      id = R.id.gateHeightText;
      TextView gateHeightText = ViewBindings.findChildViewById(rootView, id);
      if (gateHeightText == null) {
        break missingId;
      }

      id = R.id.goodsHeader;
      TextView goodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (goodsHeader == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goodsText;
      TextView goodsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.optionallyInfoHeader;
      TextView optionallyInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionallyInfoHeader == null) {
        break missingId;
      }

      id = R.id.optionallyInfoImage;
      ImageView optionallyInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (optionallyInfoImage == null) {
        break missingId;
      }

      id = R.id.optionallyInfoLayout;
      ConstraintLayout optionallyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionallyInfoLayout == null) {
        break missingId;
      }

      id = R.id.optionallyInfoText;
      TextView optionallyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (optionallyInfoText == null) {
        break missingId;
      }

      id = R.id.passengerTireServiceImg;
      ImageView passengerTireServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (passengerTireServiceImg == null) {
        break missingId;
      }

      id = R.id.passengerTireServiceType;
      ConstraintLayout passengerTireServiceType = ViewBindings.findChildViewById(rootView, id);
      if (passengerTireServiceType == null) {
        break missingId;
      }

      id = R.id.specialTireServiceImg;
      ImageView specialTireServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (specialTireServiceImg == null) {
        break missingId;
      }

      id = R.id.specialTireServiceType;
      ConstraintLayout specialTireServiceType = ViewBindings.findChildViewById(rootView, id);
      if (specialTireServiceType == null) {
        break missingId;
      }

      id = R.id.tire_service_type_layout;
      LinearLayout tireServiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tireServiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.workingHoursHeader;
      TextView workingHoursHeader = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursHeader == null) {
        break missingId;
      }

      id = R.id.workingHoursImage;
      ImageView workingHoursImage = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursImage == null) {
        break missingId;
      }

      id = R.id.workingHoursLayout;
      ConstraintLayout workingHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLayout == null) {
        break missingId;
      }

      id = R.id.workingHoursText;
      TextView workingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null.
      return new ViewPointTireServiceInfoBinding(rootView, cargoTireServiceImg,
          cargoTireServiceType, divider, gateHeightHeader, gateHeightImage, gateHeightLayout,
          gateHeightText, goodsHeader, goodsImage, goodsLayout, goodsText, headerText,
          optionallyInfoHeader, optionallyInfoImage, optionallyInfoLayout, optionallyInfoText,
          passengerTireServiceImg, passengerTireServiceType, specialTireServiceImg,
          specialTireServiceType, tireServiceTypeLayout, workingHoursHeader, workingHoursImage,
          workingHoursLayout, workingHoursText);
    }
    // getResourceName turns the int id into its package:type/entry name. Continuing the example,
    // the message ends with the app's package followed by ":id/cargoTireServiceType". The local
    // variable can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
