/*
 * Inflates the file_to_send layout and keeps typed references to its delete-file image, its file
 * name text and its root LinearLayout. inflate creates the view tree and passes it to bind, which
 * can also be used on a tree that already exists. bind looks up the two children in order and
 * throws a NullPointerException naming the first one missing.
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

public final class FileToSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteFileImageView;

  @NonNull
  public final TextView fileNameTextView;

  private FileToSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteFileImageView,
      @NonNull TextView fileNameTextView) {
    this.rootView = rootView;
    this.deleteFileImageView = deleteFileImageView;
    this.fileNameTextView = fileNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileToSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileToSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False means the view is not attached during inflation; parent gives only layout params, and
    // attaching happens next, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.file_to_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileToSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the exception names deleteFileImageView,
      // not fileNameTextView.
      id = R.id.deleteFileImageView;
      ImageView deleteFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteFileImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type then
      // throws ClassCastException.
      return new FileToSendBinding((LinearLayout) rootView, deleteFileImageView,
          fileNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
