/*
 * Holds typed references to the views of the item_manager_transaction layout, so callers can fill
 * one transaction row without repeated ID lookups. Either inflate overload builds the layout tree
 * and hands its root to bind. bind finds seven required children by ID, checks that the root is a
 * LinearLayout and passes everything to the private constructor. bind can also be called directly
 * on a view that is already inflated. Instances do not change after construction, and getRoot
 * returns the same LinearLayout that transactionItem refers to.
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

public final class ItemManagerTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionTextView;

  @NonNull
  public final TextView cardNumberAndHolder;

  @NonNull
  public final TextView litersTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final ImageView transactionIcon;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so this
   * is the row container and not a nested view.
   */
  @NonNull
  public final LinearLayout transactionItem;

  @NonNull
  public final TextView transactionNameTextView;

  private ItemManagerTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionTextView, @NonNull TextView cardNumberAndHolder,
      @NonNull TextView litersTextView, @NonNull TextView priceTextView,
      @NonNull TextView transactionDateTextView, @NonNull ImageView transactionIcon,
      @NonNull LinearLayout transactionItem, @NonNull TextView transactionNameTextView) {
    this.rootView = rootView;
    this.attentionTextView = attentionTextView;
    this.cardNumberAndHolder = cardNumberAndHolder;
    this.litersTextView = litersTextView;
    this.priceTextView = priceTextView;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionIcon = transactionIcon;
    this.transactionItem = transactionItem;
    this.transactionNameTextView = transactionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. The parent still
    // supplies LayoutParams, and the returned view is the layout's root rather than the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_manager_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup assigns id before it runs, so when a break leaves this block id still holds the
    // ID that was not found. For example, a row without cardNumberAndHolder exits with id equal to
    // R.id.cardNumberAndHolder, and the four later lookups never run.
    missingId: {
      id = R.id.attentionTextView;
      TextView attentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attentionTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberAndHolder;
      TextView cardNumberAndHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberAndHolder == null) {
        break missingId;
      }

      id = R.id.litersTextView;
      TextView litersTextView = ViewBindings.findChildViewById(rootView, id);
      if (litersTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.transactionDateTextView;
      TextView transactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextView == null) {
        break missingId;
      }

      id = R.id.transactionIcon;
      ImageView transactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionIcon == null) {
        break missingId;
      }

      // The cast comes after six lookups. A root that is not a LinearLayout but also lacks one of
      // those children is reported as a missing ID; otherwise this cast throws ClassCastException.
      LinearLayout transactionItem = (LinearLayout) rootView;

      id = R.id.transactionNameTextView;
      TextView transactionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTextView == null) {
        break missingId;
      }

      return new ItemManagerTransactionBinding((LinearLayout) rootView, attentionTextView,
          cardNumberAndHolder, litersTextView, priceTextView, transactionDateTextView,
          transactionIcon, transactionItem, transactionNameTextView);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message reads like
    // ru.evdenia.mobileapp:id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
