/*
 * Binds the views of the dialog_increased_barcode layout to typed fields: two LinearLayouts, two
 * ImageViews, an inner ConstraintLayout, a TextView and a CardView, under a ConstraintLayout root.
 * inflate builds the view tree from the layout and always finishes in bind. bind looks up the
 * seven views in a fixed order and creates the binding only when all of them are found. Otherwise
 * it stops at the first missing view and reports it by resource name in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogIncreasedBarcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child views it is not public, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barcode;

  @NonNull
  public final ImageView barcodeImage2;

  @NonNull
  public final ConstraintLayout barcodeInfo;

  @NonNull
  public final LinearLayout barcodeText2;

  @NonNull
  public final TextView cardInfo2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeBarcode;

  private DialogIncreasedBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcode, @NonNull ImageView barcodeImage2,
      @NonNull ConstraintLayout barcodeInfo, @NonNull LinearLayout barcodeText2,
      @NonNull TextView cardInfo2, @NonNull CardView cardView, @NonNull ImageView closeBarcode) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeImage2 = barcodeImage2;
    this.barcodeInfo = barcodeInfo;
    this.barcodeText2 = barcodeText2;
    this.cardInfo2 = cardInfo2;
    this.cardView = cardView;
    this.closeBarcode = closeBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root belongs to no
   * container until the caller adds it.
   */
  @NonNull
  public static DialogIncreasedBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncreasedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent shape the layout
    // parameters without attaching twice; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_increased_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncreasedBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. For example, with barcode_image2 absent, barcode is found,
    // id becomes R.id.barcode_image2, the lookup returns null, the break leaves that id for the
    // message, and close_barcode is never searched.
    missingId: {
      id = R.id.barcode;
      LinearLayout barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_image2;
      ImageView barcodeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage2 == null) {
        break missingId;
      }

      id = R.id.barcode_info;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view message.
      ConstraintLayout barcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInfo == null) {
        break missingId;
      }

      id = R.id.barcode_text2;
      LinearLayout barcodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText2 == null) {
        break missingId;
      }

      id = R.id.card_info2;
      TextView cardInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_barcode;
      ImageView closeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (closeBarcode == null) {
        break missingId;
      }

      // The root cast runs only once every child is found, so a missing child is reported before a
      // wrong root type.
      return new DialogIncreasedBarcodeBinding((ConstraintLayout) rootView, barcode, barcodeImage2,
          barcodeInfo, barcodeText2, cardInfo2, cardView, closeBarcode);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
