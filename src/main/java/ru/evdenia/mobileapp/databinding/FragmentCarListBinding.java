/*
 * Binds the fragment_car_list layout: a LinearLayout root holding a toolbar, a search input with
 * its clear control, a RecyclerView of cars, two progress bars and a text view for empty results.
 * inflate builds the tree and calls bind, which looks up seven ids under the root and builds the
 * instance only when every one is found. The fields never change after that. Callers use getRoot
 * as the fragment's view and reach each widget through its public field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final RecyclerView carRecyclerView;

  @NonNull
  public final ImageView clearSearchInputButton;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCarListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull RecyclerView carRecyclerView,
      @NonNull ImageView clearSearchInputButton, @NonNull TextView emptyResultTextView,
      @NonNull ProgressBar progressBar, @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.carRecyclerView = carRecyclerView;
    this.clearSearchInputButton = clearSearchInputButton;
    this.emptyResultTextView = emptyResultTextView;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no layout params come from a container, and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. The third argument stays false,
    // so the root is added at most once, by the addView call below, and only when attachToParent
    // is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomProgressBar;
      // findChildViewById is generic, so the assigned type decides the cast: a view under this id
      // that is not a ProgressBar throws ClassCastException here instead of giving null.
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.carRecyclerView;
      RecyclerView carRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentCarListBinding((LinearLayout) rootView, bottomProgressBar, carRecyclerView,
          clearSearchInputButton, emptyResultTextView, progressBar, searchInput, toolbar);
    }
    // For example, if searchInput is absent, id still holds R.id.searchInput, and the message ends
    // with that id's resource name, in the package:id/searchInput form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
