/*
 * Binds the shimmer_card layout: under a CardView root, bind finds a card number text and two
 * LinearLayouts. inflate creates the root unattached, adds it to the parent only when asked, then
 * calls bind. The child IDs match those in ShimmerBarcodeLinesBinding, and only the root type
 * differs.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Child layout found by ID, not the root.
   */
  @NonNull
  public final LinearLayout frontSideCardLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private ShimmerCardBinding(@NonNull CardView rootView, @NonNull TextView cardNumberText,
      @NonNull LinearLayout frontSideCardLayout, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.cardNumberText = cardNumberText;
    this.frontSideCardLayout = frontSideCardLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_card, parent, false);
    // A null parent here throws when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run cardNumberText, frontSideCardLayout, linearLayout; id is updated first each
      // time, so the exception names the first that is missing.
      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.frontSideCardLayout;
      LinearLayout frontSideCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontSideCardLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CardView.
      return new ShimmerCardBinding((CardView) rootView, cardNumberText, frontSideCardLayout,
          linearLayout);
    }
    // An unknown ID makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
