/*
 * Holds typed references to the root CardView of the item_list_card_phone layout and eight views
 * inside it. Callers either use inflate, which builds the layout and passes the new root to bind,
 * or call bind on a hierarchy already built from that layout. bind resolves every field before the
 * constructor runs, so a bound instance has no null fields. A single missing view makes bind throw
 * a NullPointerException naming that view's ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemListCardPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as cardLayout, so the two fields always refer
   * to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton DeleteButton;

  @NonNull
  public final ConstraintLayout addCardImage;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ConstraintLayout cloudPhone;

  @NonNull
  public final View divider10;

  @NonNull
  public final ImageView imageAddCard;

  @NonNull
  public final RecyclerView linkedMapList;

  @NonNull
  public final TextView phoneNumberCard;

  @NonNull
  public final TextView textView9;

  private ItemListCardPhoneBinding(@NonNull CardView rootView, @NonNull ImageButton DeleteButton,
      @NonNull ConstraintLayout addCardImage, @NonNull CardView cardLayout,
      @NonNull ConstraintLayout cloudPhone, @NonNull View divider10,
      @NonNull ImageView imageAddCard, @NonNull RecyclerView linkedMapList,
      @NonNull TextView phoneNumberCard, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.DeleteButton = DeleteButton;
    this.addCardImage = addCardImage;
    this.cardLayout = cardLayout;
    this.cloudPhone = cloudPhone;
    this.divider10 = divider10;
    this.imageAddCard = imageAddCard;
    this.linkedMapList = linkedMapList;
    this.phoneNumberCard = phoneNumberCard;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCardPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching is done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_list_card_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCardPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the ID in id before looking it up. When a lookup returns null and the
    // break leaves the block, id names the view that was missing, and only the first absent view
    // in this order is reported.
    missingId: {
      id = R.id.DeleteButton;
      ImageButton DeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (DeleteButton == null) {
        break missingId;
      }

      id = R.id.addCardImage;
      ConstraintLayout addCardImage = ViewBindings.findChildViewById(rootView, id);
      if (addCardImage == null) {
        break missingId;
      }

      // The root is itself the card layout, so no lookup is done; a root that is not a CardView
      // fails this cast with ClassCastException.
      CardView cardLayout = (CardView) rootView;

      id = R.id.cloudPhone;
      ConstraintLayout cloudPhone = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhone == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.imageAddCard;
      ImageView imageAddCard = ViewBindings.findChildViewById(rootView, id);
      if (imageAddCard == null) {
        break missingId;
      }

      id = R.id.linkedMapList;
      RecyclerView linkedMapList = ViewBindings.findChildViewById(rootView, id);
      if (linkedMapList == null) {
        break missingId;
      }

      id = R.id.phoneNumberCard;
      TextView phoneNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCard == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ItemListCardPhoneBinding((CardView) rootView, DeleteButton, addCardImage,
          cardLayout, cloudPhone, divider10, imageAddCard, linkedMapList, phoneNumberCard,
          textView9);
    }
    // getResourceName turns the numeric ID into a resource name, so a missing textView9 gives a
    // message ending in id/textView9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
