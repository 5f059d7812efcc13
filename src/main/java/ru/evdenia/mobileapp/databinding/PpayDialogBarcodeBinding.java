/*
 * Holds typed references to the views of the ppay_dialog_barcode layout under a ConstraintLayout
 * root: an ImageView, a TextView, a Button, a nested ConstraintLayout and a plain View. inflate
 * inflates the layout and hands its root to bind, which can also be called on an existing view.
 * bind searches for each of the five children by id in order and throws on the first absent one,
 * with its resource name in the message.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PpayDialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeLargeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ConstraintLayout dialogBarcode;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View divider23;

  private PpayDialogBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeLargeImage, @NonNull TextView barcodeText,
      @NonNull Button buttonClose, @NonNull ConstraintLayout dialogBarcode,
      @NonNull View divider23) {
    this.rootView = rootView;
    this.barcodeLargeImage = barcodeLargeImage;
    this.barcodeText = barcodeText;
    this.buttonClose = buttonClose;
    this.dialogBarcode = dialogBarcode;
    this.divider23 = divider23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpayDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpayDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ppay_dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpayDialogBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the id being searched, so a break reports exactly the first missing view.
    // For example, if button_close is missing, dialog_barcode and divider23 are never looked up.
    missingId: {
      id = R.id.barcodeLargeImage;
      ImageView barcodeLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLargeImage == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialog_barcode;
      // Unlike the root, which is only cast, this layout has to be found by id, so its absence
      // stops binding.
      ConstraintLayout dialogBarcode = ViewBindings.findChildViewById(rootView, id);
      if (dialogBarcode == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout fails with ClassCastException
      // only after every child has been found.
      return new PpayDialogBarcodeBinding((ConstraintLayout) rootView, barcodeLargeImage,
          barcodeText, buttonClose, dialogBarcode, divider23);
    }
    // Only a break reaches this. The id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
