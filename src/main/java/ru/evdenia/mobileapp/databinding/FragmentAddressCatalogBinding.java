/*
 * Gives typed access to the fragment_address_catalog layout: a search field with its input layout,
 * a RecyclerView, a progress bar, three text views and a toolbar under a LinearLayout root.
 * inflate creates the tree from the layout resource and, if asked, adds it to a parent, then
 * passes it to bind. bind looks up the eight children one at a time, in the same order as the
 * constructor parameters. It returns an instance only when all eight exist, and otherwise throws,
 * naming the first absent one. All view fields are public and final, so callers read them directly
 * and cannot replace them.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentAddressCatalogBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the inflated LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never changes, so one binding always
   * refers to the same view tree.
   */
  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final TextView smsSentToPhoneTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tryEnterNameTextView;

  /**
   * The constructor is private, so a binding exists only after bind has found all eight child
   * views.
   */
  private FragmentAddressCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull TextView noResultTextView,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout, @NonNull TextView smsSentToPhoneTextView,
      @NonNull Toolbar toolbar, @NonNull TextView tryEnterNameTextView) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.smsSentToPhoneTextView = smsSentToPhoneTextView;
    this.toolbar = toolbar;
    this.tryEnterNameTextView = tryEnterNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root view itself; when attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_address_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attaching, so both inflate paths give bind the same root view.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup that returns null breaks straight to the throw after this block, so later views
    // are not searched. If addressRecyclerView, noResultTextView and progressBar are found but
    // searchEditText is missing, id is R.id.searchEditText when the throw runs.
    missingId: {
      id = R.id.addressRecyclerView;
      // ViewBindings.findChildViewById looks among rootView's descendants, not at rootView itself,
      // and yields null when no view carries this ID.
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.noResultTextView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.smsSentToPhoneTextView;
      TextView smsSentToPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsSentToPhoneTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all eight IDs resolved.
      id = R.id.tryEnterNameTextView;
      TextView tryEnterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryEnterNameTextView == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout, matching the field type and the covariant
      // return of getRoot.
      return new FragmentAddressCatalogBinding((LinearLayout) rootView, addressRecyclerView,
          noResultTextView, progressBar, searchEditText, searchInputLayout,
          smsSentToPhoneTextView, toolbar, tryEnterNameTextView);
    }
    // The message uses the resource name in package:type/entry form instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
