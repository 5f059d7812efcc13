/*
 * Binds the item_change_card_type layout: a ConstraintLayout root containing an image, a radio
 * button, a text and a plain view. The inflate overloads produce the tree and hand it to bind.
 * bind finds the children by id in a fixed order and reuses the root as parentLayout. The binding
 * only keeps references. Wiring the radio button or its selection is left to whoever holds the
 * binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemChangeCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final RadioButton cardTypeRadioButton;

  @NonNull
  public final TextView cardTypeTextView;

  /**
   * The same object as rootView, exposed publicly. bind takes it from the root and never looks it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Declared as plain View, so any widget that carries R.id.view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private constructor: only bind creates instances, and only after every lookup has succeeded.
   */
  private ItemChangeCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardTypeImageView, @NonNull RadioButton cardTypeRadioButton,
      @NonNull TextView cardTypeTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardTypeImageView = cardTypeImageView;
    this.cardTypeRadioButton = cardTypeRadioButton;
    this.cardTypeTextView = cardTypeTextView;
    this.parentLayout = parentLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes do not become layout parameters until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row's own root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_change_card_type, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCardTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardTypeImageView;
      // Assigning the generic result to ImageView casts it, so a view of another type with this id
      // throws ClassCastException.
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.cardTypeRadioButton;
      RadioButton cardTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.cardTypeTextView;
      TextView cardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTextView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. After the first three children are found, a
      // non-ConstraintLayout root throws ClassCastException before R.id.view is ever searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      // If only R.id.view is missing, id holds R.id.view at the break, and the message names that
      // resource.
      if (view == null) {
        break missingId;
      }

      return new ItemChangeCardTypeBinding((ConstraintLayout) rootView, cardTypeImageView,
          cardTypeRadioButton, cardTypeTextView, parentLayout, view);
    }
    // Looks up the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
