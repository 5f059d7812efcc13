/*
 * Holds typed references to the payments_increasable_barcode layout, whose LinearLayout root
 * contains a toolbar, a barcode image, a progress area with a CircularProgressBar, and text views
 * for card details. inflate builds the layout and passes its root to bind. bind looks up eight
 * children by id in field order and throws a NullPointerException naming the first missing one.
 * Otherwise it returns a binding whose bottomSheetPayments field is the root itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class PaymentsIncreasableBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final FrameLayout barcodeInProcessLayout;

  @NonNull
  public final CircularProgressBar barcodeProgressBar;

  /**
   * Declared as a plain View, so the binding offers only View methods for this element.
   */
  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final LinearLayout bottomSheetPayments;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView track2;

  /**
   * Private; bind passes only views that have passed their null checks, so a built binding never
   * holds a null field.
   */
  private PaymentsIncreasableBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull FrameLayout barcodeInProcessLayout,
      @NonNull CircularProgressBar barcodeProgressBar, @NonNull View bottomDragImage,
      @NonNull LinearLayout bottomSheetPayments, @NonNull TextView cardNumber,
      @NonNull TextView cardProduct, @NonNull Toolbar toolbar, @NonNull TextView track2) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeInProcessLayout = barcodeInProcessLayout;
    this.barcodeProgressBar = barcodeProgressBar;
    this.bottomDragImage = bottomDragImage;
    this.bottomSheetPayments = bottomSheetPayments;
    this.cardNumber = cardNumber;
    this.cardProduct = cardProduct;
    this.toolbar = toolbar;
    this.track2 = track2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsIncreasableBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsIncreasableBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand so that the returned view is the
    // inflated root and not the parent; a true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.payments_increasable_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsIncreasableBarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeInProcessLayout;
      FrameLayout barcodeInProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInProcessLayout == null) {
        break missingId;
      }

      id = R.id.barcode_progress_bar;
      CircularProgressBar barcodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeProgressBar == null) {
        break missingId;
      }

      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      // The root is used as the bottom sheet rather than searched for, and bind then continues
      // with the remaining lookups; if rootView is not a LinearLayout, the cast throws
      // ClassCastException before cardNumber is checked.
      LinearLayout bottomSheetPayments = (LinearLayout) rootView;

      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed; for example, if cardNumber is found but toolbar is not, the message names
      // R.id.toolbar.
      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      TextView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track2;
      TextView track2 = ViewBindings.findChildViewById(rootView, id);
      if (track2 == null) {
        break missingId;
      }

      return new PaymentsIncreasableBarcodeBinding((LinearLayout) rootView, barcodeImage,
          barcodeInProcessLayout, barcodeProgressBar, bottomDragImage, bottomSheetPayments,
          cardNumber, cardProduct, toolbar, track2);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
