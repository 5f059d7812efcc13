/*
 * Binds the item_manager_banner_view layout, whose root is itself an ImageView with no children to
 * look up. bind only checks the root for null and casts it, so rootView and itemManagerBannerView
 * always point to the same view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ItemManagerBannerViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemManagerBannerView;

  private ItemManagerBannerViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemManagerBannerView) {
    this.rootView = rootView;
    this.itemManagerBannerView = itemManagerBannerView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerBannerViewBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so this explicit check is what reports a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView itemManagerBannerView = (ImageView) rootView;

    return new ItemManagerBannerViewBinding((ImageView) rootView, itemManagerBannerView);
  }
}
