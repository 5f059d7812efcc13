/*
 * Provides typed, final view fields for the fragment_manager_cards_filter_service layout. Either
 * inflate overload builds the tree from that layout and ends by calling bind, which also works on
 * a tree from another source. bind looks up seven required children and creates the binding only
 * when all exist. Otherwise it throws for the first missing id. Because the constructor is private
 * and the fields final, every instance is fully bound.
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

public final class FragmentManagerCardsFilterServiceBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts it to LinearLayout before construction, so a root of any
   * other class fails there.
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
   * Called only by bind once every lookup returned a view, which keeps all fields non-null.
   */
  private FragmentManagerCardsFilterServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull TextView clearFilterButton,
      @NonNull LinearLayout filterCounterLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedFiltersCounterTextView, @NonNull RecyclerView serviceRecyclerView,
      @NonNull Toolbar toolbar) {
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

  @NonNull
  public static FragmentManagerCardsFilterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerCardsFilterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs. The parent, when
    // present, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_manager_cards_filter_service, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerCardsFilterServiceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the failed view. If both
    // progressBar and serviceRecyclerView are absent, progressBar is named because it comes
    // earlier.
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
      // Assigning to a RecyclerView variable casts the result, so a matching id on a view of
      // another class throws ClassCastException, not the missing-view error.
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all seven lookups; the cast here requires the root to be a
      // LinearLayout.
      return new FragmentManagerCardsFilterServiceBinding((LinearLayout) rootView, applyFiltersButton,
          clearFilterButton, filterCounterLayout, progressBar, selectedFiltersCounterTextView,
          serviceRecyclerView, toolbar);
    }
    // The qualified package:type/entry name from getResourceName identifies the failed view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
