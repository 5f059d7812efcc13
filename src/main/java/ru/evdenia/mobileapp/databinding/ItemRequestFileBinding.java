/*
 * Holds direct references to the views of one attached-file row, with two ImageViews, a name
 * TextView and the root LinearLayout, so callers avoid repeated lookups. Both inflate overloads
 * end in bind. bind checks that each expected child exists under the root, casts the root, and
 * passes everything to the private constructor. The references are final once bind returns. If a
 * required child is absent, construction stops with a NullPointerException that names the missing
 * id.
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

public final class ItemRequestFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachedFileImageView;

  @NonNull
  public final ImageView deleteRequestFileImageView;

  /**
   * This is the same object as rootView, because bind stores the one cast root in both, so this
   * field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout itemRequestFile;

  @NonNull
  public final TextView requestFileName;

  private ItemRequestFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachedFileImageView, @NonNull ImageView deleteRequestFileImageView,
      @NonNull LinearLayout itemRequestFile, @NonNull TextView requestFileName) {
    this.rootView = rootView;
    this.attachedFileImageView = attachedFileImageView;
    this.deleteRequestFileImageView = deleteRequestFileImageView;
    this.itemRequestFile = itemRequestFile;
    this.requestFileName = requestFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root
    // without adding it. The call then returns the item root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_request_file, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it naming the first child not found. For
    // example, if attachedFileImageView is present but deleteRequestFileImageView is not, the
    // message names the delete id and requestFileName is never searched.
    missingId: {
      id = R.id.attachedFileImageView;
      ImageView attachedFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFileImageView == null) {
        break missingId;
      }

      id = R.id.deleteRequestFileImageView;
      ImageView deleteRequestFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRequestFileImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // NullPointerException below.
      LinearLayout itemRequestFile = (LinearLayout) rootView;

      id = R.id.requestFileName;
      TextView requestFileName = ViewBindings.findChildViewById(rootView, id);
      if (requestFileName == null) {
        break missingId;
      }

      return new ItemRequestFileBinding((LinearLayout) rootView, attachedFileImageView,
          deleteRequestFileImageView, itemRequestFile, requestFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
