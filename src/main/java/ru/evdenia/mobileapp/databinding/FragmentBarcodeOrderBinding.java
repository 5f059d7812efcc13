/*
 * Holds references to the LinearLayout root of the barcode-order layout and fourteen views inside
 * it, among them two barcode views of custom types and a ShimmerFrameLayout. inflate inflates
 * R.layout.fragment_barcode_order and passes the root to bind. bind looks up the fourteen children
 * in a fixed order and stops at the first missing one; otherwise it builds an instance and also
 * stores the root as showBarcodeFragment. All fields are final, so callers read a binding that
 * never changes after bind returns it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.BarcodeInProcessView;
import ru.evdenia.mobileapp.features.payments_ui.view.BarcodeReadyView;

public final class FragmentBarcodeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarcodeInProcessView barcodeInProcessLayout;

  @NonNull
  public final BarcodeReadyView barcodeReadyLayout;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Read as a LinearLayout, not a TextView, so the view under this id must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout completeBarcodeStepsText;

  @NonNull
  public final TextView limitsLink;

  @NonNull
  public final FrameLayout orderDescription;

  @NonNull
  public final TextView orderHeader;

  @NonNull
  public final LinearLayout orderInProcessLayout;

  @NonNull
  public final TextView orderInProcessText;

  /**
   * Typed as TextView rather than Button, so the layout may declare any TextView subclass under
   * this id.
   */
  @NonNull
  public final TextView refuseOrderButton;

  @NonNull
  public final FrameLayout shimmerCardLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout showBarcodeFragment;

  /**
   * Private, and called only from bind after all fourteen lookups have succeeded, so no argument
   * can be null here.
   */
  private FragmentBarcodeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull BarcodeInProcessView barcodeInProcessLayout,
      @NonNull BarcodeReadyView barcodeReadyLayout, @NonNull LinearLayout cardDetails,
      @NonNull ImageView cardImage, @NonNull TextView cardNumberText,
      @NonNull LinearLayout completeBarcodeStepsText, @NonNull TextView limitsLink,
      @NonNull FrameLayout orderDescription, @NonNull TextView orderHeader,
      @NonNull LinearLayout orderInProcessLayout, @NonNull TextView orderInProcessText,
      @NonNull TextView refuseOrderButton, @NonNull FrameLayout shimmerCardLayout,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout showBarcodeFragment) {
    this.rootView = rootView;
    this.barcodeInProcessLayout = barcodeInProcessLayout;
    this.barcodeReadyLayout = barcodeReadyLayout;
    this.cardDetails = cardDetails;
    this.cardImage = cardImage;
    this.cardNumberText = cardNumberText;
    this.completeBarcodeStepsText = completeBarcodeStepsText;
    this.limitsLink = limitsLink;
    this.orderDescription = orderDescription;
    this.orderHeader = orderHeader;
    this.orderInProcessLayout = orderInProcessLayout;
    this.orderInProcessText = orderInProcessText;
    this.refuseOrderButton = refuseOrderButton;
    this.shimmerCardLayout = shimmerCardLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.showBarcodeFragment = showBarcodeFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout parameters are not resolved against any
   * parent and nothing is attached.
   */
  @NonNull
  public static FragmentBarcodeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to LinearLayout;
    // attaching, when requested, happens through addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_barcode_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because each lookup searches only beneath rootView, a view that exists elsewhere in the window
   * but not inside this root counts as missing.
   */
  @NonNull
  public static FragmentBarcodeOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // If the first twelve lookups succeed but shimmerCardLayout is absent, id equals
    // R.id.shimmerCardLayout when the break leaves this block, the throw below names it, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.barcodeInProcessLayout;
      BarcodeInProcessView barcodeInProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInProcessLayout == null) {
        break missingId;
      }

      id = R.id.barcodeReadyLayout;
      BarcodeReadyView barcodeReadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeReadyLayout == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.completeBarcodeStepsText;
      LinearLayout completeBarcodeStepsText = ViewBindings.findChildViewById(rootView, id);
      if (completeBarcodeStepsText == null) {
        break missingId;
      }

      id = R.id.limitsLink;
      TextView limitsLink = ViewBindings.findChildViewById(rootView, id);
      if (limitsLink == null) {
        break missingId;
      }

      id = R.id.orderDescription;
      FrameLayout orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.orderHeader;
      TextView orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      id = R.id.orderInProcessLayout;
      LinearLayout orderInProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInProcessLayout == null) {
        break missingId;
      }

      id = R.id.orderInProcessText;
      TextView orderInProcessText = ViewBindings.findChildViewById(rootView, id);
      if (orderInProcessText == null) {
        break missingId;
      }

      id = R.id.refuseOrderButton;
      TextView refuseOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseOrderButton == null) {
        break missingId;
      }

      id = R.id.shimmerCardLayout;
      FrameLayout shimmerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      // The found view is cast to ShimmerFrameLayout from the Shimmer library on assignment, so a
      // plain FrameLayout under this id would throw ClassCastException.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, because the lookup covers only descendants;
      // it comes after every lookup, so it is never reached when one fails.
      LinearLayout showBarcodeFragment = (LinearLayout) rootView;

      // The root is cast again for the rootView argument; both casts yield the same object.
      return new FragmentBarcodeOrderBinding((LinearLayout) rootView, barcodeInProcessLayout,
          barcodeReadyLayout, cardDetails, cardImage, cardNumberText, completeBarcodeStepsText,
          limitsLink, orderDescription, orderHeader, orderInProcessLayout, orderInProcessText,
          refuseOrderButton, shimmerCardLayout, shimmerFrameLayout, showBarcodeFragment);
    }
    // The resource name, such as "ru.evdenia.mobileapp:id/limitsLink", identifies the absent
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
