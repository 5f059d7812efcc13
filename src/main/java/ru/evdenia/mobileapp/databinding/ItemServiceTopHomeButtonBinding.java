/*
 * Binds a home-screen service tile: a Button, title and description TextViews, and the root
 * LinearLayout. Both inflate overloads inflate the layout and call bind. bind checks the three
 * children in a fixed order, casts the root, and builds the binding. The first child not found
 * stops the call with a NullPointerException that carries its resource name, and later children
 * are not searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemServiceTopHomeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The same LinearLayout as rootView, since bind stores one cast root in both.
   */
  @NonNull
  public final LinearLayout itemServiceTopHomeButton;

  @NonNull
  public final TextView titleTextView;

  private ItemServiceTopHomeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout itemServiceTopHomeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionTextView = descriptionTextView;
    this.itemServiceTopHomeButton = itemServiceTopHomeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTopHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTopHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root parent-based layout params and keeps the
    // returned view as the tile root.
    View root = inflater.inflate(R.layout.item_service_top_home_button, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTopHomeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is button, then description, then title, with id updated before each lookup. If
    // the button exists but the description does not, id stays R.id.descriptionTextView and
    // titleTextView is never looked up.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the first two
      // lookups succeed but before the title is checked.
      LinearLayout itemServiceTopHomeButton = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemServiceTopHomeButtonBinding((LinearLayout) rootView, button,
          descriptionTextView, itemServiceTopHomeButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
