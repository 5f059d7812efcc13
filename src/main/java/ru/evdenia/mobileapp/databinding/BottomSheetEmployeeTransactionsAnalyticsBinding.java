/*
 * Binds the transactions-analytics bottom sheet to typed fields. inflate builds the layout and
 * passes its root to bind, which looks up five children by id in a fixed order and uses the root
 * itself for transactionBottomSheetLayout. Either every field is filled or bind throws, so a
 * constructed binding never holds a null view. Callers read the views through the public fields
 * and attach the root via getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetEmployeeTransactionsAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTransactionsSumTextView;

  /**
   * A container found by its own id, separate from the root layout.
   */
  @NonNull
  public final LinearLayout amountAndPriceDetailsInfoLayout;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * Holds the same object as rootView, since bind assigns the root cast to LinearLayout here.
   */
  @NonNull
  public final LinearLayout transactionBottomSheetLayout;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final TextView transactionsCountTextView;

  private BottomSheetEmployeeTransactionsAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTransactionsSumTextView,
      @NonNull LinearLayout amountAndPriceDetailsInfoLayout,
      @NonNull RecyclerView categoriesRecyclerView,
      @NonNull LinearLayout transactionBottomSheetLayout,
      @NonNull TextView transactionDateTextView, @NonNull TextView transactionsCountTextView) {
    this.rootView = rootView;
    this.allTransactionsSumTextView = allTransactionsSumTextView;
    this.amountAndPriceDetailsInfoLayout = amountAndPriceDetailsInfoLayout;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.transactionBottomSheetLayout = transactionBottomSheetLayout;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionsCountTextView = transactionsCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmployeeTransactionsAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmployeeTransactionsAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; addView attaches it only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_employee_transactions_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmployeeTransactionsAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so when several views are
      // absent only the first, such as allTransactionsSumTextView here, is named in the exception.
      id = R.id.allTransactionsSumTextView;
      TextView allTransactionsSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsSumTextView == null) {
        break missingId;
      }

      id = R.id.amountAndPriceDetailsInfoLayout;
      LinearLayout amountAndPriceDetailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndPriceDetailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; this cast cannot take the
      // missing-view exit but throws ClassCastException if the root is not a LinearLayout.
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

      return new BottomSheetEmployeeTransactionsAnalyticsBinding((LinearLayout) rootView,
          allTransactionsSumTextView, amountAndPriceDetailsInfoLayout, categoriesRecyclerView,
          transactionBottomSheetLayout, transactionDateTextView, transactionsCountTextView);
    }
    // Runs only after a break, when id names the lookup that returned null; for example, a layout
    // that has the first three views but lacks transactionDateTextView reports
    // transactionDateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
