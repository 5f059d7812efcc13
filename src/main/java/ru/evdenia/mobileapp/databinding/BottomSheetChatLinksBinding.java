/*
 * Wraps the chat-links bottom sheet layout and exposes its root LinearLayout and three card views
 * as fields. Either inflate method builds R.layout.bottom_sheet_chat_links and passes the result
 * to bind. bind looks up each card by id and creates the instance through the private constructor.
 * bind can also be called on a view that was inflated elsewhere. All fields are final and set
 * once, so an instance holds only view references.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetChatLinksBinding implements ViewBinding {
  /**
   * This is the same object as chatLinksBottomSheet, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLinksBottomSheet;

  @NonNull
  public final MaterialCardView telegramButton;

  @NonNull
  public final MaterialCardView viberButton;

  @NonNull
  public final MaterialCardView whatsAppButton;

  private BottomSheetChatLinksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatLinksBottomSheet, @NonNull MaterialCardView telegramButton,
      @NonNull MaterialCardView viberButton, @NonNull MaterialCardView whatsAppButton) {
    this.rootView = rootView;
    this.chatLinksBottomSheet = chatLinksBottomSheet;
    this.telegramButton = telegramButton;
    this.viberButton = viberButton;
    this.whatsAppButton = whatsAppButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // always left false here. If attachToParent is true and parent is null, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatLinksBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the given view is not a LinearLayout.
    LinearLayout chatLinksBottomSheet = (LinearLayout) rootView;

    // On the first required child view that is missing, its ID is reported.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if the Telegram card is present and the Viber card is absent, the message names
    // viberButton.
    missingId: {
      id = R.id.telegramButton;
      MaterialCardView telegramButton = ViewBindings.findChildViewById(rootView, id);
      if (telegramButton == null) {
        break missingId;
      }

      id = R.id.viberButton;
      MaterialCardView viberButton = ViewBindings.findChildViewById(rootView, id);
      if (viberButton == null) {
        break missingId;
      }

      id = R.id.whatsAppButton;
      MaterialCardView whatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppButton == null) {
        break missingId;
      }

      return new BottomSheetChatLinksBinding((LinearLayout) rootView, chatLinksBottomSheet,
          telegramButton, viberButton, whatsAppButton);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
