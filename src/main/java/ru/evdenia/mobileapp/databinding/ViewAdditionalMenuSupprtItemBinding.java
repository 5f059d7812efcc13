/*
 * Binds view_additional_menu_supprt_item, a header TextView, an icon ImageView and a sub-header
 * TextView that are inflated directly into a required parent. inflate attaches the layout to the
 * parent and then runs bind on that parent, which becomes the binding's root. bind requires all
 * three views and throws on the first one missing.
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

public final class ViewAdditionalMenuSupprtItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView subHeaderTextView;

  private ViewAdditionalMenuSupprtItemBinding(@NonNull View rootView,
      @NonNull TextView headerTextView, @NonNull ImageView iconImageView,
      @NonNull TextView subHeaderTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.iconImageView = iconImageView;
    this.subHeaderTextView = subHeaderTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalMenuSupprtItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout's views to the non-null parent. That is why bind is given
    // parent, where those views now live.
    inflater.inflate(R.layout.view_additional_menu_supprt_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdditionalMenuSupprtItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order. A break leaves id on the first view that was not found, for
    // example R.id.iconImageView when only the icon is absent.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subHeaderTextView;
      TextView subHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      return new ViewAdditionalMenuSupprtItemBinding(rootView, headerTextView, iconImageView,
          subHeaderTextView);
    }
    // The message carries the full resource name in package:id/entry form, so the failing id is
    // readable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
