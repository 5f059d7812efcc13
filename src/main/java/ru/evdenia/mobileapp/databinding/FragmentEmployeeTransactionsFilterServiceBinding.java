/*
 * Binds the fragment_employee_transactions_filter_service layout to typed fields. The inflate
 * overloads create the view tree and hand its root to bind. bind can also be called directly on a
 * root already inflated from this layout. bind looks up each required child by id and passes them
 * to the private constructor, and getRoot returns the LinearLayout at the top. Because bind is the
 * only caller of the constructor and stops at the first missing child, no public field of an
 * existing instance is null.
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

public final class FragmentEmployeeTransactionsFilterServiceBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout; it is private and reached only through
   * getRoot, which returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can be obtained only through bind, which calls this only after every
   * lookup has returned a view.
   */
  private FragmentEmployeeTransactionsFilterServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull TextView clearFilterButton,
      @NonNull LinearLayout filterCounterLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedFiltersCounterTextView,
      @NonNull RecyclerView serviceRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFilterButton = clearFilterButton;
    this.filterCounterLayout = filterCounterLayout;
    this.progressBar = progressBar;
    this.selectedFiltersCounterTextView = selectedFiltersCounterTextView;
    this.serviceRecyclerView = serviceRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must place getRoot in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentEmployeeTransactionsFilterServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionsFilterServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters, but attachment is always
    // false so the call returns the new root rather than parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_employee_transactions_filter_service, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTransactionsFilterServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null one jumps past the block, so only the
    // first missing view is reported; if clearFilterButton is absent, id still holds
    // R.id.clearFilterButton when the break lands below.
    missingId: {
      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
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

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view whose top element is another type fails with
      // ClassCastException, even after all children were found.
      return new FragmentEmployeeTransactionsFilterServiceBinding((LinearLayout) rootView,
          applyFiltersButton, clearFilterButton, filterCounterLayout, progressBar,
          selectedFiltersCounterTextView, serviceRecyclerView, toolbar);
    }
    // getResourceName turns the integer id left by the failed lookup into a name of the form
    // package:id/clearFilterButton, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
