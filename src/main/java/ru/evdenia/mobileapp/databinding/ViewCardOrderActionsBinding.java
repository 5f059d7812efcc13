/*
 * Binds the card ordering and activation controls: the CardViews activateCardButton,
 * cardOrderButton and notificationView, and the TextViews activationRequestCountTextView and
 * cardOrderTextView. inflate adds the layout to a required parent and binds against that parent,
 * which getRoot then returns. bind checks the five ids in order and throws a NullPointerException
 * naming the first one missing. No listeners or texts are set here, so click handling and counts
 * are configured by whoever holds the binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCardOrderActionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView activateCardButton;

  @NonNull
  public final TextView activationRequestCountTextView;

  @NonNull
  public final CardView cardOrderButton;

  @NonNull
  public final TextView cardOrderTextView;

  @NonNull
  public final CardView notificationView;

  private ViewCardOrderActionsBinding(@NonNull View rootView,
      @NonNull CardView activateCardButton,
      @NonNull TextView activationRequestCountTextView, @NonNull CardView cardOrderButton,
      @NonNull TextView cardOrderTextView, @NonNull CardView notificationView) {
    this.rootView = rootView;
    this.activateCardButton = activateCardButton;
    this.activationRequestCountTextView = activationRequestCountTextView;
    this.cardOrderButton = cardOrderButton;
    this.cardOrderTextView = cardOrderTextView;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardOrderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Since the views are attached to parent, there is no detached overload; null is rejected
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_card_order_actions, parent);
    // Binding against parent means getRoot is the container, and lookups search all of its
    // children, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewCardOrderActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activateCardButton;
      // The CardView fields stand in as tap targets; bind does nothing beyond finding them, so
      // they have no click listeners until a caller adds one.
      CardView activateCardButton = ViewBindings.findChildViewById(rootView, id);
      if (activateCardButton == null) {
        break missingId;
      }

      id = R.id.activationRequestCountTextView;
      TextView activationRequestCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationRequestCountTextView == null) {
        break missingId;
      }

      id = R.id.cardOrderButton;
      CardView cardOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderButton == null) {
        break missingId;
      }

      id = R.id.cardOrderTextView;
      TextView cardOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderTextView == null) {
        break missingId;
      }

      // ViewCardItemManagerHomeBinding binds the same R.id.notificationView; under a shared parent
      // each lookup returns the first match among that parent's children.
      id = R.id.notificationView;
      CardView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      return new ViewCardOrderActionsBinding(rootView, activateCardButton,
          activationRequestCountTextView, cardOrderButton, cardOrderTextView, notificationView);
    }
    // id holds the failed lookup, e.g. "ru.evdenia.mobileapp:id/cardOrderButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
