/*
 * Wraps the item_company_card layout, whose root is a FrameLayout, and exposes as final fields its
 * card details view, an actions container, four LinearLayouts named as buttons, and the image and
 * text of the move row. Instances come only from bind, reached directly or through either inflate
 * overload. bind resolves eight descendants by id and stops at the first one absent, so a built
 * instance has every field set. The root is exposed twice, through getRoot() and as
 * itemCardsDetails, and both refer to the same object.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsView;

public final class ItemCompanyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockCardButton;

  @NonNull
  public final LinearLayout cardActionsLayout;

  @NonNull
  public final CardDetailsView cardDetailsView;

  @NonNull
  public final FrameLayout itemCardsDetails;

  @NonNull
  public final LinearLayout moveCardToButton;

  @NonNull
  public final ImageView moveCardToImageView;

  @NonNull
  public final TextView moveCardToTextView;

  @NonNull
  public final LinearLayout resetPinButton;

  @NonNull
  public final LinearLayout unlockCardButton;

  private ItemCompanyCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockCardButton, @NonNull LinearLayout cardActionsLayout,
      @NonNull CardDetailsView cardDetailsView, @NonNull FrameLayout itemCardsDetails,
      @NonNull LinearLayout moveCardToButton, @NonNull ImageView moveCardToImageView,
      @NonNull TextView moveCardToTextView, @NonNull LinearLayout resetPinButton,
      @NonNull LinearLayout unlockCardButton) {
    this.rootView = rootView;
    this.blockCardButton = blockCardButton;
    this.cardActionsLayout = cardActionsLayout;
    this.cardDetailsView = cardDetailsView;
    this.itemCardsDetails = itemCardsDetails;
    this.moveCardToButton = moveCardToButton;
    this.moveCardToImageView = moveCardToImageView;
    this.moveCardToTextView = moveCardToTextView;
    this.resetPinButton = resetPinButton;
    this.unlockCardButton = unlockCardButton;
  }

  /**
   * Returns the FrameLayout the binding was built on; for the inflate overloads this is the newly
   * inflated view, attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the FrameLayout root while attachToRoot stays false. With
    // attachToRoot true the inflater would return parent instead of the new root, and bind needs
    // the inflated root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_company_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id wins: with both blockCardButton and
      // resetPinButton absent, the break happens here and the message names blockCardButton.
      id = R.id.blockCardButton;
      LinearLayout blockCardButton = ViewBindings.findChildViewById(rootView, id);
      if (blockCardButton == null) {
        break missingId;
      }

      id = R.id.cardActionsLayout;
      LinearLayout cardActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardActionsLayout == null) {
        break missingId;
      }

      id = R.id.cardDetailsView;
      // findChildViewById casts to the requested type without checking, so if the view with this
      // id is not a CardDetailsView the assignment throws ClassCastException rather than reaching
      // the missing-view path.
      CardDetailsView cardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsView == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only among rootView's
      // descendants, so it is taken by cast. A root that is not a FrameLayout fails here with
      // ClassCastException before the later lookups run.
      FrameLayout itemCardsDetails = (FrameLayout) rootView;

      id = R.id.moveCardToButton;
      LinearLayout moveCardToButton = ViewBindings.findChildViewById(rootView, id);
      if (moveCardToButton == null) {
        break missingId;
      }

      id = R.id.moveCardToImageView;
      ImageView moveCardToImageView = ViewBindings.findChildViewById(rootView, id);
      if (moveCardToImageView == null) {
        break missingId;
      }

      id = R.id.moveCardToTextView;
      TextView moveCardToTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveCardToTextView == null) {
        break missingId;
      }

      id = R.id.resetPinButton;
      LinearLayout resetPinButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPinButton == null) {
        break missingId;
      }

      id = R.id.unlockCardButton;
      LinearLayout unlockCardButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockCardButton == null) {
        break missingId;
      }

      return new ItemCompanyCardBinding((FrameLayout) rootView, blockCardButton, cardActionsLayout,
          cardDetailsView, itemCardsDetails, moveCardToButton, moveCardToImageView,
          moveCardToTextView, resetPinButton, unlockCardButton);
    }
    // Resolves the failing id to a name such as "ru.evdenia.mobileapp:id/unlockCardButton" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
