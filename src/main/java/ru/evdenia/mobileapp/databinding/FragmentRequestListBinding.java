/*
 * Keeps typed references to the eleven required views of the fragment_request_list layout, among
 * them a RecyclerView, an EditText, two ProgressBars and a Toolbar. Both inflate overloads inflate
 * the layout and pass its root to bind. bind checks each child ID in turn and calls the private
 * constructor only when all are found, so every public field of a built instance is non-null. The
 * root is a LinearLayout, reached through getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentRequestListBinding implements ViewBinding {
  /**
   * Kept private, so getRoot exposes it with the narrower LinearLayout type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ImageView clearSearchInputButton;

  @NonNull
  public final Button createRequestButton;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final TextView orderByTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a LinearLayout, so the view with this ID must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout requestsFilterButton;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView selectedFiltersCountTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and that is what lets every field be
   * marked non-null.
   */
  private FragmentRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull ImageView clearSearchInputButton,
      @NonNull Button createRequestButton, @NonNull TextView emptyResultTextView,
      @NonNull TextView orderByTextView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout requestsFilterButton, @NonNull RecyclerView requestsRecyclerView,
      @NonNull EditText searchInput, @NonNull TextView selectedFiltersCountTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.clearSearchInputButton = clearSearchInputButton;
    this.createRequestButton = createRequestButton;
    this.emptyResultTextView = emptyResultTextView;
    this.orderByTextView = orderByTextView;
    this.progressBar = progressBar;
    this.requestsFilterButton = requestsFilterButton;
    this.requestsRecyclerView = requestsRecyclerView;
    this.searchInput = searchInput;
    this.selectedFiltersCountTextView = selectedFiltersCountTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root itself rather than parent, and
    // bind casts that root to LinearLayout. parent is still used to build layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order and stop at the first miss. For example, if searchInput is
    // absent, id still holds R.id.searchInput when the block is left, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
        break missingId;
      }

      id = R.id.createRequestButton;
      Button createRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createRequestButton == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.orderByTextView;
      TextView orderByTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderByTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestsFilterButton;
      LinearLayout requestsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsFilterButton == null) {
        break missingId;
      }

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.selectedFiltersCountTextView;
      TextView selectedFiltersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersCountTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all eleven lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentRequestListBinding((LinearLayout) rootView, bottomProgressBar,
          clearSearchInputButton, createRequestButton, emptyResultTextView, orderByTextView,
          progressBar, requestsFilterButton, requestsRecyclerView, searchInput,
          selectedFiltersCountTextView, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
