/*
 * Wraps the dialog_barcode layout in typed references to a large image, a text, and a close image
 * under a ConstraintLayout root. inflate loads the layout and hands the root to bind. bind looks
 * up the three children in order and returns an immutable holder. A missing child makes bind throw
 * a NullPointerException naming its id.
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

public final class DialogBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeLargeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final ImageView closeBarcode;

  private DialogBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeLargeImage, @NonNull TextView barcodeText,
      @NonNull ImageView closeBarcode) {
    this.rootView = rootView;
    this.barcodeLargeImage = barcodeLargeImage;
    this.barcodeText = barcodeText;
    this.closeBarcode = closeBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller then places getRoot, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the result is the dialog's own root. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // The root is not cast until the constructor call below, so missing children are reported
      // before a wrong root type is.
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

      // The close image is required like the others; its absence stops binding even if both
      // earlier lookups succeeded.
      id = R.id.closeBarcode;
      ImageView closeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (closeBarcode == null) {
        break missingId;
      }

      // The root is cast only now. A root other than a ConstraintLayout throws ClassCastException
      // after all three children have been found.
      return new DialogBarcodeBinding((ConstraintLayout) rootView, barcodeLargeImage, barcodeText,
          closeBarcode);
    }
    // id holds the first id whose lookup returned null, in the order image, text, close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
