/*
 * Gives typed access to a search result row: a title TextView, a description TextView and the root
 * LinearLayout. Callers inflate through either inflate overload or pass an existing view to bind.
 * Either way, bind verifies both text views exist under the root and then builds the binding. A
 * missing view raises a NullPointerException whose message carries its resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemSearchPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Holds the same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemSearchPlace;

  @NonNull
  public final TextView titleTextView;

  private ItemSearchPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout itemSearchPlace,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemSearchPlace = itemSearchPlace;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching sizes the root with parent's layout params but keeps the
    // item root as the inflated result.
    View root = inflater.inflate(R.layout.item_search_place, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The description is looked up before the title. If the description exists but the title does
    // not, id ends as R.id.titleTextView and the message names it.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, ahead of the title
      // lookup.
      LinearLayout itemSearchPlace = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemSearchPlaceBinding((LinearLayout) rootView, descriptionTextView,
          itemSearchPlace, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
