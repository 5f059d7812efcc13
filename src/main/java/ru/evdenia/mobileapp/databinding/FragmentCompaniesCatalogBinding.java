/*
 * Binds the catalog layout, rooted in a LinearLayout, to seven typed views: a list, a search field
 * with its input layout, a toolbar, a progress bar and two text views. Callers either use an
 * inflate overload or pass an inflated root to bind. In both cases bind resolves the IDs in a
 * fixed order and builds the object only when all seven were found.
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

public final class FragmentCompaniesCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tryEnterNameTextView;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private FragmentCompaniesCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityRecyclerView, @NonNull TextView noResultTextView,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tryEnterNameTextView) {
    this.rootView = rootView;
    this.cityRecyclerView = cityRecyclerView;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.toolbar = toolbar;
    this.tryEnterNameTextView = tryEnterNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaniesCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflating so the returned view is the layout root that
    // bind casts; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_companies_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, skipping the return. For example, if progressBar is missing, id equals
    // R.id.progressBar and searchEditText and the later IDs are never checked, so only the first
    // gap is reported.
    missingId: {
      id = R.id.cityRecyclerView;
      // If a view with this ID exists but is not a RecyclerView, this assignment throws
      // ClassCastException instead of reaching the missing-ID path.
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryEnterNameTextView;
      TextView tryEnterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryEnterNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentCompaniesCatalogBinding((LinearLayout) rootView, cityRecyclerView,
          noResultTextView, progressBar, searchEditText, searchInputLayout, toolbar,
          tryEnterNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
