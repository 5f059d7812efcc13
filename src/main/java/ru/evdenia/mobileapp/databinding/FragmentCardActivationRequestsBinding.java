/*
 * Binds the fragment_card_activation_requests layout: a RelativeLayout holding a toolbar, a
 * ProgressBar and a RecyclerView of activation requests. inflate builds the tree and forwards its
 * root to bind. bind resolves the three ids in order and builds the instance only if all are
 * present; otherwise it throws, naming the first absent id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentCardActivationRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activationRequestsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCardActivationRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activationRequestsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activationRequestsRecyclerView = activationRequestsRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardActivationRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardActivationRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false: parent only supplies layout params, and the addView below
    // attaches the root once when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_activation_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardActivationRequestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.activationRequestsRecyclerView;
      RecyclerView activationRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activationRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Success path; the cast needs the root passed to bind to be a RelativeLayout, or it throws
      // ClassCastException.
      return new FragmentCardActivationRequestsBinding((RelativeLayout) rootView,
          activationRequestsRecyclerView, progressBar, toolbar);
    }
    // For example, a layout without the progressBar id passes the first lookup and fails the
    // second, so the message names progressBar, not toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
