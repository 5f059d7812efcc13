/*
 * Binds gallery_settings_item, a layout with a LinearLayout root that holds a RecyclerView and a
 * TextView. The inflate overloads build the view tree and pass it to bind. bind finds both
 * children by id and fails fast, naming the first one absent. getRoot hands back the LinearLayout
 * so callers can place it in a container or return it as an item view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class GallerySettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryRecycler;

  @NonNull
  public final TextView gallerySettingsText;

  private GallerySettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView galleryRecycler, @NonNull TextView gallerySettingsText) {
    this.rootView = rootView;
    this.galleryRecycler = galleryRecycler;
    this.gallerySettingsText = gallerySettingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is left to addView. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.gallery_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was not found: gallery_recycler first, then gallery_settings_text.
    missingId: {
      id = R.id.gallery_recycler;
      RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecycler == null) {
        break missingId;
      }

      id = R.id.gallery_settings_text;
      TextView gallerySettingsText = ViewBindings.findChildViewById(rootView, id);
      if (gallerySettingsText == null) {
        break missingId;
      }

      // The root cast runs only after both children were found. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      return new GallerySettingsItemBinding((LinearLayout) rootView, galleryRecycler,
          gallerySettingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
