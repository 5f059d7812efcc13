/*
 * Binds the five required children of the fragment_manager_cards_filter_status layout, plus its
 * root, to final typed fields. Both inflate overloads build the tree and finish with bind, which
 * can also bind a tree inflated elsewhere. bind checks each id in order and throws for the first
 * one absent. Otherwise it constructs the immutable binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentManagerCardsFilterStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws before
   * an instance exists.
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
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after all five lookups found their views.
   */
  private FragmentManagerCardsFilterStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull TextView clearFilterButton,
      @NonNull LinearLayout filterCounterLayout, @NonNull RecyclerView statusRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFilterButton = clearFilterButton;
    this.filterCounterLayout = filterCounterLayout;
    this.statusRecyclerView = statusRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerCardsFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the detached root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerCardsFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_manager_cards_filter_status, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerCardsFilterStatusBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // id holds the value being tried when a lookup fails. With both filterCounterLayout and
    // toolbar absent, filterCounterLayout is reported, since it is checked first.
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

      id = R.id.statusRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must also be a LinearLayout for
      // this cast.
      return new FragmentManagerCardsFilterStatusBinding((LinearLayout) rootView, applyFiltersButton,
          clearFilterButton, filterCounterLayout, statusRecyclerView, toolbar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
