/*
 * Inflates fragment_request_details_chat and holds its LinearLayout root together with twelve
 * required child views. Among them are a message EditText, a messages RecyclerView, three
 * ImageViews and two progress bars. Either inflate overload produces a detached or attached root
 * and passes it to bind. bind resolves every child by id in a fixed order and builds the instance
 * only if none is missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentRequestDetailsChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachFileButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout controlsContainer;

  /**
   * divider is typed as plain View, so only generic View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final LinearLayout preparedFileToUploadContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * sendMessageButton and sendMessageButtonDisabled are two separate required ImageViews. The
   * binding exposes both and keeps no state about which is shown.
   */
  @NonNull
  public final ImageView sendMessageButton;

  @NonNull
  public final ImageView sendMessageButtonDisabled;

  @NonNull
  public final ProgressBar sendMessageProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind once all thirteen references are non-null.
   */
  private FragmentRequestDetailsChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachFileButton, @NonNull RelativeLayout content,
      @NonNull LinearLayout controlsContainer, @NonNull View divider,
      @NonNull EditText messageEditText, @NonNull RecyclerView messagesRecyclerView,
      @NonNull LinearLayout preparedFileToUploadContainer, @NonNull ProgressBar progressBar,
      @NonNull ImageView sendMessageButton, @NonNull ImageView sendMessageButtonDisabled,
      @NonNull ProgressBar sendMessageProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.content = content;
    this.controlsContainer = controlsContainer;
    this.divider = divider;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.preparedFileToUploadContainer = preparedFileToUploadContainer;
    this.progressBar = progressBar;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageButtonDisabled = sendMessageButtonDisabled;
    this.sendMessageProgressBar = sendMessageProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent layout params.
   */
  @NonNull
  public static FragmentRequestDetailsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the call returns the layout root for bind.
    // parent, if given, only supplies layout params until the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_details_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is kept outside the labeled block so the failure
    // path can still read it.
    int id;
    missingId: {
      id = R.id.attachFileButton;
      ImageView attachFileButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.controlsContainer;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View subclass satisfies this lookup, so divider cannot fail on type, only on absence.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.preparedFileToUploadContainer;
      LinearLayout preparedFileToUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (preparedFileToUploadContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButtonDisabled;
      ImageView sendMessageButtonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButtonDisabled == null) {
        break missingId;
      }

      id = R.id.sendMessageProgressBar;
      ProgressBar sendMessageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException when the layout root is of another
      // type. The child arguments follow the constructor order.
      return new FragmentRequestDetailsChatBinding((LinearLayout) rootView, attachFileButton,
          content, controlsContainer, divider, messageEditText, messagesRecyclerView,
          preparedFileToUploadContainer, progressBar, sendMessageButton, sendMessageButtonDisabled,
          sendMessageProgressBar, toolbar);
    }
    // Only the first missing view in lookup order is reported. With messageEditText and toolbar
    // both absent, the message ends in id/messageEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
