/*
 * Binds the fragment_manager_transactions_filter_car layout, a LinearLayout root with seven
 * required views including carRecyclerView, applyFiltersButton and toolbar. inflate builds the
 * tree from the layout and passes its root to bind. bind resolves each id in turn, then returns a
 * binding whose final fields all point at real views, or throws NullPointerException naming the
 * first absent id. Callers get instances only through inflate or bind, since the constructor is
 * private.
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

public final class FragmentManagerTransactionsFilterCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final RecyclerView carRecyclerView;

  /**
   * Typed as TextView, so whatever the layout declares under clearFilterButton must be a TextView
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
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
   * bind's final call must pass views in this order; a swap between the two TextView parameters
   * would go unnoticed by the compiler.
   */
  private FragmentManagerTransactionsFilterCarBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull RecyclerView carRecyclerView,
      @NonNull TextView clearFilterButton, @NonNull LinearLayout filterCounterLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView selectedFiltersCounterTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.carRecyclerView = carRecyclerView;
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
  public static FragmentManagerTransactionsFilterCarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerTransactionsFilterCarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to size the root from the layout's params; attachToRoot
    // stays false, so the layout root is what inflate returns. With attachToParent true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_manager_transactions_filter_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after any attach, leaving the inflated root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManagerTransactionsFilterCarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The first failed lookup ends the scan: with carRecyclerView and progressBar both missing,
    // only carRecyclerView appears in the message, because it is checked earlier.
    missingId: {
      id = R.id.applyFiltersButton;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.carRecyclerView;
      RecyclerView carRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carRecyclerView == null) {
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

      // Only reached when all seven children exist; the root cast happens here, so a
      // non-LinearLayout root fails with ClassCastException at this point.
      return new FragmentManagerTransactionsFilterCarBinding((LinearLayout) rootView,
          applyFiltersButton, carRecyclerView, clearFilterButton, filterCounterLayout, progressBar,
          selectedFiltersCounterTextView, toolbar);
    }
    // id was last set just before the lookup that broke out, so its resource name identifies the
    // missing view; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
