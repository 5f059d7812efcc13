/*
 * Binds the brand selection views, which are inflated directly into a caller-supplied parent. Here
 * the parent becomes the root: inflate adds the layout's views to it and then calls bind on the
 * parent. bind looks up each required child below that root and fails on the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BrandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final View divider5;

  @NonNull
  public final Button selectBrandButton;

  @NonNull
  public final RecyclerView selectBrandList;

  private BrandViewBinding(@NonNull View rootView, @NonNull TextView brandLabel,
      @NonNull View divider5, @NonNull Button selectBrandButton,
      @NonNull RecyclerView selectBrandList) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.divider5 = divider5;
    this.selectBrandButton = selectBrandButton;
    this.selectBrandList = selectBrandList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly, because both the inflation target and the bound root depend on
    // it; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views become
    // descendants of parent and bind can find them by searching below it.
    inflater.inflate(R.layout.brand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss; id always holds the id that was just
      // tried.
      id = R.id.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.select_brand_button;
      Button selectBrandButton = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandButton == null) {
        break missingId;
      }

      id = R.id.select_brand_list;
      RecyclerView selectBrandList = ViewBindings.findChildViewById(rootView, id);
      if (selectBrandList == null) {
        break missingId;
      }

      return new BrandViewBinding(rootView, brandLabel, divider5, selectBrandButton,
          selectBrandList);
    }
    // Reached only through a break. For example, a missing select_brand_list reports that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
