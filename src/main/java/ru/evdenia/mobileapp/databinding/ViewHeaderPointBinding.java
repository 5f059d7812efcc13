/*
 * Binds the point header layout by inflating it into a required parent and binding that parent, so
 * getRoot returns the parent. The binding holds eight descendant views: four TextViews, two
 * ConstraintLayouts, an ImageView and a plain View. bind requires all eight and throws
 * NullPointerException naming the first one it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewHeaderPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View bottomSheetJaw;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ConstraintLayout headerContentLayout;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ConstraintLayout warningAboutVirtualCard;

  @NonNull
  public final TextView warningHeader;

  private ViewHeaderPointBinding(@NonNull View rootView, @NonNull TextView addressText,
      @NonNull View bottomSheetJaw, @NonNull TextView brandName, @NonNull TextView distanceText,
      @NonNull ConstraintLayout headerContentLayout, @NonNull ImageView imgInfo,
      @NonNull ConstraintLayout warningAboutVirtualCard, @NonNull TextView warningHeader) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bottomSheetJaw = bottomSheetJaw;
    this.brandName = brandName;
    this.distanceText = distanceText;
    this.headerContentLayout = headerContentLayout;
    this.imgInfo = imgInfo;
    this.warningAboutVirtualCard = warningAboutVirtualCard;
    this.warningHeader = warningHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at run time; without it a null
    // parent would pass on into inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the content to it, so the binding is built on
    // parent rather than on a separate root.
    inflater.inflate(R.layout.view_header_point, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderPointBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before searching, so a break leaves id at the missing view; for
    // instance, if imgInfo is absent, the five earlier views are found, the exception names
    // imgInfo, and warning_about_virtual_card and warningHeader are not searched.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottomSheetJaw;
      View bottomSheetJaw = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetJaw == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // header_content_layout is also bound by ViewHeaderBottomSheetBinding; each binding searches
      // only under its own rootView.
      id = R.id.header_content_layout;
      ConstraintLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.warning_about_virtual_card;
      ConstraintLayout warningAboutVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutVirtualCard == null) {
        break missingId;
      }

      id = R.id.warningHeader;
      TextView warningHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningHeader == null) {
        break missingId;
      }

      return new ViewHeaderPointBinding(rootView, addressText, bottomSheetJaw, brandName,
          distanceText, headerContentLayout, imgInfo, warningAboutVirtualCard, warningHeader);
    }
    // Reached only through a break; the stored id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
