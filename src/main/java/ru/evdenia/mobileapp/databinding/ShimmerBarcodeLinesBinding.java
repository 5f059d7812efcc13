/*
 * Binds the shimmer_barcode_lines layout: bind finds a card number text and two LinearLayouts
 * under a LinearLayout root and keeps them in final fields. inflate produces the root without
 * attaching, adds it to the parent on request, and defers to bind. The child IDs match those in
 * ShimmerCardBinding, but here the root must be a LinearLayout.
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

public final class ShimmerBarcodeLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Found by ID under the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout frontSideCardLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private ShimmerBarcodeLinesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNumberText, @NonNull LinearLayout frontSideCardLayout,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.cardNumberText = cardNumberText;
    this.frontSideCardLayout = frontSideCardLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBarcodeLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBarcodeLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.shimmer_barcode_lines, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBarcodeLinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view; order is
      // cardNumberText, frontSideCardLayout, linearLayout, and only the first missing one is
      // reported.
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

      // Reached only when all three children exist; the root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ShimmerBarcodeLinesBinding((LinearLayout) rootView, cardNumberText,
          frontSideCardLayout, linearLayout);
    }
    // Throws Resources.NotFoundException if the ID cannot be resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
