/*
 * Wraps the city_list_item layout in typed references to its address and city texts, a divider,
 * and an image. inflate loads the layout and passes the root to bind. bind checks four children in
 * a fixed order and builds an immutable holder. The root ConstraintLayout itself fills
 * MainItemListAddress, and the first missing child ends bind with a NullPointerException that
 * names it.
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

public final class CityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout MainItemListAddress;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cityTextView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View divider13;

  @NonNull
  public final ImageView imageViewPoweredByGoogle;

  private CityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MainItemListAddress, @NonNull TextView addressTextView,
      @NonNull TextView cityTextView, @NonNull View divider13,
      @NonNull ImageView imageViewPoweredByGoogle) {
    this.rootView = rootView;
    this.MainItemListAddress = MainItemListAddress;
    this.addressTextView = addressTextView;
    this.cityTextView = cityTextView;
    this.divider13 = divider13;
    this.imageViewPoweredByGoogle = imageViewPoweredByGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the item comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, which bind
    // needs to cast. Attachment, if requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // The cast runs before the child lookups, so a non-ConstraintLayout root throws
      // ClassCastException before any missing-id error.
      ConstraintLayout MainItemListAddress = (ConstraintLayout) rootView;

      // Each lookup stores its id first, so a failed lookup leaves id on the failing child. For
      // example, if the divider is absent, id equals R.id.divider13 when the block is left.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.imageViewPoweredByGoogle;
      ImageView imageViewPoweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoweredByGoogle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so every field of the new holder is
      // non-null.
      return new CityListItemBinding((ConstraintLayout) rootView, MainItemListAddress,
          addressTextView, cityTextView, divider13, imageViewPoweredByGoogle);
    }
    // The message is built from the resource name of the failing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
