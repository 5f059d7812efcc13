/*
 * Binds the item_notification layout, a CardView root that holds a LinearLayout, a button and
 * three text fields. Inflation goes through the inflate overloads into bind. bind finds all five
 * children by ID, casts the root to CardView and constructs the binding, or throws
 * NullPointerException naming the first ID that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView notificationBodyTextView;

  @NonNull
  public final TextView notificationHeaderTextView;

  /**
   * Unlike the other container fields in these bindings, this is a real descendant found by ID,
   * not the root; the root here is the CardView returned by getRoot.
   */
  @NonNull
  public final LinearLayout notificationItem;

  @NonNull
  public final TextView notificationTimeTextView;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull Button detailsButton,
      @NonNull TextView notificationBodyTextView, @NonNull TextView notificationHeaderTextView,
      @NonNull LinearLayout notificationItem, @NonNull TextView notificationTimeTextView) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.notificationBodyTextView = notificationBodyTextView;
    this.notificationHeaderTextView = notificationHeaderTextView;
    this.notificationItem = notificationItem;
    this.notificationTimeTextView = notificationTimeTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build LayoutParams for the CardView.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every child is looked up before the CardView cast in the return statement. So a root of
    // another type that has all five IDs still fails, with ClassCastException.
    missingId: {
      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.notificationBodyTextView;
      TextView notificationBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyTextView == null) {
        break missingId;
      }

      id = R.id.notificationHeaderTextView;
      TextView notificationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTextView == null) {
        break missingId;
      }

      id = R.id.notificationItem;
      // findChildViewById is generic, so the result is cast to the declared LinearLayout type. A
      // view with this ID but of another type throws ClassCastException here rather than producing
      // a missing-ID error.
      LinearLayout notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.notificationTimeTextView;
      TextView notificationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeTextView == null) {
        break missingId;
      }

      return new ItemNotificationBinding((CardView) rootView, detailsButton,
          notificationBodyTextView, notificationHeaderTextView, notificationItem,
          notificationTimeTextView);
    }
    // Reached only by a break, with id set to the failed lookup. For example, a layout without
    // detailsButton reports the name of R.id.detailsButton, and the other four IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
