/*
 * Gives typed access to a TextView (R.id.all_services_text) and an ImageView (R.id.arrow_image)
 * from R.layout.view_roll_elements. inflate attaches the layout's views to a required parent and
 * passes that parent to bind. bind returns a binding only if it finds both children, and otherwise
 * throws.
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

public final class ViewRollElementsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind. getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView allServicesText;

  @NonNull
  public final ImageView arrowImage;

  private ViewRollElementsBinding(@NonNull View rootView, @NonNull TextView allServicesText,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.allServicesText = allServicesText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRollElementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate adds the views to parent right away, so bind searches
    // parent.
    inflater.inflate(R.layout.view_roll_elements, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRollElementsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name the one that failed. The text view
    // is looked up first, so if both views are missing the message names all_services_text.
    int id;
    missingId: {
      id = R.id.all_services_text;
      TextView allServicesText = ViewBindings.findChildViewById(rootView, id);
      if (allServicesText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      return new ViewRollElementsBinding(rootView, allServicesText, arrowImage);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
