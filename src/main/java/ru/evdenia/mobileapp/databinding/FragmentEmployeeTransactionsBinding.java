/*
 * Binds the views of the fragment_employee_transactions layout to typed final fields. The layout
 * is a LinearLayout root with eleven required children, among them a RecyclerView list, a
 * SwipeRefreshLayout, a Shimmer placeholder and a progress bar. inflate builds the layout and
 * passes its root to bind. bind finds each child below that root and calls the private constructor
 * only when all are present; otherwise it throws a NullPointerException naming the first id not
 * found. Each call returns a new binding, and the class keeps no other state.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentEmployeeTransactionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyticsLayout;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final TextView filtersCounterTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout, so the element with this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout transactionsFiltersLayout;

  @NonNull
  public final TextView transactionsPeriodTextView;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  @NonNull
  public final TextView transactionsSumTextView;

  /**
   * The constructor is private, so instances come only from bind, and each field holds a child
   * that bind found under rootView.
   */
  private FragmentEmployeeTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyticsLayout, @NonNull TextView emptyResultTextView,
      @NonNull TextView filtersCounterTextView, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Toolbar toolbar, @NonNull LinearLayout transactionsFiltersLayout,
      @NonNull TextView transactionsPeriodTextView,
      @NonNull RecyclerView transactionsRecyclerView, @NonNull TextView transactionsSumTextView) {
    this.rootView = rootView;
    this.analyticsLayout = analyticsLayout;
    this.emptyResultTextView = emptyResultTextView;
    this.filtersCounterTextView = filtersCounterTextView;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.transactionsFiltersLayout = transactionsFiltersLayout;
    this.transactionsPeriodTextView = transactionsPeriodTextView;
    this.transactionsRecyclerView = transactionsRecyclerView;
    this.transactionsSumTextView = transactionsSumTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to produce params, so
    // the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the branch below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_employee_transactions, parent, false);
    if (attachToParent) {
      // Precondition: passing attachToParent as true requires a non-null parent, which receives
      // addView directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTransactionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // One labeled block serves all eleven lookups, so a miss at any point reaches the same error
    // path with id already set.
    missingId: {
      // Lookups go in alphabetical id order. If emptyResultTextView and transactionsSumTextView
      // are both absent, only emptyResultTextView is reported, and the next missing one appears
      // only after the first is fixed.
      id = R.id.analyticsLayout;
      LinearLayout analyticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.filtersCounterTextView;
      TextView filtersCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersCounterTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The generic return is cast on assignment, so a view with this id of an unrelated class
      // throws ClassCastException here instead of reaching the null check.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionsFiltersLayout;
      LinearLayout transactionsFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFiltersLayout == null) {
        break missingId;
      }

      id = R.id.transactionsPeriodTextView;
      TextView transactionsPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsPeriodTextView == null) {
        break missingId;
      }

      id = R.id.transactionsRecyclerView;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionsSumTextView;
      TextView transactionsSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSumTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires bind's argument to be a
      // LinearLayout.
      return new FragmentEmployeeTransactionsBinding((LinearLayout) rootView, analyticsLayout,
          emptyResultTextView, filtersCounterTextView, progressBar, shimmerLayout, swipeToRefresh,
          toolbar, transactionsFiltersLayout, transactionsPeriodTextView, transactionsRecyclerView,
          transactionsSumTextView);
    }
    // id holds the last lookup tried, so the message names the first absent child in declaration
    // order, e.g. "ru.evdenia.mobileapp:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception passes through inflate without any declaration, and a layout
    // that does not match the fields fails on its first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
