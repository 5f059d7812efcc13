/*
 * Wraps the chat_message layout in a holder of typed view references. inflate loads the layout and
 * passes its root to bind. bind looks up each required child by id and builds a holder whose
 * fields never change afterwards. The root LinearLayout is also exposed as chatMessageLayout. bind
 * throws a NullPointerException naming the first child it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout chatMessageLayout;

  @NonNull
  public final TextView messageDateTextView;

  @NonNull
  public final TextView messageOwnerTextView;

  @NonNull
  public final TextView messageTextView;

  private ChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageLayout, @NonNull TextView messageDateTextView,
      @NonNull TextView messageOwnerTextView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.chatMessageLayout = chatMessageLayout;
    this.messageDateTextView = messageDateTextView;
    this.messageOwnerTextView = messageOwnerTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root keeps
    // whatever its own XML attributes give it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build matching layout params, and the
    // attach step below adds the view by hand. If attachToParent is true, parent must be non-null,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other root type fails here with a ClassCastException
      // before any child is searched.
      LinearLayout chatMessageLayout = (LinearLayout) rootView;

      // Children are checked in this order, and id keeps the last one tried. If both
      // messageDateTextView and messageTextView were absent, the exception names only
      // messageDateTextView.
      id = R.id.messageDateTextView;
      TextView messageDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTextView == null) {
        break missingId;
      }

      id = R.id.messageOwnerTextView;
      TextView messageOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageOwnerTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ChatMessageBinding((LinearLayout) rootView, chatMessageLayout, messageDateTextView,
          messageOwnerTextView, messageTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
