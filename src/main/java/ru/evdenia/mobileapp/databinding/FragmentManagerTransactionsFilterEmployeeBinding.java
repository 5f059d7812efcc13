/*
 * Collects the employee filter screen's views into final fields so callers reach them without id
 * lookups. inflate builds the tree from its layout and passes the root to bind, which resolves
 * seven ids one after another and throws if any is missing. Callers holding an existing tree call
 * bind directly, and getRoot returns the same LinearLayout that bind received.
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

public final class FragmentManagerTransactionsFilterEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final TextView clearFilterButton;

  /**
   * Found under the id employeeRecyclerView; construction fails if the layout has no view with
   * that id.
   */
  @NonNull
  public final RecyclerView employeeRecyclerView;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentManagerTransactionsFilterEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull TextView clearFilterButton,
      @NonNull RecyclerView employeeRecyclerView, @NonNull LinearLayout filterCounterLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView selectedFiltersCounterTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFilterButton = clearFilterButton;
    this.employeeRecyclerView = employeeRecyclerView;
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

  /**
   * Passes a null parent with no attach, so the root is neither given layout params by a container
   * nor added to one.
   */
  @NonNull
  public static FragmentManagerTransactionsFilterEmployeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerTransactionsFilterEmployeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's root; attaching through addView below
    // instead of through inflate gives the same tree without inflate handing back parent.
    View root = inflater.inflate(R.layout.fragment_manager_transactions_filter_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is a LinearLayout and all seven ids are present beneath it; breaking
   * either ends in an exception rather than a partly bound object.
   */
  @NonNull
  public static FragmentManagerTransactionsFilterEmployeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyFiltersButton;
      // findChildViewById gives null for an id it cannot find, and null is the only result that
      // triggers the break.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearFilterButton;
      TextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.employeeRecyclerView;
      RecyclerView employeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRecyclerView == null) {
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

      // Only reached once the last lookup, toolbar, has succeeded, so every argument here is
      // non-null.
      return new FragmentManagerTransactionsFilterEmployeeBinding((LinearLayout) rootView,
          applyFiltersButton, clearFilterButton, employeeRecyclerView, filterCounterLayout,
          progressBar, selectedFiltersCounterTextView, toolbar);
    }
    // id holds whichever lookup broke out, so the message names the first missing view; a layout
    // lacking both progressBar and toolbar reports only progressBar, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
