/*
 * Binds the how-activate-Ppay bottom sheet and exposes sixteen views: TextViews, their container
 * layouts, an image, a toolbar and a drag view. inflate builds the layout and hands its root to
 * bind, which resolves fifteen children by id and reuses the root for bottomSheetHowActivatePpay.
 * A binding exists only when all fifteen lookups succeed; otherwise bind throws, naming the first
 * absent id. Callers reach the root through getRoot and each child through its public field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetHowActivatePpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View bottomDragImage;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout bottomSheetHowActivatePpay;

  /**
   * The container layouts are each found by their own id, separately from the TextViews. Both
   * containers and texts therefore need an id in the layout, or bind throws.
   */
  @NonNull
  public final LinearLayout callSupportLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView goToCardsButton;

  @NonNull
  public final TextView goToLocatorTextView;

  @NonNull
  public final LinearLayout hasPersonalCardsLayout;

  @NonNull
  public final TextView hasPersonalCardsTextView;

  @NonNull
  public final LinearLayout howToActivateLayout;

  @NonNull
  public final TextView howToActivateText;

  @NonNull
  public final LinearLayout howToAddPprCardsLayout;

  @NonNull
  public final TextView howToAddPprCardsText;

  @NonNull
  public final TextView phoneButton;

  @NonNull
  public final ImageView ppayImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView webLinkButton;

  private BottomSheetHowActivatePpayBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDragImage, @NonNull LinearLayout bottomSheetHowActivatePpay,
      @NonNull LinearLayout callSupportLayout, @NonNull TextView callText,
      @NonNull TextView goToCardsButton, @NonNull TextView goToLocatorTextView,
      @NonNull LinearLayout hasPersonalCardsLayout, @NonNull TextView hasPersonalCardsTextView,
      @NonNull LinearLayout howToActivateLayout, @NonNull TextView howToActivateText,
      @NonNull LinearLayout howToAddPprCardsLayout, @NonNull TextView howToAddPprCardsText,
      @NonNull TextView phoneButton, @NonNull ImageView ppayImage, @NonNull Toolbar toolbar,
      @NonNull TextView webLinkButton) {
    this.rootView = rootView;
    this.bottomDragImage = bottomDragImage;
    this.bottomSheetHowActivatePpay = bottomSheetHowActivatePpay;
    this.callSupportLayout = callSupportLayout;
    this.callText = callText;
    this.goToCardsButton = goToCardsButton;
    this.goToLocatorTextView = goToLocatorTextView;
    this.hasPersonalCardsLayout = hasPersonalCardsLayout;
    this.hasPersonalCardsTextView = hasPersonalCardsTextView;
    this.howToActivateLayout = howToActivateLayout;
    this.howToActivateText = howToActivateText;
    this.howToAddPprCardsLayout = howToAddPprCardsLayout;
    this.howToAddPprCardsText = howToAddPprCardsText;
    this.phoneButton = phoneButton;
    this.ppayImage = ppayImage;
    this.toolbar = toolbar;
    this.webLinkButton = webLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowActivatePpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowActivatePpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root. addView attaches it only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_how_activate_ppay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowActivatePpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so the exit below names the first null. The
      // order runs from bottom_drag_image to webLinkButton, and the ids mix snake_case and
      // camelCase, which must match the layout exactly.
      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step leaves id unchanged and cannot take
      // the missing-view exit. A root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout bottomSheetHowActivatePpay = (LinearLayout) rootView;

      id = R.id.callSupportLayout;
      LinearLayout callSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (callSupportLayout == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.goToCardsButton;
      TextView goToCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCardsButton == null) {
        break missingId;
      }

      id = R.id.goToLocatorTextView;
      TextView goToLocatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToLocatorTextView == null) {
        break missingId;
      }

      id = R.id.hasPersonalCardsLayout;
      LinearLayout hasPersonalCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasPersonalCardsLayout == null) {
        break missingId;
      }

      id = R.id.hasPersonalCardsTextView;
      TextView hasPersonalCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (hasPersonalCardsTextView == null) {
        break missingId;
      }

      id = R.id.howToActivateLayout;
      LinearLayout howToActivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToActivateLayout == null) {
        break missingId;
      }

      id = R.id.howToActivateText;
      TextView howToActivateText = ViewBindings.findChildViewById(rootView, id);
      if (howToActivateText == null) {
        break missingId;
      }

      id = R.id.howToAddPprCardsLayout;
      LinearLayout howToAddPprCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToAddPprCardsLayout == null) {
        break missingId;
      }

      id = R.id.howToAddPprCardsText;
      TextView howToAddPprCardsText = ViewBindings.findChildViewById(rootView, id);
      if (howToAddPprCardsText == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      TextView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.ppay_image;
      // findChildViewById returns whatever view has this id. A view there that is not an ImageView
      // would fail with ClassCastException at this assignment, not through the missing-view exit.
      ImageView ppayImage = ViewBindings.findChildViewById(rootView, id);
      if (ppayImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webLinkButton;
      TextView webLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (webLinkButton == null) {
        break missingId;
      }

      // The arguments follow field declaration order, and the first one and
      // bottomSheetHowActivatePpay are the same root view.
      return new BottomSheetHowActivatePpayBinding((LinearLayout) rootView, bottomDragImage,
          bottomSheetHowActivatePpay, callSupportLayout, callText, goToCardsButton,
          goToLocatorTextView, hasPersonalCardsLayout, hasPersonalCardsTextView, howToActivateLayout,
          howToActivateText, howToAddPprCardsLayout, howToAddPprCardsText, phoneButton, ppayImage,
          toolbar, webLinkButton);
    }
    // Only breaks reach here. For example, with every view present except phoneButton and
    // webLinkButton, the message names phoneButton, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
