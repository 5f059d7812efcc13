/*
 * Maps the fragment_manager_cards_filter_employee layout onto a set of final, typed view fields.
 * The inflate overloads create the view tree from the layout and finish through bind. Callers
 * holding an existing tree may also call bind directly. bind walks through seven required ids and
 * either constructs the binding or throws for the first id it cannot find. Nothing changes after
 * construction, so the binding stays tied to the tree it was made from.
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

public final class FragmentManagerCardsFilterEmployeeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind guarantees it is a LinearLayout, and any
   * other root type throws before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final TextView clearFilterButton;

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

  /**
   * Reachable only from bind once every required child has been found, so none of the fields can
   * be null.
   */
  private FragmentManagerCardsFilterEmployeeBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentManagerCardsFilterEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root comes back detached, and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerCardsFilterEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind expects. When a
    // parent is given it only supplies layout params, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_manager_cards_filter_employee, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerCardsFilterEmployeeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed.
    // Example: if clearFilterButton and progressBar are both absent, clearFilterButton is
    // reported, because it is looked up first.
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

      id = R.id.employeeRecyclerView;
      // A view with this id but not a RecyclerView throws ClassCastException at this assignment
      // instead of breaking out.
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

      // Only reached after all seven views were found; the cast here needs the root to be a
      // LinearLayout.
      return new FragmentManagerCardsFilterEmployeeBinding((LinearLayout) rootView,
          applyFiltersButton, clearFilterButton, employeeRecyclerView, filterCounterLayout,
          progressBar, selectedFiltersCounterTextView, toolbar);
    }
    // getResourceName produces the package:type/entry name of the failed id, so the message
    // identifies the view without decoding a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
