/*
 * Inflates fragment_request_filter_chooser and binds its LinearLayout root to five required
 * children: a Button, a TextView, a ProgressBar, a RecyclerView and a Toolbar. Both inflate
 * overloads end in bind. bind finds each child by id in order and throws on the first one absent,
 * so a returned instance holds five non-null views.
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

public final class FragmentRequestFilterChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyPreparedFiltersButton;

  @NonNull
  public final TextView clearFilterLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView requestTypesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRequestFilterChooserBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyPreparedFiltersButton, @NonNull TextView clearFilterLink,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView requestTypesRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyPreparedFiltersButton = applyPreparedFiltersButton;
    this.clearFilterLink = clearFilterLink;
    this.progressBar = progressBar;
    this.requestTypesRecyclerView = requestTypesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFilterChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not parent. parent still supplies layout
    // params and receives the root through addView, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_request_filter_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFilterChooserBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.applyPreparedFiltersButton;
      Button applyPreparedFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPreparedFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearFilterLink;
      TextView clearFilterLink = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterLink == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups stop at the first null. With both requestTypesRecyclerView and toolbar missing,
      // only requestTypesRecyclerView is named.
      id = R.id.requestTypesRecyclerView;
      RecyclerView requestTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout, even when all
      // five children were found.
      return new FragmentRequestFilterChooserBinding((LinearLayout) rootView,
          applyPreparedFiltersButton, clearFilterLink, progressBar, requestTypesRecyclerView,
          toolbar);
    }
    // getResourceName yields package:type/entry. For example, a missing progressBar gives a
    // message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
