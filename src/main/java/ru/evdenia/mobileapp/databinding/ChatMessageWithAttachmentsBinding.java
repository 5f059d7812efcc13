/*
 * Builds typed references to every view of the chat_message_with_attachments layout, which adds a
 * files block with a RecyclerView and a loaded-document label to the chat message views. inflate
 * creates the layout and hands the root to bind. bind looks up six children by id and returns one
 * immutable holder. The first child that cannot be found aborts the lookup, and its resource name
 * is reported in a NullPointerException.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ChatMessageWithAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a separate child; it is the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout chatMessageLayout;

  @NonNull
  public final TextView documentLoadedTextView;

  @NonNull
  public final LinearLayout filesBlock;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final TextView messageDateTextView;

  @NonNull
  public final TextView messageOwnerTextView;

  @NonNull
  public final TextView messageTextView;

  private ChatMessageWithAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageLayout, @NonNull TextView documentLoadedTextView,
      @NonNull LinearLayout filesBlock, @NonNull RecyclerView filesRecyclerView,
      @NonNull TextView messageDateTextView, @NonNull TextView messageOwnerTextView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.chatMessageLayout = chatMessageLayout;
    this.documentLoadedTextView = documentLoadedTextView;
    this.filesBlock = filesBlock;
    this.filesRecyclerView = filesRecyclerView;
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
  public static ChatMessageWithAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageWithAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment happens separately. This way bind
    // receives the layout's own root even when a parent is given; with attach set to true, the
    // inflater would return the parent instead. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.chat_message_with_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageWithAttachmentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // Casting the root comes first, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-child check.
      LinearLayout chatMessageLayout = (LinearLayout) rootView;

      // findChildViewById searches the whole subtree below rootView. A view nested inside
      // filesBlock is therefore still found here by id alone.
      id = R.id.documentLoadedTextView;
      TextView documentLoadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentLoadedTextView == null) {
        break missingId;
      }

      id = R.id.filesBlock;
      LinearLayout filesBlock = ViewBindings.findChildViewById(rootView, id);
      if (filesBlock == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      // The list view is required like the text views. Even when a message has no attachments, the
      // layout must still contain it, or bind throws.
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as chatMessageLayout, so both fields
      // point to the same LinearLayout.
      return new ChatMessageWithAttachmentsBinding((LinearLayout) rootView, chatMessageLayout,
          documentLoadedTextView, filesBlock, filesRecyclerView, messageDateTextView,
          messageOwnerTextView, messageTextView);
    }
    // id still holds the last value assigned before the break, which is the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
