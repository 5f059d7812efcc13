/*
 * Holds typed references to the fourteen required views of the fragment_manager_transactions
 * layout. Among them are a search input with its clear button, a RecyclerView, a
 * SwipeRefreshLayout, a ShimmerFrameLayout and several TextViews. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each view by id in field order and jumps to a
 * NullPointerException naming the first id it cannot find; otherwise it casts the root to
 * LinearLayout and calls the private constructor. A binding therefore exists only when every field
 * is set, and getRoot returns the root it was bound from.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * All fields are final and set once by the private constructor, so the references never change
 * after bind returns.
 */
public final class FragmentManagerTransactionsBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it typed as LinearLayout rather than the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is bound to the id of the same name and is never null.
   */
  @NonNull
  public final LinearLayout analyticsLayout;

  @NonNull
  public final ImageView clearSearchInputButton;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final TextView filtersCounterTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final EditText searchInput;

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
   * Stores references only; the null checks already happened in bind.
   */
  private FragmentManagerTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyticsLayout, @NonNull ImageView clearSearchInputButton,
      @NonNull TextView emptyResultTextView, @NonNull TextView filtersCounterTextView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout searchBar,
      @NonNull EditText searchInput, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull LinearLayout transactionsFiltersLayout,
      @NonNull TextView transactionsPeriodTextView,
      @NonNull RecyclerView transactionsRecyclerView,
      @NonNull TextView transactionsSumTextView) {
    this.rootView = rootView;
    this.analyticsLayout = analyticsLayout;
    this.clearSearchInputButton = clearSearchInputButton;
    this.emptyResultTextView = emptyResultTextView;
    this.filtersCounterTextView = filtersCounterTextView;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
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

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so its size
   * attributes apply only once the view is added to a container.
   */
  @NonNull
  public static FragmentManagerTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attachToRoot false, so it only shapes the root's LayoutParams. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentManagerTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manager_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The breaks in this labeled block skip the return, and id keeps the last id tried, so the
    // throw reports exactly the first missing view.
    missingId: {
      id = R.id.analyticsLayout;
      LinearLayout analyticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsLayout == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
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

      id = R.id.searchBar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // If searchBar was also missing, this line is never reached, because the earlier break
      // already left id as R.id.searchBar.
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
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

      // Reached only after all fourteen lookups succeed. The LinearLayout cast throws
      // ClassCastException if rootView is some other view type.
      return new FragmentManagerTransactionsBinding((LinearLayout) rootView, analyticsLayout,
          clearSearchInputButton, emptyResultTextView, filtersCounterTextView, progressBar,
          searchBar, searchInput, shimmerLayout, swipeToRefresh, toolbar,
          transactionsFiltersLayout, transactionsPeriodTextView, transactionsRecyclerView,
          transactionsSumTextView);
    }
    // Resolves the id to its full resource name, for example "ru.evdenia.mobileapp:id/toolbar"
    // when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
