/*
 * Binds a help header item that holds an arrow ImageView and a header TextView. It inflates the
 * layout into a required parent and binds that parent, so getRoot returns the parent, and bind
 * throws if either view is missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewHelpHeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView headerText;

  private ViewHelpHeaderItemBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected explicitly with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_help_header_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHelpHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // arrow_image is looked up first, so if both views are missing the exception names
    // arrow_image; header_text is searched only once arrow_image is found.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ViewHelpHeaderItemBinding(rootView, arrowImage, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
