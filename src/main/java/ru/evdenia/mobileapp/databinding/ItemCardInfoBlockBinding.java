/*
 * Gives typed access to thirteen child views of the item_card_info_block layout under a
 * LinearLayout root. These are three ConstraintLayout rows, status and number texts, images and a
 * plain view. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind resolves every child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. The resulting object only stores references: it keeps no
 * other state and never changes the views.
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

public final class ItemCardInfoBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
   * same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessCardNumber;

  @NonNull
  public final ImageView cardStatusImg;

  @NonNull
  public final TextView cardStatusText;

  @NonNull
  public final TextView cardWorkStatusText;

  @NonNull
  public final TextView cardWorkUntil;

  /**
   * The three row layouts are looked up by id like any other child, so they may sit at any depth
   * below the root.
   */
  @NonNull
  public final ConstraintLayout firstLine;

  @NonNull
  public final TextView isBusinessCardActive;

  @NonNull
  public final ImageView pprpayImg;

  @NonNull
  public final TextView pprpayText;

  @NonNull
  public final ConstraintLayout secondLine;

  @NonNull
  public final ConstraintLayout thirdLine;

  /**
   * Typed only as View, so any widget that carries R.id.view satisfies its lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView visaNotActiveQuestion;

  /**
   * Private, so instances come only from bind, and bind passes a found, non-null view for every
   * argument.
   */
  private ItemCardInfoBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessCardNumber, @NonNull ImageView cardStatusImg,
      @NonNull TextView cardStatusText, @NonNull TextView cardWorkStatusText,
      @NonNull TextView cardWorkUntil, @NonNull ConstraintLayout firstLine,
      @NonNull TextView isBusinessCardActive, @NonNull ImageView pprpayImg,
      @NonNull TextView pprpayText, @NonNull ConstraintLayout secondLine,
      @NonNull ConstraintLayout thirdLine, @NonNull View view,
      @NonNull ImageView visaNotActiveQuestion) {
    this.rootView = rootView;
    this.businessCardNumber = businessCardNumber;
    this.cardStatusImg = cardStatusImg;
    this.cardStatusText = cardStatusText;
    this.cardWorkStatusText = cardWorkStatusText;
    this.cardWorkUntil = cardWorkUntil;
    this.firstLine = firstLine;
    this.isBusinessCardActive = isBusinessCardActive;
    this.pprpayImg = pprpayImg;
    this.pprpayText = pprpayText;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.view = view;
    this.visaNotActiveQuestion = visaNotActiveQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied as layout parameters until
    // a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's root rather than parent.
    // Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.item_card_info_block, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInfoBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.business_card_number;
      // findChildViewById is generic, so assigning its result to a TextView casts it. A view of
      // another type that carries this id throws ClassCastException instead of reaching the
      // missing-id path.
      TextView businessCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessCardNumber == null) {
        // Say card_status_img is the first absent child. The block then exits with id equal to
        // R.id.card_status_img, none of the later lookups run, and the message ends with that
        // resource's name.
        break missingId;
      }

      id = R.id.card_status_img;
      ImageView cardStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusImg == null) {
        break missingId;
      }

      id = R.id.card_status_text;
      TextView cardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusText == null) {
        break missingId;
      }

      id = R.id.card_work_status_text;
      TextView cardWorkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkStatusText == null) {
        break missingId;
      }

      id = R.id.card_work_until;
      TextView cardWorkUntil = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkUntil == null) {
        break missingId;
      }

      id = R.id.first_line;
      ConstraintLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.is_business_card_active;
      TextView isBusinessCardActive = ViewBindings.findChildViewById(rootView, id);
      if (isBusinessCardActive == null) {
        break missingId;
      }

      id = R.id.pprpay_img;
      ImageView pprpayImg = ViewBindings.findChildViewById(rootView, id);
      if (pprpayImg == null) {
        break missingId;
      }

      id = R.id.pprpay_text;
      TextView pprpayText = ViewBindings.findChildViewById(rootView, id);
      if (pprpayText == null) {
        break missingId;
      }

      id = R.id.second_line;
      ConstraintLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      ConstraintLayout thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.visa_not_active_question;
      ImageView visaNotActiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (visaNotActiveQuestion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The cast of the root to
      // LinearLayout is checked here, after them.
      return new ItemCardInfoBlockBinding((LinearLayout) rootView, businessCardNumber, cardStatusImg,
          cardStatusText, cardWorkStatusText, cardWorkUntil, firstLine, isBusinessCardActive,
          pprpayImg, pprpayText, secondLine, thirdLine, view, visaNotActiveQuestion);
    }
    // getResourceName yields the package:type/entry form of whichever id was last assigned before
    // the break. That name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
