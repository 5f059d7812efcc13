/*
 * Binds the single service item layout of a point: a ConstraintLayout with date, name, price and
 * extra text views plus an image. bind casts the root first and then resolves the five children in
 * order. inflate and bind therefore share one path that either returns a fully populated holder or
 * throws. The layout ids are snake_case, such as service_date, while the fields are camelCase;
 * each lookup uses the layout id, not the field name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemPointSingleServiceBinding  implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pointServiceLayout;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView textUnknown;

  private ItemPointSingleServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pointServiceLayout, @NonNull TextView serviceDate,
      @NonNull ImageView serviceImage, @NonNull TextView serviceName,
      @NonNull TextView servicePrice, @NonNull TextView textUnknown) {
    this.rootView = rootView;
    this.pointServiceLayout = pointServiceLayout;
    this.serviceDate = serviceDate;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.textUnknown = textUnknown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointSingleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointSingleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_single_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointSingleServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException before any missing-child check runs.
      ConstraintLayout pointServiceLayout = (ConstraintLayout) rootView;

      // Lookups run in the order date, image, name, price, unknown text. For example, a layout
      // lacking both service_name and service_price reports service_name, since the search breaks
      // at the first gap.
      id = R.id.service_date;
      TextView serviceDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceDate == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.text_unknown;
      TextView textUnknown = ViewBindings.findChildViewById(rootView, id);
      if (textUnknown == null) {
        break missingId;
      }

      return new ItemPointSingleServiceBinding((ConstraintLayout) rootView, pointServiceLayout,
          serviceDate, serviceImage, serviceName, servicePrice, textUnknown);
    }
    // getResourceName converts the id that caused the break into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
