/*
 * Binds the dialog_payment layout, a ConstraintLayout root, to nineteen public view fields. They
 * include two matching sets under barcode- and trk-prefixed ids; each set has a ConstraintLayout
 * button container, a create layout, an icon, a header, a body text and a warning layout. There
 * are also an OK button, a divider, a scroll view, a main body layout and two payment button
 * texts. inflate builds the tree and hands it to bind, which searches eighteen children by id in
 * alphabetical order and throws on the first one missing. The nineteenth field, mainConstrain, is
 * the root itself, so getRoot and mainConstrain return the same view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object later stored in mainConstrain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not Button, so code using it gets layout methods only;
   * trkButtonForPayment has the same type.
   */
  @NonNull
  public final ConstraintLayout barcodeButtonForPayment;

  @NonNull
  public final LinearLayout barcodeCreateDialog;

  @NonNull
  public final ImageView barcodeIconDialog;

  @NonNull
  public final TextView barcodeTextButtonForPayment;

  @NonNull
  public final TextView bodyBarcodeDialog;

  @NonNull
  public final TextView bodyTrkDialog;

  @NonNull
  public final Button buttonOk;

  /**
   * Declared as a plain View, so any widget type carrying the divider23 id satisfies the lookup.
   */
  @NonNull
  public final View divider23;

  @NonNull
  public final TextView headerBarcodeDialog;

  @NonNull
  public final TextView headerTrkDialog;

  @NonNull
  public final LinearLayout mainBody;

  /**
   * Not a child: bind stores the cast root here, so this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout mainConstrain;

  /**
   * The ScrollView is held separately from mainBody; bind does not check how the two are nested.
   */
  @NonNull
  public final ScrollView scrollMainBody;

  @NonNull
  public final TextView textButtonForPayment;

  @NonNull
  public final ConstraintLayout trkButtonForPayment;

  @NonNull
  public final LinearLayout trkCreateDialog;

  @NonNull
  public final ImageView trkIconDialog;

  @NonNull
  public final LinearLayout warningBarcodePayment;

  @NonNull
  public final LinearLayout warningTrkPayment;

  /**
   * The parameters follow the alphabetical order of the field names, and bind must pass arguments
   * in exactly that order. Swapping two neighbours of the same type, such as the TextViews
   * bodyBarcodeDialog and bodyTrkDialog, would still compile but bind the wrong views.
   */
  private DialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barcodeButtonForPayment,
      @NonNull LinearLayout barcodeCreateDialog, @NonNull ImageView barcodeIconDialog,
      @NonNull TextView barcodeTextButtonForPayment, @NonNull TextView bodyBarcodeDialog,
      @NonNull TextView bodyTrkDialog, @NonNull Button buttonOk, @NonNull View divider23,
      @NonNull TextView headerBarcodeDialog, @NonNull TextView headerTrkDialog,
      @NonNull LinearLayout mainBody, @NonNull ConstraintLayout mainConstrain,
      @NonNull ScrollView scrollMainBody, @NonNull TextView textButtonForPayment,
      @NonNull ConstraintLayout trkButtonForPayment, @NonNull LinearLayout trkCreateDialog,
      @NonNull ImageView trkIconDialog, @NonNull LinearLayout warningBarcodePayment,
      @NonNull LinearLayout warningTrkPayment) {
    this.rootView = rootView;
    this.barcodeButtonForPayment = barcodeButtonForPayment;
    this.barcodeCreateDialog = barcodeCreateDialog;
    this.barcodeIconDialog = barcodeIconDialog;
    this.barcodeTextButtonForPayment = barcodeTextButtonForPayment;
    this.bodyBarcodeDialog = bodyBarcodeDialog;
    this.bodyTrkDialog = bodyTrkDialog;
    this.buttonOk = buttonOk;
    this.divider23 = divider23;
    this.headerBarcodeDialog = headerBarcodeDialog;
    this.headerTrkDialog = headerTrkDialog;
    this.mainBody = mainBody;
    this.mainConstrain = mainConstrain;
    this.scrollMainBody = scrollMainBody;
    this.textButtonForPayment = textButtonForPayment;
    this.trkButtonForPayment = trkButtonForPayment;
    this.trkCreateDialog = trkCreateDialog;
    this.trkIconDialog = trkIconDialog;
    this.warningBarcodePayment = warningBarcodePayment;
    this.warningTrkPayment = warningTrkPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; addView below does
    // the attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves the id of the first absent view. For
    // example, if header_trk_dialog is missing, the ten lookups before it succeed, and id stays at
    // R.id.header_trk_dialog. main_body and every later id are never searched.
    missingId: {
      id = R.id.barcode_button_for_payment;
      // findChildViewById returns the type asked for by the variable, so a view with this id of
      // another class raises ClassCastException here instead of the missing-view exception; the
      // same holds for every lookup below.
      ConstraintLayout barcodeButtonForPayment = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButtonForPayment == null) {
        break missingId;
      }

      id = R.id.barcode_create_dialog;
      LinearLayout barcodeCreateDialog = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCreateDialog == null) {
        break missingId;
      }

      id = R.id.barcode_icon_dialog;
      ImageView barcodeIconDialog = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIconDialog == null) {
        break missingId;
      }

      id = R.id.barcode_text_button_for_payment;
      TextView barcodeTextButtonForPayment = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextButtonForPayment == null) {
        break missingId;
      }

      id = R.id.body_barcode_dialog;
      TextView bodyBarcodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (bodyBarcodeDialog == null) {
        break missingId;
      }

      id = R.id.body_trk_dialog;
      TextView bodyTrkDialog = ViewBindings.findChildViewById(rootView, id);
      if (bodyTrkDialog == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.header_barcode_dialog;
      TextView headerBarcodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (headerBarcodeDialog == null) {
        break missingId;
      }

      id = R.id.header_trk_dialog;
      TextView headerTrkDialog = ViewBindings.findChildViewById(rootView, id);
      if (headerTrkDialog == null) {
        break missingId;
      }

      id = R.id.main_body;
      LinearLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      // The root takes mainConstrain's place in the alphabetical sequence. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it does so after the lookups
      // up to main_body have run and before the later ones.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

      id = R.id.scroll_main_body;
      ScrollView scrollMainBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollMainBody == null) {
        break missingId;
      }

      id = R.id.text_button_for_payment;
      TextView textButtonForPayment = ViewBindings.findChildViewById(rootView, id);
      if (textButtonForPayment == null) {
        break missingId;
      }

      id = R.id.trk_button_for_payment;
      ConstraintLayout trkButtonForPayment = ViewBindings.findChildViewById(rootView, id);
      if (trkButtonForPayment == null) {
        break missingId;
      }

      id = R.id.trk_create_dialog;
      LinearLayout trkCreateDialog = ViewBindings.findChildViewById(rootView, id);
      if (trkCreateDialog == null) {
        break missingId;
      }

      id = R.id.trk_icon_dialog;
      ImageView trkIconDialog = ViewBindings.findChildViewById(rootView, id);
      if (trkIconDialog == null) {
        break missingId;
      }

      id = R.id.warning_barcode_payment;
      LinearLayout warningBarcodePayment = ViewBindings.findChildViewById(rootView, id);
      if (warningBarcodePayment == null) {
        break missingId;
      }

      id = R.id.warning_trk_payment;
      LinearLayout warningTrkPayment = ViewBindings.findChildViewById(rootView, id);
      if (warningTrkPayment == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as mainConstrain in its alphabetical
      // slot, so the constructor receives the same view twice.
      return new DialogPaymentBinding((ConstraintLayout) rootView, barcodeButtonForPayment,
          barcodeCreateDialog, barcodeIconDialog, barcodeTextButtonForPayment, bodyBarcodeDialog,
          bodyTrkDialog, buttonOk, divider23, headerBarcodeDialog, headerTrkDialog, mainBody,
          mainConstrain, scrollMainBody, textButtonForPayment, trkButtonForPayment,
          trkCreateDialog, trkIconDialog, warningBarcodePayment, warningTrkPayment);
    }
    // Turns the id left by the break into its resource name so the exception message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
