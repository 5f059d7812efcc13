/*
 * Binds the delivery fuel description layout: a CardView root with a title text view, a
 * full-description container and a toggle text view, each exposed as a final public field. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent and passes the
 * root to bind. bind finds the three children and returns the holder, or throws if one is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class LayoutDeliveryFuelDescriptionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the given root to CardView, so a layout
   * with another top-level type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView deliveryTitleTextView;

  @NonNull
  public final LinearLayoutCompat layoutFullDescription;

  @NonNull
  public final MaterialTextView toggleButtonTextView;

  private LayoutDeliveryFuelDescriptionBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView deliveryTitleTextView,
      @NonNull LinearLayoutCompat layoutFullDescription,
      @NonNull MaterialTextView toggleButtonTextView) {
    this.rootView = rootView;
    this.deliveryTitleTextView = deliveryTitleTextView;
    this.layoutFullDescription = layoutFullDescription;
    this.toggleButtonTextView = toggleButtonTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryFuelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryFuelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachment stays
    // false so the call returns the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_delivery_fuel_description, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryFuelDescriptionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deliveryTitleTextView;
      MaterialTextView deliveryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTextView == null) {
        break missingId;
      }

      id = R.id.layoutFullDescription;
      LinearLayoutCompat layoutFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullDescription == null) {
        break missingId;
      }

      id = R.id.toggleButtonTextView;
      MaterialTextView toggleButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonTextView == null) {
        break missingId;
      }

      return new LayoutDeliveryFuelDescriptionBinding((CardView) rootView, deliveryTitleTextView,
          layoutFullDescription, toggleButtonTextView);
    }
    // id still holds the ID whose lookup failed; if only toggleButtonTextView is absent, the first
    // two lookups pass and the message ends with a resource name like ...:id/toggleButtonTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
