/*
 * Binds an order row layout: a LinearLayout root with a barcode container, an order number, an
 * order timer and a point info text. Both inflate overloads hand the tree to bind. bind resolves
 * the four children by ID in that order and throws a NullPointerException naming the first one
 * missing. rolledOrderView is the root itself, so getRoot and that field return the same
 * LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class RolledOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forBarcodeLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTimer;

  @NonNull
  public final TextView pointInfo;

  @NonNull
  public final LinearLayout rolledOrderView;

  private RolledOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forBarcodeLayout, @NonNull TextView orderNumber,
      @NonNull TextView orderTimer, @NonNull TextView pointInfo,
      @NonNull LinearLayout rolledOrderView) {
    this.rootView = rootView;
    this.forBarcodeLayout = forBarcodeLayout;
    this.orderNumber = orderNumber;
    this.orderTimer = orderTimer;
    this.pointInfo = pointInfo;
    this.rolledOrderView = rolledOrderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolledOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent, which may be null, only provides layout parameters;
   * addView runs only when attachToParent is true and then requires a non-null parent.
   */
  @NonNull
  public static RolledOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rolled_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolledOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is reassigned before each lookup; for example, if order_timer is missing after the first
    // two succeed, id is R.id.order_timer at the throw.
    missingId: {
      id = R.id.for_barcode_layout;
      LinearLayout forBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (forBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_timer;
      TextView orderTimer = ViewBindings.findChildViewById(rootView, id);
      if (orderTimer == null) {
        break missingId;
      }

      id = R.id.point_info;
      TextView pointInfo = ViewBindings.findChildViewById(rootView, id);
      if (pointInfo == null) {
        break missingId;
      }

      // Reuses the root rather than searching for a child, so this cast also fixes the root type
      // to LinearLayout.
      LinearLayout rolledOrderView = (LinearLayout) rootView;

      return new RolledOrderItemBinding((LinearLayout) rootView, forBarcodeLayout, orderNumber,
          orderTimer, pointInfo, rolledOrderView);
    }
    // The resource name gives the readable ID, so the message reads like a layout reference rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
