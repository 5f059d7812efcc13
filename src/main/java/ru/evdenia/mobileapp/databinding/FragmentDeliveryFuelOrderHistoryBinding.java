/*
 * Wraps the view tree of the fuel order history layout so callers get typed, non-null references
 * to its six named children. Either inflate overload builds the tree and hands it to bind. bind
 * looks up every child by id and throws a NullPointerException naming the first absent one; if all
 * are found, it passes the root and children to the private constructor.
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

/**
 * Instances are created only through bind, so every field is assigned once and holds a view from
 * the same tree as rootView.
 */
public final class FragmentDeliveryFuelOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Taken from R.id.create_order_button; the field name is its camel-case form.
   */
  @NonNull
  public final Button createOrderButton;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDeliveryFuelOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull Button createOrderButton,
      @NonNull TextView emptyResultTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView requestsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.createOrderButton = createOrderButton;
    this.emptyResultTextView = emptyResultTextView;
    this.progressBar = progressBar;
    this.requestsRecyclerView = requestsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFuelOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFuelOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which is what
    // bind expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_delivery_fuel_order_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFuelOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.create_order_button;
      Button createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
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

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentDeliveryFuelOrderHistoryBinding((LinearLayout) rootView, bottomProgressBar,
          createOrderButton, emptyResultTextView, progressBar, requestsRecyclerView, toolbar);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name, so a missing toolbar yields a message ending in the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
