/*
 * Binds the card confirmation views into typed fields. This includes status texts, a status image
 * and a circular progress bar from a third-party library. inflate adds the layout's content
 * directly into the given parent and binds the parent itself as the root. bind checks each
 * required view below the root in turn and throws on the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class CardConfirmationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final CircularProgressBar cardConfirmationProgressBar;

  @NonNull
  public final ImageView cardConfirmationStatus;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView operationFailTextView;

  @NonNull
  public final TextView operationTextView;

  @NonNull
  public final TextView whatIsTextView;

  private CardConfirmationBinding(@NonNull View rootView, @NonNull TextView cancelTextView,
      @NonNull CircularProgressBar cardConfirmationProgressBar,
      @NonNull ImageView cardConfirmationStatus, @NonNull TextView confirmTextView,
      @NonNull TextView operationFailTextView, @NonNull TextView operationTextView,
      @NonNull TextView whatIsTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.cardConfirmationProgressBar = cardConfirmationProgressBar;
    this.cardConfirmationStatus = cardConfirmationStatus;
    this.confirmTextView = confirmTextView;
    this.operationFailTextView = operationFailTextView;
    this.operationTextView = operationTextView;
    this.whatIsTextView = whatIsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why the next line binds
    // parent rather than a returned root.
    inflater.inflate(R.layout.card_confirmation, parent);
    return bind(parent);
  }

  @NonNull
  public static CardConfirmationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven children are required, and they are checked in field-name order. If several are
      // absent, only the first in this order is reported.
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.cardConfirmationProgressBar;
      // Assigned to a concrete type, so a view with this id of another class would throw
      // ClassCastException rather than the missing-view error.
      CircularProgressBar cardConfirmationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirmationProgressBar == null) {
        break missingId;
      }

      id = R.id.cardConfirmationStatus;
      ImageView cardConfirmationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirmationStatus == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.operationFailTextView;
      TextView operationFailTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationFailTextView == null) {
        break missingId;
      }

      id = R.id.operationTextView;
      TextView operationTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationTextView == null) {
        break missingId;
      }

      id = R.id.whatIsTextView;
      TextView whatIsTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsTextView == null) {
        break missingId;
      }

      return new CardConfirmationBinding(rootView, cancelTextView, cardConfirmationProgressBar,
          cardConfirmationStatus, confirmTextView, operationFailTextView, operationTextView,
          whatIsTextView);
    }
    // id is the id of the lookup that returned null. For example, if whatIsTextView is absent, the
    // message names R.id.whatIsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
