/*
 * Holds typed references to the root ConstraintLayout of the item_locator_card_list layout and
 * five text and image views inside it. inflate builds the layout and passes its root to bind, and
 * bind can also be called on a hierarchy built elsewhere from the same layout. Construction
 * happens only inside bind, after every lookup has succeeded, so no field of a returned instance
 * is null.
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

public final class ItemLocatorCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBrandName;

  @NonNull
  public final TextView cardPprPayTag;

  @NonNull
  public final ImageView cardSelectedBadge;

  @NonNull
  public final TextView cardVirtualTag;

  @NonNull
  public final ConstraintLayout cardsListItem;

  @NonNull
  public final TextView itemCardNumber;

  /**
   * Private; it stores references that bind has already checked and does no lookups of its own.
   */
  private ItemLocatorCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBrandName, @NonNull TextView cardPprPayTag,
      @NonNull ImageView cardSelectedBadge, @NonNull TextView cardVirtualTag,
      @NonNull ConstraintLayout cardsListItem, @NonNull TextView itemCardNumber) {
    this.rootView = rootView;
    this.cardBrandName = cardBrandName;
    this.cardPprPayTag = cardPprPayTag;
    this.cardSelectedBadge = cardSelectedBadge;
    this.cardVirtualTag = cardVirtualTag;
    this.cardsListItem = cardsListItem;
    this.itemCardNumber = itemCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocatorCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocatorCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the root's layout
    // parameters from parent while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.item_locator_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocatorCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break jumps past the return to the error code below, with id still
    // holding the ID that was searched for.
    missingId: {
      id = R.id.cardBrandName;
      TextView cardBrandName = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandName == null) {
        break missingId;
      }

      id = R.id.cardPprPayTag;
      TextView cardPprPayTag = ViewBindings.findChildViewById(rootView, id);
      if (cardPprPayTag == null) {
        break missingId;
      }

      id = R.id.cardSelectedBadge;
      ImageView cardSelectedBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedBadge == null) {
        break missingId;
      }

      id = R.id.cardVirtualTag;
      TextView cardVirtualTag = ViewBindings.findChildViewById(rootView, id);
      if (cardVirtualTag == null) {
        break missingId;
      }

      // cardsListItem is the root itself, so it is cast rather than searched for; the later return
      // casts the same view again for rootView.
      ConstraintLayout cardsListItem = (ConstraintLayout) rootView;

      id = R.id.itemCardNumber;
      TextView itemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNumber == null) {
        break missingId;
      }

      return new ItemLocatorCardListBinding((ConstraintLayout) rootView, cardBrandName,
          cardPprPayTag, cardSelectedBadge, cardVirtualTag, cardsListItem, itemCardNumber);
    }
    // Builds the error from the resource name of the failing ID, e.g. a missing cardVirtualTag
    // yields a name ending in id/cardVirtualTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
