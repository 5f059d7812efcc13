/*
 * Binds two ImageViews, ppayImage and virtualImage, from a layout that is inflated into a supplied
 * parent. Binding then runs against that parent, which is what getRoot returns. bind throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCardOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ppayImage;

  @NonNull
  public final ImageView virtualImage;

  private ViewCardOptionsBinding(@NonNull View rootView, @NonNull ImageView ppayImage,
      @NonNull ImageView virtualImage) {
    this.rootView = rootView;
    this.ppayImage = ppayImage;
    this.virtualImage = virtualImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are attached to parent, so a null parent is refused before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_card_options, parent);
    // bind receives parent, not an inflated root, so getRoot returns the container the images were
    // added to.
    return bind(parent);
  }

  @NonNull
  public static ViewCardOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use snake_case, ppay_image and virtual_image, while the fields are camelCase.
      id = R.id.ppay_image;
      ImageView ppayImage = ViewBindings.findChildViewById(rootView, id);
      if (ppayImage == null) {
        break missingId;
      }

      id = R.id.virtual_image;
      ImageView virtualImage = ViewBindings.findChildViewById(rootView, id);
      if (virtualImage == null) {
        break missingId;
      }

      return new ViewCardOptionsBinding(rootView, ppayImage, virtualImage);
    }
    // If ppay_image is absent the message names it even when virtual_image is also missing, since
    // the first failure breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
