/*
 * Binds the fragment_card_activation layout, whose RelativeLayout root holds a card-choosing area,
 * an agreement area with an activate button, a toolbar, a NotificationBannerView and a FrameLayout
 * that serves as the progress indicator. inflate creates the tree from the layout resource and
 * passes the root to bind. bind resolves twelve ids in turn and calls the private constructor only
 * when every one is present. Each field is final after construction, so a binding stays tied to
 * the one tree it was built from.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NotificationBannerView;

public final class FragmentCardActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final RelativeLayout agreementContent;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final Button chooseCardsButton;

  @NonNull
  public final RelativeLayout chooseCardsContent;

  @NonNull
  public final LinearLayout chooseCardsLayout;

  @NonNull
  public final NotificationBannerView lossCardsButton;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectedCardsCountTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCardActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activateButton, @NonNull RelativeLayout agreementContent,
      @NonNull LinearLayout agreementLayout, @NonNull RecyclerView cardsRecyclerView,
      @NonNull Button chooseCardsButton, @NonNull RelativeLayout chooseCardsContent,
      @NonNull LinearLayout chooseCardsLayout, @NonNull NotificationBannerView lossCardsButton,
      @NonNull FrameLayout progressBar, @NonNull CheckBox selectAllCheckBox,
      @NonNull TextView selectedCardsCountTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.agreementContent = agreementContent;
    this.agreementLayout = agreementLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.chooseCardsButton = chooseCardsButton;
    this.chooseCardsContent = chooseCardsContent;
    this.chooseCardsLayout = chooseCardsLayout;
    this.lossCardsButton = lossCardsButton;
    this.progressBar = progressBar;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectedCardsCountTextView = selectedCardsCountTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only supplies layout params, and attaching happens separately
    // below. A true attachToParent with a null parent reaches addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardActivationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in alphabetical field order. The order decides only which id is reported when
    // several are missing; it does not change a successful result.
    missingId: {
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.agreementContent;
      RelativeLayout agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chooseCardsButton;
      Button chooseCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsButton == null) {
        break missingId;
      }

      id = R.id.chooseCardsContent;
      RelativeLayout chooseCardsContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsContent == null) {
        break missingId;
      }

      id = R.id.chooseCardsLayout;
      LinearLayout chooseCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsLayout == null) {
        break missingId;
      }

      id = R.id.lossCardsButton;
      NotificationBannerView lossCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (lossCardsButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectedCardsCountTextView;
      TextView selectedCardsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardsCountTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is checked only here: a root of another class throws ClassCastException even
      // after all twelve children were found.
      return new FragmentCardActivationBinding((RelativeLayout) rootView, activateButton,
          agreementContent, agreementLayout, cardsRecyclerView, chooseCardsButton,
          chooseCardsContent, chooseCardsLayout, lossCardsButton, progressBar, selectAllCheckBox,
          selectedCardsCountTextView, toolbar);
    }
    // Turns the int id into its resource name for the message; for example, a missing toolbar
    // gives a name ending in id/toolbar. getResourceName itself throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
