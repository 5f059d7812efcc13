/*
 * Holds typed references to the views of the fragment_manager_cards_filter_department layout so a
 * caller avoids repeated id lookups. Each inflate overload turns that layout into a view tree and
 * delegates to bind, which can also wrap a tree inflated by other means. bind checks the seven
 * required children in turn and builds the binding only if all are found. Otherwise it throws
 * naming the first absent id. The fields are final and set only by the private constructor.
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

public final class FragmentManagerCardsFilterDepartmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; this holds because bind casts the root before
   * constructing, and a different root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final RecyclerView departmentsRecyclerView;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentManagerCardsFilterDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull TextView clearFilterButton,
      @NonNull RecyclerView departmentsRecyclerView, @NonNull LinearLayout filterCounterLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView selectedFiltersCounterTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFilterButton = clearFilterButton;
    this.departmentsRecyclerView = departmentsRecyclerView;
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
  public static FragmentManagerCardsFilterDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerCardsFilterDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. The
    // parent, if any, still provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_manager_cards_filter_department, parent, false);
    // A true flag with a null parent fails at parent.addView, so pass a parent whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerCardsFilterDepartmentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // When both departmentsRecyclerView and toolbar are absent, the lookup order means the break
    // happens at departmentsRecyclerView, so only that id is reported.
    missingId: {
      id = R.id.applyFiltersButton;
      // The generic lookup is cast to Button on assignment. An id that resolves to a view of an
      // unrelated class throws ClassCastException, not the exception below.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearFilterButton;
      TextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.departmentsRecyclerView;
      RecyclerView departmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (departmentsRecyclerView == null) {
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

      // Reached only when all seven lookups succeeded; the root cast here also requires a
      // LinearLayout root.
      return new FragmentManagerCardsFilterDepartmentBinding((LinearLayout) rootView,
          applyFiltersButton, clearFilterButton, departmentsRecyclerView, filterCounterLayout,
          progressBar, selectedFiltersCounterTextView, toolbar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
