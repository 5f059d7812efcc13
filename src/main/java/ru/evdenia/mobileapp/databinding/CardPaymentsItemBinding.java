/*
 * Binds a payment card list item to typed fields, such as the card image, the number text, a
 * limits link and a warning text. The root ConstraintLayout is also exposed as cardPaymentsLayout.
 * inflate creates the layout unattached, may add it to a parent, and passes the root to bind. bind
 * resolves each required child in turn and throws on the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class CardPaymentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumberText;

  /**
   * The root view itself; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout cardPaymentsLayout;

  @NonNull
  public final TextView limitsLink;

  @NonNull
  public final TextView warningAboutCard;

  private CardPaymentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardDetails, @NonNull ImageView cardImage,
      @NonNull TextView cardNumberText, @NonNull ConstraintLayout cardPaymentsLayout,
      @NonNull TextView limitsLink, @NonNull TextView warningAboutCard) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.cardImage = cardImage;
    this.cardNumberText = cardNumberText;
    this.cardPaymentsLayout = cardPaymentsLayout;
    this.limitsLink = limitsLink;
    this.warningAboutCard = warningAboutCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_payments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentsItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in field-name order; a layout missing both cardImage and limitsLink reports
      // only cardImage.
      id = R.id.cardDetails;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // The root cast sits in field-name order among the lookups. id keeps R.id.cardNumberText
      // across it, which is harmless because this step never breaks out. A non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout cardPaymentsLayout = (ConstraintLayout) rootView;

      id = R.id.limitsLink;
      TextView limitsLink = ViewBindings.findChildViewById(rootView, id);
      if (limitsLink == null) {
        break missingId;
      }

      id = R.id.warningAboutCard;
      TextView warningAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutCard == null) {
        break missingId;
      }

      return new CardPaymentsItemBinding((ConstraintLayout) rootView, cardDetails, cardImage,
          cardNumberText, cardPaymentsLayout, limitsLink, warningAboutCard);
    }
    // Reached only through a break. For example, a missing warningAboutCard leaves id as
    // R.id.warningAboutCard, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
