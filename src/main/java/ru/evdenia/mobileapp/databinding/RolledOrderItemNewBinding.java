/*
 * Binds a newer order row layout on a ConstraintLayout root: two images, four text views, and the
 * root itself as rolledOrderView. bind resolves the arrow image, card info, order number, order
 * timer, in-process timer and order type image by ID, in that order. It returns a holder of final
 * references, or throws a NullPointerException that names the first missing ID. Both inflate
 * overloads go through bind, so a holder obtained any way has every child present.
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

public final class RolledOrderItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTimer;

  @NonNull
  public final TextView orderTimerInProcess;

  /**
   * Same object as rootView; it is not located by ID.
   */
  @NonNull
  public final ConstraintLayout rolledOrderView;

  @NonNull
  public final ImageView typeOrderImage;

  private RolledOrderItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView cardInfo, @NonNull TextView orderNumber,
      @NonNull TextView orderTimer, @NonNull TextView orderTimerInProcess,
      @NonNull ConstraintLayout rolledOrderView, @NonNull ImageView typeOrderImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardInfo = cardInfo;
    this.orderNumber = orderNumber;
    this.orderTimer = orderTimer;
    this.orderTimerInProcess = orderTimerInProcess;
    this.rolledOrderView = rolledOrderView;
    this.typeOrderImage = typeOrderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolledOrderItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false; passing true with a null
   * parent throws at addView.
   */
  @NonNull
  public static RolledOrderItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rolled_order_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolledOrderItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each failed lookup breaks to the single throw below with id still set to the ID just
    // searched, e.g. R.id.card_info when only the arrow image was found.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.card_info;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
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

      id = R.id.order_timer_in_process;
      TextView orderTimerInProcess = ViewBindings.findChildViewById(rootView, id);
      if (orderTimerInProcess == null) {
        break missingId;
      }

      // The root cast happens between the timer and order type lookups, so a wrong root type
      // throws ClassCastException even if type_order_image is also missing.
      ConstraintLayout rolledOrderView = (ConstraintLayout) rootView;

      id = R.id.type_order_image;
      ImageView typeOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (typeOrderImage == null) {
        break missingId;
      }

      return new RolledOrderItemNewBinding((ConstraintLayout) rootView, arrowImage, cardInfo,
          orderNumber, orderTimer, orderTimerInProcess, rolledOrderView, typeOrderImage);
    }
    // The same message format is used for all six lookups, differing only in the resolved resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
