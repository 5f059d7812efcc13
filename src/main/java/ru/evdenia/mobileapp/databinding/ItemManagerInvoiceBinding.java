/*
 * Holds typed references to the root LinearLayout of the item_manager_invoice layout and six views
 * inside it: four text views and two image views. inflate creates the layout and passes its root
 * to bind. bind looks up the six children in a fixed order, reuses the root as itemInvoice, and
 * constructs the binding only after all are found. A missing child stops bind with a
 * NullPointerException naming that child's ID, so callers never get a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemManagerInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TextView invoiceDateTextView;

  @NonNull
  public final TextView invoiceIdTextView;

  @NonNull
  public final TextView invoicePaidTextView;

  @NonNull
  public final TextView invoiceSumTextView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout itemInvoice;

  @NonNull
  public final ImageView shareImageView;

  private ItemManagerInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull TextView invoiceDateTextView,
      @NonNull TextView invoiceIdTextView, @NonNull TextView invoicePaidTextView,
      @NonNull TextView invoiceSumTextView, @NonNull LinearLayout itemInvoice,
      @NonNull ImageView shareImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.invoiceDateTextView = invoiceDateTextView;
    this.invoiceIdTextView = invoiceIdTextView;
    this.invoicePaidTextView = invoicePaidTextView;
    this.invoiceSumTextView = invoiceSumTextView;
    this.itemInvoice = itemInvoice;
    this.shareImageView = shareImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only shapes its layout parameters.
    // addView below does the attaching when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_manager_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id names the
    // view that was missing.
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.invoiceDateTextView;
      TextView invoiceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTextView == null) {
        break missingId;
      }

      id = R.id.invoiceIdTextView;
      TextView invoiceIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdTextView == null) {
        break missingId;
      }

      id = R.id.invoicePaidTextView;
      TextView invoicePaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoicePaidTextView == null) {
        break missingId;
      }

      id = R.id.invoiceSumTextView;
      TextView invoiceSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSumTextView == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by lookup, between the ID checks. A root that is
      // not a LinearLayout throws ClassCastException here, after the five earlier lookups have
      // passed.
      LinearLayout itemInvoice = (LinearLayout) rootView;

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      return new ItemManagerInvoiceBinding((LinearLayout) rootView, deleteImageView,
          invoiceDateTextView, invoiceIdTextView, invoicePaidTextView, invoiceSumTextView,
          itemInvoice, shareImageView);
    }
    // Only a break reaches here; the message carries the resource name, e.g. one ending in
    // id/shareImageView if that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
