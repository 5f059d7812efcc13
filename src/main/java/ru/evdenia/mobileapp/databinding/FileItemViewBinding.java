/*
 * Inflates the file_item_view layout and holds its file name TextView and its root LinearLayout.
 * inflate builds the tree and passes it to bind, which can also wrap a tree built elsewhere. bind
 * needs one child by id; if it is absent, a NullPointerException names it, otherwise the root is
 * reused for both root fields.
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

public final class FileItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileNameTextView;

  /**
   * Same instance as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout fileViewParent;

  private FileItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileNameTextView, @NonNull LinearLayout fileViewParent) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileViewParent = fileViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated view; adding it to parent is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the text view was
      // found.
      LinearLayout fileViewParent = (LinearLayout) rootView;

      return new FileItemViewBinding((LinearLayout) rootView, fileNameTextView, fileViewParent);
    }
    // fileNameTextView is the only lookup, so every path here has id equal to
    // R.id.fileNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
