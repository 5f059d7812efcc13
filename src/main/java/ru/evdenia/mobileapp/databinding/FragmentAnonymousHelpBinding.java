/*
 * Holds typed references to the fragment_anonymous_help layout: two version text views, a back
 * ImageView, a call TextView, a LinearLayout used as a button, and a toolbar built from a
 * FrameLayout with a title TextView, all under a LinearLayout root. Calling inflate creates the
 * views and passes the root to bind. bind resolves the seven children in the same order as the
 * constructor parameters. It returns a binding only when all seven exist, and otherwise throws,
 * naming the first missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentAnonymousHelpBinding implements ViewBinding {
  /**
   * The private root is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView callServiceButton;

  @NonNull
  public final LinearLayout downloadAppInstructionButton;

  @NonNull
  public final TextView petrolPayVersionTextView;

  /**
   * The toolbar here is a plain FrameLayout, not a Toolbar widget, and its title is the separate
   * toolbarTitle view.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Because the constructor is private, a binding exists only once bind has found every child.
   */
  private FragmentAnonymousHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull ImageView backButton,
      @NonNull TextView callServiceButton, @NonNull LinearLayout downloadAppInstructionButton,
      @NonNull TextView petrolPayVersionTextView, @NonNull FrameLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.backButton = backButton;
    this.callServiceButton = callServiceButton;
    this.downloadAppInstructionButton = downloadAppInstructionButton;
    this.petrolPayVersionTextView = petrolPayVersionTextView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonymousHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the root is neither given container
    // layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonymousHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; when attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_anonymous_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonymousHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run top to bottom and stop at the first null; for example, with appVersionTextView
    // and backButton found but callServiceButton missing, id holds R.id.callServiceButton when
    // control reaches the throw.
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callServiceButton;
      TextView callServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (callServiceButton == null) {
        break missingId;
      }

      id = R.id.downloadAppInstructionButton;
      LinearLayout downloadAppInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAppInstructionButton == null) {
        break missingId;
      }

      id = R.id.petrolPayVersionTextView;
      TextView petrolPayVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (petrolPayVersionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this ID must be a FrameLayout, or a subclass of it, for the cast implied by
      // the assignment.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type that getRoot returns.
      return new FragmentAnonymousHelpBinding((LinearLayout) rootView, appVersionTextView,
          backButton, callServiceButton, downloadAppInstructionButton, petrolPayVersionTextView,
          toolbar, toolbarTitle);
    }
    // The message carries the resource name in package:type/entry form, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
