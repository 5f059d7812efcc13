/*
 * Binds view_banners_carousel, exposing a single RecyclerView. inflate adds the layout's views to
 * a caller-supplied parent, then binds that parent, so getRoot returns the parent container. bind
 * succeeds only when the RecyclerView is found under the given root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewBannersCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView managerBannerRecyclerView;

  private ViewBannersCarouselBinding(@NonNull View rootView,
      @NonNull RecyclerView managerBannerRecyclerView) {
    this.rootView = rootView;
    this.managerBannerRecyclerView = managerBannerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflation attaches the layout to it. The RecyclerView therefore sits
    // among parent's descendants.
    inflater.inflate(R.layout.view_banners_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBannersCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a null result leads straight to the throw. The message
      // then names managerBannerRecyclerView.
      id = R.id.managerBannerRecyclerView;
      RecyclerView managerBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (managerBannerRecyclerView == null) {
        break missingId;
      }

      return new ViewBannersCarouselBinding(rootView, managerBannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
