/*
 * Wraps a bottom-sheet layout with a LinearLayout root and exposes ten TextViews and two
 * LinearLayouts as final fields. inflate builds the view tree and calls bind. bind looks up each
 * required child by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first missing view. One field, transactionBottomSheetLayout, is not searched for,
 * because it is the root itself.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file bottom_sheet_manager_transactions_analytics.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetManagerTransactionsAnalyticsBinding implements ViewBinding {
  // Same object as transactionBottomSheetLayout; both come from the view passed to bind.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTransactionsSumTextView;

  // Unlike transactionBottomSheetLayout, this is a child found by id, not the root.
  @NonNull
  public final LinearLayout amountAndPriceDetailsInfoLayout;

  @NonNull
  public final TextView finesTextView;

  @NonNull
  public final TextView fuelLitersTextView;

  @NonNull
  public final TextView fuelSpendsTextView;

  @NonNull
  public final TextView goodsAndServicesSpendsTextView;

  @NonNull
  public final TextView evdeNiaSpendsTextView;

  @NonNull
  public final TextView suspiciousTransactionsCountTextView;

  // The root view under a second name, set in bind by a cast rather than a lookup.
  @NonNull
  public final LinearLayout transactionBottomSheetLayout;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final TextView transactionsCountTextView;

  @NonNull
  public final TextView visaTransactionsTextView;

  // Private; only bind calls it, after every view argument has been checked for null.
  private BottomSheetManagerTransactionsAnalyticsBinding(
      @NonNull LinearLayout rootView, @NonNull TextView allTransactionsSumTextView,
      @NonNull LinearLayout amountAndPriceDetailsInfoLayout, @NonNull TextView finesTextView,
      @NonNull TextView fuelLitersTextView, @NonNull TextView fuelSpendsTextView,
      @NonNull TextView goodsAndServicesSpendsTextView,
      @NonNull TextView evdeNiaSpendsTextView,
      @NonNull TextView suspiciousTransactionsCountTextView,
      @NonNull LinearLayout transactionBottomSheetLayout,
      @NonNull TextView transactionDateTextView, @NonNull TextView transactionsCountTextView,
      @NonNull TextView visaTransactionsTextView) {
    this.rootView = rootView;
    this.allTransactionsSumTextView = allTransactionsSumTextView;
    this.amountAndPriceDetailsInfoLayout = amountAndPriceDetailsInfoLayout;
    this.finesTextView = finesTextView;
    this.fuelLitersTextView = fuelLitersTextView;
    this.fuelSpendsTextView = fuelSpendsTextView;
    this.goodsAndServicesSpendsTextView = goodsAndServicesSpendsTextView;
    this.evdeNiaSpendsTextView = evdeNiaSpendsTextView;
    this.suspiciousTransactionsCountTextView = suspiciousTransactionsCountTextView;
    this.transactionBottomSheetLayout = transactionBottomSheetLayout;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionsCountTextView = transactionsCountTextView;
    this.visaTransactionsTextView = visaTransactionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetManagerTransactionsAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManagerTransactionsAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, which is what
    // bind needs. When a parent is given, it still provides layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_manager_transactions_analytics, parent, false);
    // Callers passing true must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManagerTransactionsAnalyticsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first view not found.
    // For example, if fuelLitersTextView is absent, the lookups after it are skipped and its id is
    // reported.
    int id;
    // Each null result leaves this block through break; only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.allTransactionsSumTextView;
      // findChildViewById searches the views below rootView, so a null result means no descendant
      // carries this id.
      TextView allTransactionsSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsSumTextView == null) {
        break missingId;
      }

      id = R.id.amountAndPriceDetailsInfoLayout;
      LinearLayout amountAndPriceDetailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndPriceDetailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.finesTextView;
      TextView finesTextView = ViewBindings.findChildViewById(rootView, id);
      if (finesTextView == null) {
        break missingId;
      }

      id = R.id.fuelLitersTextView;
      TextView fuelLitersTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelLitersTextView == null) {
        break missingId;
      }

      id = R.id.fuelSpendsTextView;
      TextView fuelSpendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelSpendsTextView == null) {
        break missingId;
      }

      id = R.id.goodsAndServicesSpendsTextView;
      TextView goodsAndServicesSpendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsAndServicesSpendsTextView == null) {
        break missingId;
      }

      id = R.id.evdeNiaSpendsTextView;
      TextView evdeNiaSpendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (evdeNiaSpendsTextView == null) {
        break missingId;
      }

      id = R.id.suspiciousTransactionsCountTextView;
      TextView suspiciousTransactionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousTransactionsCountTextView == null) {
        break missingId;
      }

      // Taken from rootView with a cast, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the eight lookups above have succeeded.
      LinearLayout transactionBottomSheetLayout = (LinearLayout) rootView;

      id = R.id.transactionDateTextView;
      TextView transactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextView == null) {
        break missingId;
      }

      id = R.id.transactionsCountTextView;
      TextView transactionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountTextView == null) {
        break missingId;
      }

      id = R.id.visaTransactionsTextView;
      TextView visaTransactionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (visaTransactionsTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several adjacent arguments share
      // the TextView type, so a swap would still compile but would put a view in the wrong field.
      return new BottomSheetManagerTransactionsAnalyticsBinding((LinearLayout) rootView,
          allTransactionsSumTextView, amountAndPriceDetailsInfoLayout, finesTextView,
          fuelLitersTextView, fuelSpendsTextView, goodsAndServicesSpendsTextView,
          evdeNiaSpendsTextView, suspiciousTransactionsCountTextView, transactionBottomSheetLayout,
          transactionDateTextView, transactionsCountTextView, visaTransactionsTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
