/*
 * Binds barcode_ready_view, a LinearLayout root with an image, a text container, a
 * ConstraintLayout button and two TextViews. inflate hands the inflated root to bind, which looks
 * the five children up one by one in a fixed order. The first lookup that returns null ends the
 * search, and the method throws naming that view, so a binding is only built with every field set.
 * The fields are public and final, so callers reach the views directly after a single bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BarcodeReadyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeText;

  @NonNull
  public final ConstraintLayout increaseBarcodeButton;

  @NonNull
  public final TextView orderTimer;

  @NonNull
  public final TextView orderTimerLabel;

  private BarcodeReadyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout barcodeText, @NonNull ConstraintLayout increaseBarcodeButton,
      @NonNull TextView orderTimer, @NonNull TextView orderTimerLabel) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.increaseBarcodeButton = increaseBarcodeButton;
    this.orderTimer = orderTimer;
    this.orderTimerLabel = orderTimerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeReadyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeReadyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent, so the inflated view, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.barcode_ready_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeReadyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id before searching, so when a break leaves the block, id
    // names the missing view; for example, if orderTimer is absent, barcodeImage, barcodeText and
    // increaseBarcodeButton have been found and the message names orderTimer while orderTimerLabel
    // is never searched.
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      LinearLayout barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.increaseBarcodeButton;
      ConstraintLayout increaseBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseBarcodeButton == null) {
        break missingId;
      }

      id = R.id.orderTimer;
      TextView orderTimer = ViewBindings.findChildViewById(rootView, id);
      if (orderTimer == null) {
        break missingId;
      }

      id = R.id.orderTimerLabel;
      TextView orderTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTimerLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose root is another type fails
      // with ClassCastException instead of the missing-view error.
      return new BarcodeReadyViewBinding((LinearLayout) rootView, barcodeImage, barcodeText,
          increaseBarcodeButton, orderTimer, orderTimerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
