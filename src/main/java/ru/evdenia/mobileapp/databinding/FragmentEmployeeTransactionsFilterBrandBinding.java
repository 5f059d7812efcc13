/*
 * Binds the fragment_employee_transactions_filter_brand layout to typed final fields. Its
 * LinearLayout root has seven required children: a brand list, apply and clear controls, a counter
 * row with its text, a progress bar and a toolbar. inflate builds the layout and passes its root
 * to bind. bind finds each child below the root and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first id not found. Apart from the list
 * field, its fields match the card filter binding in name and type.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentEmployeeTransactionsFilterBrandBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one; getRoot returns
   * this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, and every field holds a child
   * found under rootView.
   */
  private FragmentEmployeeTransactionsFilterBrandBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull RecyclerView brandRecyclerView,
      @NonNull TextView clearFilterButton, @NonNull LinearLayout filterCounterLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView selectedFiltersCounterTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.brandRecyclerView = brandRecyclerView;
    this.clearFilterButton = clearFilterButton;
    this.filterCounterLayout = filterCounterLayout;
    this.progressBar = progressBar;
    this.selectedFiltersCounterTextView = selectedFiltersCounterTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTransactionsFilterBrandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionsFilterBrandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_employee_transactions_filter_brand, parent, false);
    // Precondition: passing attachToParent as true requires a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTransactionsFilterBrandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block gives all seven lookups one exit to the error path, with id holding the
    // lookup last attempted.
    missingId: {
      // Lookups run in alphabetical id order. If progressBar and toolbar are both absent, the
      // message names progressBar only.
      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      // The generic result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearFilterButton;
      TextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.filterCounterLayout;
      LinearLayout filterCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCounterLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedFiltersCounterTextView;
      TextView selectedFiltersCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersCounterTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires bind's argument to be a
      // LinearLayout.
      return new FragmentEmployeeTransactionsFilterBrandBinding((LinearLayout) rootView,
          applyFiltersButton, brandRecyclerView, clearFilterButton, filterCounterLayout,
          progressBar, selectedFiltersCounterTextView, toolbar);
    }
    // id still holds the failed lookup, so the message names the first missing child in the order
    // above, e.g. "ru.evdenia.mobileapp:id/brandRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers declare nothing and a layout without one of these
    // children fails on its first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
