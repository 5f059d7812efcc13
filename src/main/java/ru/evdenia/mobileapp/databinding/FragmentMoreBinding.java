/*
 * Binds the fragment_more layout, a LinearLayout root holding platform and AndroidX views plus the
 * app's own AccountChooserView and MoreSupportItemView classes. inflate creates the layout,
 * optionally adds it to a parent and hands the root to bind. bind looks up each required child id
 * in field order, leaves at the first missing one and throws with its resource name; otherwise it
 * builds the object. The root is stored twice, as rootView for getRoot and as the public
 * fragmentMore field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView;
import ru.evdenia.mobileapp.features.home_ui.common.view.MoreSupportItemView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the app's own view classes. A view of any other class under this id makes the
   * assignment in bind throw ClassCastException rather than take the missing-id path.
   */
  @NonNull
  public final AccountChooserView accountChooserView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final MoreSupportItemView callButton;

  @NonNull
  public final MoreSupportItemView callButtonForPreClient;

  @NonNull
  public final MoreSupportItemView chatBotButton;

  @NonNull
  public final MoreSupportItemView chatBotEdnaButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * Typed as plain View, so any view class under this id is accepted, and callers get only View
   * methods such as setVisibility.
   */
  @NonNull
  public final View dividerPprHistory;

  @NonNull
  public final MoreSupportItemView feedbackButton;

  /**
   * Refers to the same object as rootView: bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout fragmentMore;

  @NonNull
  public final TextView pprPayOrderHistoryButton;

  @NonNull
  public final TextView requestsMenuItemButton;

  @NonNull
  public final TextView settingsButton;

  /**
   * Private; only bind calls it. The four consecutive MoreSupportItemView parameters share a type,
   * so passing them in a different order would compile without error.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AccountChooserView accountChooserView, @NonNull TextView appVersionTextView,
      @NonNull MoreSupportItemView callButton,
      @NonNull MoreSupportItemView callButtonForPreClient,
      @NonNull MoreSupportItemView chatBotButton,
      @NonNull MoreSupportItemView chatBotEdnaButton, @NonNull NestedScrollView content,
      @NonNull View dividerPprHistory, @NonNull MoreSupportItemView feedbackButton,
      @NonNull LinearLayout fragmentMore, @NonNull TextView pprPayOrderHistoryButton,
      @NonNull TextView requestsMenuItemButton, @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.accountChooserView = accountChooserView;
    this.appVersionTextView = appVersionTextView;
    this.callButton = callButton;
    this.callButtonForPreClient = callButtonForPreClient;
    this.chatBotButton = chatBotButton;
    this.chatBotEdnaButton = chatBotEdnaButton;
    this.content = content;
    this.dividerPprHistory = dividerPprHistory;
    this.feedbackButton = feedbackButton;
    this.fragmentMore = fragmentMore;
    this.pprPayOrderHistoryButton = pprPayOrderHistoryButton;
    this.requestsMenuItemButton = requestsMenuItemButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root that bind expects. attachToParent true
    // needs a non-null parent, which is dereferenced at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the exception, so only the first missing id in this order
    // is reported, for example accountChooserView rather than settingsButton when both are absent.
    missingId: {
      id = R.id.accountChooserView;
      AccountChooserView accountChooserView = ViewBindings.findChildViewById(rootView, id);
      if (accountChooserView == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.callButton;
      MoreSupportItemView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.callButtonForPreClient;
      MoreSupportItemView callButtonForPreClient = ViewBindings.findChildViewById(rootView, id);
      if (callButtonForPreClient == null) {
        break missingId;
      }

      id = R.id.chatBotButton;
      MoreSupportItemView chatBotButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBotButton == null) {
        break missingId;
      }

      id = R.id.chatBotEdnaButton;
      MoreSupportItemView chatBotEdnaButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBotEdnaButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dividerPprHistory;
      View dividerPprHistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerPprHistory == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      MoreSupportItemView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, so this step needs no null check and can
      // never send control to the exception.
      LinearLayout fragmentMore = (LinearLayout) rootView;

      id = R.id.pprPayOrderHistoryButton;
      TextView pprPayOrderHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (pprPayOrderHistoryButton == null) {
        break missingId;
      }

      id = R.id.requestsMenuItemButton;
      TextView requestsMenuItemButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsMenuItemButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast twice, here and for
      // fragmentMore above; a root that is not a LinearLayout has already failed at that first
      // cast.
      return new FragmentMoreBinding((LinearLayout) rootView, accountChooserView,
          appVersionTextView, callButton, callButtonForPreClient, chatBotButton, chatBotEdnaButton,
          content, dividerPprHistory, feedbackButton, fragmentMore, pprPayOrderHistoryButton,
          requestsMenuItemButton, settingsButton);
    }
    // getResourceName turns the saved id into package:type/entry for the message, for example
    // ru.evdenia.mobileapp:id/feedbackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
