/*
 * Binds the view_notification_banner layout, exposing a description TextView and an info
 * ImageView. inflate adds the layout's contents to the caller's parent and binds that parent, so
 * the root is the caller's own container and the binding adds no view of its own. bind resolves
 * both children and throws naming the first missing ID.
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

/**
 * Use the static factory methods to create instances.
 */
public final class ViewNotificationBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView icInfo;

  private ViewNotificationBannerBinding(@NonNull View rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView icInfo) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.icInfo = icInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the contents are attached inside this call, so no separate
    // addView is needed.
    inflater.inflate(R.layout.view_notification_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.icInfo;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      return new ViewNotificationBannerBinding(rootView, descriptionTextView, icInfo);
    }
    // If descriptionTextView is absent, icInfo is never looked up and the message names
    // descriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
