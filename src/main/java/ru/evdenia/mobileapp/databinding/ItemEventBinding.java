/*
 * Ties the views of the item_event layout, whose root is a ConstraintLayout, to typed fields: two
 * image views, three text views and a plain View. inflate creates the tree and passes it to bind.
 * bind finds each child by id and only then builds the binding through the private constructor, so
 * all fields of a returned instance are non-null. No public field refers to the root; getRoot is
 * the only way to reach it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventLogo;

  @NonNull
  public final TextView eventStatus;

  /**
   * Typed as View, so any kind of view that carries R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView eventDate, @NonNull TextView eventDescription, @NonNull ImageView eventLogo,
      @NonNull TextView eventStatus, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventLogo = eventLogo;
    this.eventStatus = eventStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root for bind; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventLogo;
      ImageView eventLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo == null) {
        break missingId;
      }

      id = R.id.eventStatus;
      TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.view;
      // No type narrows this result, so this lookup fails only when no descendant has the id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a missing child is reported before a root
      // that is not a ConstraintLayout, which throws ClassCastException.
      return new ItemEventBinding((ConstraintLayout) rootView, backButton, eventDate,
          eventDescription, eventLogo, eventStatus, view);
    }
    // id holds the id of the failed lookup, for example R.id.eventLogo if backButton, eventDate
    // and eventDescription were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
