/*
 * Wraps the offer-list layout, a LinearLayout root with a contact button, an empty-result panel
 * and text, an offers list, a view under the progressBar ID and a toolbar, in a holder of final
 * fields. inflate builds the view tree and hands the root to bind, which resolves the six views by
 * ID in a fixed order. If any is absent, bind throws with that view's resource name, and no holder
 * is built.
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

public final class FragmentOfferListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactUsButton;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final TextView progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and supplies views it has already checked against null.
   */
  private FragmentOfferListBinding(@NonNull LinearLayout rootView, @NonNull Button contactUsButton,
      @NonNull LinearLayout emptyResultLayout, @NonNull TextView emptyResultTextView,
      @NonNull RecyclerView offersRecyclerView, @NonNull TextView progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.emptyResultLayout = emptyResultLayout;
    this.emptyResultTextView = emptyResultTextView;
    this.offersRecyclerView = offersRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_offer_list, parent, false);
    // A null parent with attachToParent true fails on this call, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.contactUsButton;
      // The found view is cast to the declared local type, so a view of another class under this
      // ID throws ClassCastException here rather than giving null.
      Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.emptyResultLayout;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TextView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a LinearLayout for this
      // cast to pass.
      return new FragmentOfferListBinding((LinearLayout) rootView, contactUsButton,
          emptyResultLayout, emptyResultTextView, offersRecyclerView, progressBar, toolbar);
    }
    // id is the last ID assigned before the break, so the message names exactly the view that was
    // not found, e.g. offersRecyclerView when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
