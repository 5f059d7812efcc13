/*
 * Binds gallery_single_image_view, a layout with a RelativeLayout root and two ImageViews,
 * checkBackgroundImageView and gallery_item_image_view. inflate creates the view tree and
 * delegates to bind, which resolves both children by id before building the binding. A missing
 * child raises a NullPointerException carrying its resource name; getRoot returns the
 * RelativeLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class GallerySingleImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBackgroundImageView;

  @NonNull
  public final ImageView galleryItemImageView;

  private GallerySingleImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkBackgroundImageView, @NonNull ImageView galleryItemImageView) {
    this.rootView = rootView;
    this.checkBackgroundImageView = checkBackgroundImageView;
    this.galleryItemImageView = galleryItemImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySingleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySingleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView does it only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.gallery_single_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySingleImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, checkBackgroundImageView first, so if both are absent, the
    // exception names checkBackgroundImageView.
    missingId: {
      id = R.id.checkBackgroundImageView;
      ImageView checkBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.gallery_item_image_view;
      ImageView galleryItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after both children were found; a different root type
      // throws ClassCastException at this point.
      return new GallerySingleImageViewBinding((RelativeLayout) rootView,
          checkBackgroundImageView, galleryItemImageView);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
