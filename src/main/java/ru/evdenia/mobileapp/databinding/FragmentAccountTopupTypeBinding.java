/*
 * Binds the account top-up type screen, whose root is a FrameLayout holding three buttons, a
 * RelativeLayout, a title TextView and an AppCompat Toolbar. The inflate overloads create the root
 * and hand it to bind, and bind also accepts a root inflated elsewhere. bind resolves the six
 * children by ID in declaration order and builds the binding only when all are present. Otherwise
 * it throws with the first missing ID's resource name. The fields are final and refer to views
 * inside the one root they were found in.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentAccountTopupTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button billHistoryButton;

  /**
   * Must be a RelativeLayout or a subclass of it. A view of another class under this ID makes the
   * typed lookup throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Button createBillButton;

  @NonNull
  public final Button onlinePaymentButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The AndroidX AppCompat Toolbar class, which the layout must use under this ID for the lookup
   * to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentAccountTopupTypeBinding(@NonNull FrameLayout rootView,
      @NonNull Button billHistoryButton, @NonNull RelativeLayout content,
      @NonNull Button createBillButton, @NonNull Button onlinePaymentButton,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.billHistoryButton = billHistoryButton;
    this.content = content;
    this.createBillButton = createBillButton;
    this.onlinePaymentButton = onlinePaymentButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountTopupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountTopupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be taken from it.
    // Attaching is left to addView, which keeps bind working on the same tree in both cases.
    View root = inflater.inflate(R.layout.fragment_account_topup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountTopupTypeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Checks run billHistoryButton, content, createBillButton, onlinePaymentButton, titleTextView,
    // toolbar. If content and toolbar are both missing, content is reported, since control leaves
    // the block at the first null.
    missingId: {
      id = R.id.billHistoryButton;
      // findChildViewById searches rootView's descendants, not rootView itself, so the root's own
      // ID never satisfies these lookups.
      Button billHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createBillButton;
      Button createBillButton = ViewBindings.findChildViewById(rootView, id);
      if (createBillButton == null) {
        break missingId;
      }

      id = R.id.onlinePaymentButton;
      Button onlinePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated or supplied root is not a
      // FrameLayout.
      return new FragmentAccountTopupTypeBinding((FrameLayout) rootView, billHistoryButton, content,
          createBillButton, onlinePaymentButton, titleTextView, toolbar);
    }
    // Takes the ID from the lookup that returned null, because id is reassigned before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
