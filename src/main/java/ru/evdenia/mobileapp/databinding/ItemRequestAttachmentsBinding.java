/*
 * Binds the request attachment item layout, a LinearLayout showing an attached-file image, a
 * download image and a file name. inflate produces the view tree and bind resolves its children in
 * a fixed order: attachedFileImageView, downloadRequestFileImageView, then requestFileName. bind
 * returns a holder only when all three are present and otherwise throws at the first gap. The root
 * is kept both as rootView and as the public itemRequestAttachments field.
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

public final class ItemRequestAttachmentsBinding  implements ViewBinding {
  @NonNull
  public final ImageView attachedFileImageView;

  @NonNull
  public final ImageView downloadRequestFileImageView;

  @NonNull
  public final LinearLayout itemRequestAttachments;

  @NonNull
  public final TextView requestFileName;

  @NonNull
  private final LinearLayout rootView;

  private ItemRequestAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachedFileImageView, @NonNull ImageView downloadRequestFileImageView,
      @NonNull LinearLayout itemRequestAttachments, @NonNull TextView requestFileName) {
    this.rootView = rootView;
    this.attachedFileImageView = attachedFileImageView;
    this.downloadRequestFileImageView = downloadRequestFileImageView;
    this.itemRequestAttachments = itemRequestAttachments;
    this.requestFileName = requestFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are applied; the explicit addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_request_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, if both images are present but
      // requestFileName is absent, id ends as R.id.requestFileName and the exception names it.
      id = R.id.attachedFileImageView;
      ImageView attachedFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFileImageView == null) {
        break missingId;
      }

      id = R.id.downloadRequestFileImageView;
      ImageView downloadRequestFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadRequestFileImageView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException after both images have been found.
      LinearLayout itemRequestAttachments = (LinearLayout) rootView;

      id = R.id.requestFileName;
      TextView requestFileName = ViewBindings.findChildViewById(rootView, id);
      if (requestFileName == null) {
        break missingId;
      }

      return new ItemRequestAttachmentsBinding((LinearLayout) rootView, attachedFileImageView,
          downloadRequestFileImageView, itemRequestAttachments, requestFileName);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
