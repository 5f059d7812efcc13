/*
 * Binds the account choice screen, whose root is a LinearLayout holding a RecyclerView, a button,
 * a TextView, a FrameLayout and an AppCompat Toolbar. The inflate overloads create the root and
 * pass it to bind, and bind can also be used on an existing root. bind resolves the five children
 * in declaration order and stops at the first one missing, throwing with its resource name. A
 * built instance therefore has every field set and is tied to one view tree.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentAccountChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final Button addAccountButton;

  @NonNull
  public final TextView logoutLinkTextView;

  /**
   * Declared as FrameLayout, so the view with this ID must be a FrameLayout or a subclass of it,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar, and the
   * layout's class must match for the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentAccountChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull Button addAccountButton,
      @NonNull TextView logoutLinkTextView, @NonNull FrameLayout progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.addAccountButton = addAccountButton;
    this.logoutLinkTextView = logoutLinkTextView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The later addView is the only place it gets attached.
    View root = inflater.inflate(R.layout.fragment_account_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountChoiceBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // If accountsRecyclerView and toolbar are both absent, the exception names
    // accountsRecyclerView, because the lookups run in this order and the block ends at the first
    // null.
    missingId: {
      id = R.id.accountsRecyclerView;
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.addAccountButton;
      Button addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.logoutLinkTextView;
      TextView logoutLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutLinkTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new FragmentAccountChoiceBinding((LinearLayout) rootView, accountsRecyclerView,
          addAccountButton, logoutLinkTextView, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
