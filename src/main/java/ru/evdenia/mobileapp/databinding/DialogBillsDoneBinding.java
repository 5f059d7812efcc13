/*
 * Wraps the dialog_bills_done layout: a cancel image, a label, a sum, a number/date text, download
 * and share blocks with their images, and two further texts. inflate loads the layout and passes
 * the root to bind. bind checks ten children in a fixed order and also exposes the root as
 * billsDoneDialogBackground. The first absent child aborts bind with a NullPointerException
 * carrying its resource name. After a successful bind, every field is non-null and never
 * reassigned.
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

public final class DialogBillsDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView billsDoneCancelImageView;

  /**
   * Set from the root view itself, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout billsDoneDialogBackground;

  @NonNull
  public final TextView billsDoneLabel;

  @NonNull
  public final TextView billsDoneSum;

  /**
   * A LinearLayout rather than a button. Callers attach behaviour to this container, not to a
   * widget type the binding checks.
   */
  @NonNull
  public final LinearLayout billsDownload;

  @NonNull
  public final TextView billsNumberDate;

  @NonNull
  public final LinearLayout billsShare;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ImageView shareImageView;

  /**
   * Plain TextView references, required like every other child; bind fails if either id is absent.
   */
  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  private DialogBillsDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView billsDoneCancelImageView,
      @NonNull ConstraintLayout billsDoneDialogBackground, @NonNull TextView billsDoneLabel,
      @NonNull TextView billsDoneSum, @NonNull LinearLayout billsDownload,
      @NonNull TextView billsNumberDate, @NonNull LinearLayout billsShare,
      @NonNull ImageView downloadImageView, @NonNull ImageView shareImageView,
      @NonNull TextView textView50, @NonNull TextView textView51) {
    this.rootView = rootView;
    this.billsDoneCancelImageView = billsDoneCancelImageView;
    this.billsDoneDialogBackground = billsDoneDialogBackground;
    this.billsDoneLabel = billsDoneLabel;
    this.billsDoneSum = billsDoneSum;
    this.billsDownload = billsDownload;
    this.billsNumberDate = billsNumberDate;
    this.billsShare = billsShare;
    this.downloadImageView = downloadImageView;
    this.shareImageView = shareImageView;
    this.textView50 = textView50;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillsDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the dialog root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillsDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the dialog layout and not a parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bills_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillsDoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // The cancel image is checked before the root cast. A missing cancel image is therefore
      // reported even when the root is not a ConstraintLayout.
      id = R.id.billsDoneCancelImageView;
      ImageView billsDoneCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (billsDoneCancelImageView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A wrong root type throws ClassCastException here,
      // before the remaining nine children are searched.
      ConstraintLayout billsDoneDialogBackground = (ConstraintLayout) rootView;

      id = R.id.billsDoneLabel;
      TextView billsDoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (billsDoneLabel == null) {
        break missingId;
      }

      id = R.id.billsDoneSum;
      TextView billsDoneSum = ViewBindings.findChildViewById(rootView, id);
      if (billsDoneSum == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree, so it matters only that some descendant
      // carries this id, not where it sits. The same holds for the images inside the download and
      // share blocks.
      id = R.id.billsDownload;
      LinearLayout billsDownload = ViewBindings.findChildViewById(rootView, id);
      if (billsDownload == null) {
        break missingId;
      }

      id = R.id.billsNumberDate;
      TextView billsNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (billsNumberDate == null) {
        break missingId;
      }

      id = R.id.billsShare;
      LinearLayout billsShare = ViewBindings.findChildViewById(rootView, id);
      if (billsShare == null) {
        break missingId;
      }

      // The images are looked up separately from their blocks. A layout with billsDownload but no
      // downloadImageView still fails at this step.
      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views. The root is passed both as rootView and
      // as billsDoneDialogBackground.
      return new DialogBillsDoneBinding((ConstraintLayout) rootView, billsDoneCancelImageView,
          billsDoneDialogBackground, billsDoneLabel, billsDoneSum, billsDownload, billsNumberDate,
          billsShare, downloadImageView, shareImageView, textView50, textView51);
    }
    // id keeps the value of the lookup that failed. For example, if textView51 alone is missing,
    // nine checks pass and the message names textView51.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
