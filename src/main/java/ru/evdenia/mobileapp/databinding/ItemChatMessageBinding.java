/*
 * Binds the item_chat_message layout: a LinearLayout root holding sender, date and body texts plus
 * a LinearLayout files container. inflate builds the tree and passes its root to bind. bind
 * resolves the four children by id, in the order the fields are declared, and uses the root itself
 * as itemChatMessage. The first child not found stops the search, and its resource name goes into
 * a NullPointerException. Callers fill the texts and add views to filesContainer through the
 * public fields.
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

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout that the caller fills. Nothing in this binding adds children to it.
   */
  @NonNull
  public final LinearLayout filesContainer;

  /**
   * The same object as rootView, made public under a second name.
   */
  @NonNull
  public final LinearLayout itemChatMessage;

  @NonNull
  public final TextView messageBodyTextView;

  @NonNull
  public final TextView messageCreateDateTextView;

  @NonNull
  public final TextView messageSenderTextView;

  /**
   * Private, so every instance comes from bind with all references already resolved.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filesContainer, @NonNull LinearLayout itemChatMessage,
      @NonNull TextView messageBodyTextView, @NonNull TextView messageCreateDateTextView,
      @NonNull TextView messageSenderTextView) {
    this.rootView = rootView;
    this.filesContainer = filesContainer;
    this.itemChatMessage = itemChatMessage;
    this.messageBodyTextView = messageBodyTextView;
    this.messageCreateDateTextView = messageCreateDateTextView;
    this.messageSenderTextView = messageSenderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the root's attributes are not generated
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the message row itself.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filesContainer;
      LinearLayout filesContainer = ViewBindings.findChildViewById(rootView, id);
      // If filesContainer is missing, id stays R.id.filesContainer and none of the three text
      // lookups run.
      if (filesContainer == null) {
        break missingId;
      }

      // Cast after the first lookup: if filesContainer is found but the root is not a
      // LinearLayout, ClassCastException is thrown before any text is searched.
      LinearLayout itemChatMessage = (LinearLayout) rootView;

      id = R.id.messageBodyTextView;
      // Assigning to TextView casts the generic result, so a different view type with this id
      // throws ClassCastException.
      TextView messageBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTextView == null) {
        break missingId;
      }

      id = R.id.messageCreateDateTextView;
      TextView messageCreateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageCreateDateTextView == null) {
        break missingId;
      }

      id = R.id.messageSenderTextView;
      TextView messageSenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderTextView == null) {
        break missingId;
      }

      return new ItemChatMessageBinding((LinearLayout) rootView, filesContainer, itemChatMessage,
          messageBodyTextView, messageCreateDateTextView, messageSenderTextView);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
