/*
 * Gives typed access to the 28 named views of the car wash point info panel: wash type icons and
 * rows, a divider, and header, image, layout and text views for gate height, services, optional
 * info and working hours. The inflate path adds the layout under a caller's parent and binds that
 * parent; the bind path works on any view that already contains the children. bind searches for
 * every ID in the order the fields are declared, and it builds an instance only when all are
 * found. If one is absent it throws and names the first missing ID, so no partly filled binding is
 * ever returned. Every field is final and set once in the private constructor, so a binding
 * reflects the view tree at the moment bind ran.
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

/**
 * A view binding class for the layout file R.layout.view_point_car_wash_info.
 */
public final class ViewPointCarWashInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; after inflate it is the caller's parent, because
   * the layout is attached there instead of being returned as a separate view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView automaticCarwashImg;

  @NonNull
  public final ConstraintLayout automaticCarwashType;

  @NonNull
  public final ConstraintLayout carwashInfoLayout;

  /**
   * Held as a plain View, so the lookup accepts whatever view class the layout uses for this ID.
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
  public final TextView headerText;

  @NonNull
  public final ImageView manualCarwashImg;

  @NonNull
  public final ConstraintLayout manualCarwashType;

  @NonNull
  public final TextView optionallyInfoHeader;

  @NonNull
  public final ImageView optionallyInfoImage;

  @NonNull
  public final ConstraintLayout optionallyInfoLayout;

  @NonNull
  public final TextView optionallyInfoText;

  @NonNull
  public final ImageView selfServiceCarwashImg;

  @NonNull
  public final ConstraintLayout selfServiceCarwashType;

  @NonNull
  public final ImageView semiautomaticCarwashImg;

  @NonNull
  public final ConstraintLayout semiautomaticCarwashType;

  @NonNull
  public final TextView servicesHeader;

  @NonNull
  public final ImageView servicesImage;

  @NonNull
  public final ConstraintLayout servicesLayout;

  @NonNull
  public final TextView servicesText;

  /**
   * Filled from the ID wash_type_layout, the one ID here whose name differs from its field name,
   * so error messages show the underscored form.
   */
  @NonNull
  public final LinearLayout washTypeLayout;

  @NonNull
  public final TextView workingHoursHeader;

  @NonNull
  public final ImageView workingHoursImage;

  @NonNull
  public final ConstraintLayout workingHoursLayout;

  @NonNull
  public final TextView workingHoursText;

  /**
   * Private so that an instance can only come from bind, after every one of the 28 lookups has
   * succeeded.
   */
  private ViewPointCarWashInfoBinding(@NonNull View rootView,
      @NonNull ImageView automaticCarwashImg, @NonNull ConstraintLayout automaticCarwashType,
      @NonNull ConstraintLayout carwashInfoLayout, @NonNull View divider,
      @NonNull TextView gateHeightHeader, @NonNull ImageView gateHeightImage,
      @NonNull ConstraintLayout gateHeightLayout, @NonNull TextView gateHeightText,
      @NonNull TextView headerText, @NonNull ImageView manualCarwashImg,
      @NonNull ConstraintLayout manualCarwashType, @NonNull TextView optionallyInfoHeader,
      @NonNull ImageView optionallyInfoImage, @NonNull ConstraintLayout optionallyInfoLayout,
      @NonNull TextView optionallyInfoText, @NonNull ImageView selfServiceCarwashImg,
      @NonNull ConstraintLayout selfServiceCarwashType, @NonNull ImageView semiautomaticCarwashImg,
      @NonNull ConstraintLayout semiautomaticCarwashType, @NonNull TextView servicesHeader,
      @NonNull ImageView servicesImage, @NonNull ConstraintLayout servicesLayout,
      @NonNull TextView servicesText, @NonNull LinearLayout washTypeLayout,
      @NonNull TextView workingHoursHeader, @NonNull ImageView workingHoursImage,
      @NonNull ConstraintLayout workingHoursLayout, @NonNull TextView workingHoursText) {
    this.rootView = rootView;
    this.automaticCarwashImg = automaticCarwashImg;
    this.automaticCarwashType = automaticCarwashType;
    this.carwashInfoLayout = carwashInfoLayout;
    this.divider = divider;
    this.gateHeightHeader = gateHeightHeader;
    this.gateHeightImage = gateHeightImage;
    this.gateHeightLayout = gateHeightLayout;
    this.gateHeightText = gateHeightText;
    this.headerText = headerText;
    this.manualCarwashImg = manualCarwashImg;
    this.manualCarwashType = manualCarwashType;
    this.optionallyInfoHeader = optionallyInfoHeader;
    this.optionallyInfoImage = optionallyInfoImage;
    this.optionallyInfoLayout = optionallyInfoLayout;
    this.optionallyInfoText = optionallyInfoText;
    this.selfServiceCarwashImg = selfServiceCarwashImg;
    this.selfServiceCarwashType = selfServiceCarwashType;
    this.semiautomaticCarwashImg = semiautomaticCarwashImg;
    this.semiautomaticCarwashType = semiautomaticCarwashType;
    this.servicesHeader = servicesHeader;
    this.servicesImage = servicesImage;
    this.servicesLayout = servicesLayout;
    this.servicesText = servicesText;
    this.washTypeLayout = washTypeLayout;
    this.workingHoursHeader = workingHoursHeader;
    this.workingHoursImage = workingHoursImage;
    this.workingHoursLayout = workingHoursLayout;
    this.workingHoursText = workingHoursText;
  }

  /**
   * Returns the same object on every call; with inflate this is the parent, so a caller adding
   * getRoot to another container would be moving that parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified parent.
   *
   * @param parent for this view.
   * @return a new view hierarchy.
   */
  @NonNull
  public static ViewPointCarWashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check fails early with the
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the inflated views to parent, so the
    // returned view is not needed and parent is bound directly.
    inflater.inflate(R.layout.view_point_car_wash_info, parent);
    return bind(parent);
  }

  /**
   * Binds the specified {@code view} into a new instance of {@link ViewPointCarWashInfoBinding}.
   *
   * @param view the view to bind
   * @return the new instance of {@link ViewPointCarWashInfoBinding}
   */
  @NonNull
  public static ViewPointCarWashInfoBinding bind(@NonNull View view) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labelled block
    // leaves id naming the failed view. Lookups run in field order from automaticCarwashImg to
    // workingHoursText, so when several views are absent only the earliest in that order is
    // reported.
    missingId: {
      id = R.id.automaticCarwashImg;
      // findChildViewById is generic, so the declared variable type sets the expected class; a
      // view with this ID but of another class would fail with a ClassCastException here rather
      // than through the missing-ID path.
      ImageView automaticCarwashImg = ViewBindings.findChildViewById(view, id);
      if (automaticCarwashImg == null) {
        break missingId;
      }

      id = R.id.automaticCarwashType;
      ConstraintLayout automaticCarwashType = ViewBindings.findChildViewById(view, id);
      if (automaticCarwashType == null) {
        break missingId;
      }

      id = R.id.carwashInfoLayout;
      ConstraintLayout carwashInfoLayout = ViewBindings.findChildViewById(view, id);
      if (carwashInfoLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so only a missing ID can stop this step; a view of any class is
      // accepted.
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gateHeightHeader;
      TextView gateHeightHeader = ViewBindings.findChildViewById(view, id);
      if (gateHeightHeader == null) {
        break missingId;
      }

      id = R.id.gateHeightImage;
      ImageView gateHeightImage = ViewBindings.findChildViewById(view, id);
      if (gateHeightImage == null) {
        break missingId;
      }

      id = R.id.gateHeightLayout;
      ConstraintLayout gateHeightLayout = ViewBindings.findChildViewById(view, id);
      if (gateHeightLayout == null) {
        break missingId;
      }

      id = R.id.gateHeightText;
      TextView gateHeightText = ViewBindings.findChildViewById(view, id);
      if (gateHeightText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(view, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.manualCarwashImg;
      ImageView manualCarwashImg = ViewBindings.findChildViewById(view, id);
      if (manualCarwashImg == null) {
        break missingId;
      }

      id = R.id.manualCarwashType;
      ConstraintLayout manualCarwashType = ViewBindings.findChildViewById(view, id);
      if (manualCarwashType == null) {
        break missingId;
      }

      id = R.id.optionallyInfoHeader;
      TextView optionallyInfoHeader = ViewBindings.findChildViewById(view, id);
      if (optionallyInfoHeader == null) {
        break missingId;
      }

      id = R.id.optionallyInfoImage;
      ImageView optionallyInfoImage = ViewBindings.findChildViewById(view, id);
      if (optionallyInfoImage == null) {
        break missingId;
      }

      id = R.id.optionallyInfoLayout;
      ConstraintLayout optionallyInfoLayout = ViewBindings.findChildViewById(view, id);
      if (optionallyInfoLayout == null) {
        break missingId;
      }

      id = R.id.optionallyInfoText;
      TextView optionallyInfoText = ViewBindings.findChildViewById(view, id);
      if (optionallyInfoText == null) {
        break missingId;
      }

      id = R.id.selfServiceCarwashImg;
      ImageView selfServiceCarwashImg = ViewBindings.findChildViewById(view, id);
      if (selfServiceCarwashImg == null) {
        break missingId;
      }

      id = R.id.selfServiceCarwashType;
      ConstraintLayout selfServiceCarwashType = ViewBindings.findChildViewById(view, id);
      if (selfServiceCarwashType == null) {
        break missingId;
      }

      id = R.id.semiautomaticCarwashImg;
      ImageView semiautomaticCarwashImg = ViewBindings.findChildViewById(view, id);
      if (semiautomaticCarwashImg == null) {
        break missingId;
      }

      id = R.id.semiautomaticCarwashType;
      ConstraintLayout semiautomaticCarwashType = ViewBindings.findChildViewById(view, id);
      if (semiautomaticCarwashType == null) {
        break missingId;
      }

      id = R.id.servicesHeader;
      TextView servicesHeader = ViewBindings.findChildViewById(view, id);
      if (servicesHeader == null) {
        break missingId;
      }

      id = R.id.servicesImage;
      ImageView servicesImage = ViewBindings.findChildViewById(view, id);
      if (servicesImage == null) {
        break missingId;
      }

      id = R.id.servicesLayout;
      ConstraintLayout servicesLayout = ViewBindings.findChildViewById(view, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.servicesText;
      TextView servicesText = ViewBindings.findChildViewById(view, id);
      if (servicesText == null) {
        break missingId;
      }

      // The ID is wash_type_layout while the field is washTypeLayout; a rename on either side must
      // keep this line in step with the layout's actual ID. When this view is absent, id keeps
      // R.id.wash_type_layout and the message ends with "id/wash_type_layout".
      id = R.id.wash_type_layout;
      LinearLayout washTypeLayout = ViewBindings.findChildViewById(view, id);
      if (washTypeLayout == null) {
        break missingId;
      }

      id = R.id.workingHoursHeader;
      TextView workingHoursHeader = ViewBindings.findChildViewById(view, id);
      if (workingHoursHeader == null) {
        break missingId;
      }

      id = R.id.workingHoursImage;
      ImageView workingHoursImage = ViewBindings.findChildViewById(view, id);
      if (workingHoursImage == null) {
        break missingId;
      }

      id = R.id.workingHoursLayout;
      ConstraintLayout workingHoursLayout = ViewBindings.findChildViewById(view, id);
      if (workingHoursLayout == null) {
        break missingId;
      }

      id = R.id.workingHoursText;
      TextView workingHoursText = ViewBindings.findChildViewById(view, id);
      if (workingHoursText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the arguments must keep the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new ViewPointCarWashInfoBinding(view, automaticCarwashImg, automaticCarwashType,
          carwashInfoLayout, divider, gateHeightHeader, gateHeightImage, gateHeightLayout,
          gateHeightText, headerText, manualCarwashImg, manualCarwashType, optionallyInfoHeader,
          optionallyInfoImage, optionallyInfoLayout, optionallyInfoText, selfServiceCarwashImg,
          selfServiceCarwashType, semiautomaticCarwashImg, semiautomaticCarwashType, servicesHeader,
          servicesImage, servicesLayout, servicesText, washTypeLayout, workingHoursHeader,
          workingHoursImage, workingHoursLayout, workingHoursText);
    }
    // getResourceName turns the numeric ID into a name of the form "package:type/entry". For
    // example, a missing servicesText yields a message ending in "id/servicesText".
    String missingId = view.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind never gives back a
    // binding with an absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
