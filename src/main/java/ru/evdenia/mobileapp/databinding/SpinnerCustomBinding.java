/*
 * Gives typed access to the spinner_custom layout. inflate builds the tree, and bind resolves five
 * child views beneath a LinearLayout root, including a CardOptionsView from the app's driver UI
 * package. bind checks them in a fixed order: check image, card name, card options, inner layout,
 * card type. It stops at the first one that is absent and throws an exception named after it. All
 * fields are final, so one binding refers to the views of one inflated tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.CardOptionsView;

public final class SpinnerCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CheckImage;

  @NonNull
  public final TextView NameMyCard;

  @NonNull
  public final CardOptionsView cardOptions;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final TextView typeCard;

  private SpinnerCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView CheckImage,
      @NonNull TextView NameMyCard, @NonNull CardOptionsView cardOptions,
      @NonNull LinearLayout constraintLayout2, @NonNull TextView typeCard) {
    this.rootView = rootView;
    this.CheckImage = CheckImage;
    this.NameMyCard = NameMyCard;
    this.cardOptions = cardOptions;
    this.constraintLayout2 = constraintLayout2;
    this.typeCard = typeCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflation with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout's own root, which bind casts;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block lets every failed lookup share one error path; at the throw, id holds the
    // id of the last lookup attempted.
    missingId: {
      id = R.id.CheckImage;
      ImageView CheckImage = ViewBindings.findChildViewById(rootView, id);
      if (CheckImage == null) {
        break missingId;
      }

      id = R.id.NameMyCard;
      TextView NameMyCard = ViewBindings.findChildViewById(rootView, id);
      if (NameMyCard == null) {
        break missingId;
      }

      // The field is cardOptions while the resource id is card_options; the id, not the field
      // name, is what must exist in the layout.
      id = R.id.card_options;
      CardOptionsView cardOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardOptions == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.typeCard;
      TextView typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout ties bind to layouts whose top element is a LinearLayout.
      return new SpinnerCustomBinding((LinearLayout) rootView, CheckImage, NameMyCard, cardOptions,
          constraintLayout2, typeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
