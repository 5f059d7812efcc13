/*
 * Keeps typed references to the seven required views of the fragment_search_city layout, among
 * them a RecyclerView, a TextInputLayout, a TextInputEditText and two TextViews. The inflate
 * overloads produce the tree and hand it to bind. bind resolves each child by ID in field-name
 * order and throws on the first one missing. Otherwise it builds the instance through the private
 * constructor, and getRoot returns the top LinearLayout.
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

public final class FragmentSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * searchEditText and searchInputLayout are looked up separately by ID, so both need their own ID
   * in the layout whatever their nesting.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tryEnterNameTextView;

  private FragmentSearchCityBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view instead of parent, which bind
    // casts. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if the layout has no tryEnterNameTextView, the six earlier lookups succeed and
    // id is left at R.id.tryEnterNameTextView for the message.
    missingId: {
      id = R.id.cityRecyclerView;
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

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchCityBinding((LinearLayout) rootView, cityRecyclerView,
          noResultTextView, progressBar, searchEditText, searchInputLayout, toolbar,
          tryEnterNameTextView);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
