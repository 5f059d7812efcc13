/*
 * Binds a small layout of two feature blocks to typed fields: a "change card" block with header,
 * image, layout and tooltip, an "electronic coupon" block with header, image and layout, and one
 * RollElementsView. Inflate adds the layout's views into a given parent and binds that parent;
 * bind alone works on any view that already contains them. Bind checks eight ids among the root's
 * children in order and throws with the name of the first one it cannot find, so a binding only
 * exists when all eight views are present.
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
import ru.evdenia.mobileapp.driver.ui.point_info.RollElementsView;

/**
 * References are captured once at bind time and never updated, so views swapped out of the root
 * afterwards are not reflected here.
 */
public final class ViewPointTerminalFeaturesElementBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; through inflate this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeCardHeader;

  @NonNull
  public final ImageView changeCardImage;

  @NonNull
  public final ConstraintLayout changeCardLayout;

  /**
   * Declared as a TextView, so the view under changeCardTooltip must be a TextView for bind to
   * succeed.
   */
  @NonNull
  public final TextView changeCardTooltip;

  @NonNull
  public final TextView electronicCouponHeader;

  @NonNull
  public final ImageView electronicCouponImage;

  @NonNull
  public final ConstraintLayout electronicCouponLayout;

  /**
   * Bound from the snake_case id roll_link, unlike the camelCase ids of the other fields, and must
   * be a RollElementsView.
   */
  @NonNull
  public final RollElementsView rollLink;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private ViewPointTerminalFeaturesElementBinding(@NonNull View rootView,
      @NonNull TextView changeCardHeader, @NonNull ImageView changeCardImage,
      @NonNull ConstraintLayout changeCardLayout, @NonNull TextView changeCardTooltip,
      @NonNull TextView electronicCouponHeader, @NonNull ImageView electronicCouponImage,
      @NonNull ConstraintLayout electronicCouponLayout, @NonNull RollElementsView rollLink) {
    this.rootView = rootView;
    this.changeCardHeader = changeCardHeader;
    this.changeCardImage = changeCardImage;
    this.changeCardLayout = changeCardLayout;
    this.changeCardTooltip = changeCardTooltip;
    this.electronicCouponHeader = electronicCouponHeader;
    this.electronicCouponImage = electronicCouponImage;
    this.electronicCouponLayout = electronicCouponLayout;
    this.rollLink = rollLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout cannot be inflated detached: its views go straight into parent, and parent becomes
   * the root returned by getRoot.
   */
  @NonNull
  public static ViewPointTerminalFeaturesElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time; this check fails fast with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is dropped; with a non-null parent the views are already
    // attached, and bind reads them from parent.
    inflater.inflate(R.layout.view_point_terminal_features_element, parent);
    // Lookups return the first matching child of parent, so an earlier copy of this layout in the
    // same parent would be bound instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewPointTerminalFeaturesElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this block to the throw below; the constructor runs only if
    // the block completes.
    missingId: {
      // Assigned before each lookup so that a break leaves id naming the view that failed; for
      // example, missing changeCardImage leaves R.id.changeCardImage here.
      id = R.id.changeCardHeader;
      TextView changeCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (changeCardHeader == null) {
        break missingId;
      }

      id = R.id.changeCardImage;
      ImageView changeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (changeCardImage == null) {
        break missingId;
      }

      id = R.id.changeCardLayout;
      ConstraintLayout changeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeCardLayout == null) {
        break missingId;
      }

      id = R.id.changeCardTooltip;
      TextView changeCardTooltip = ViewBindings.findChildViewById(rootView, id);
      if (changeCardTooltip == null) {
        break missingId;
      }

      id = R.id.electronicCouponHeader;
      TextView electronicCouponHeader = ViewBindings.findChildViewById(rootView, id);
      if (electronicCouponHeader == null) {
        break missingId;
      }

      id = R.id.electronicCouponImage;
      ImageView electronicCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (electronicCouponImage == null) {
        break missingId;
      }

      id = R.id.electronicCouponLayout;
      ConstraintLayout electronicCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (electronicCouponLayout == null) {
        break missingId;
      }

      id = R.id.roll_link;
      RollElementsView rollLink = ViewBindings.findChildViewById(rootView, id);
      if (rollLink == null) {
        break missingId;
      }

      return new ViewPointTerminalFeaturesElementBinding(rootView, changeCardHeader, changeCardImage,
          changeCardLayout, changeCardTooltip, electronicCouponHeader, electronicCouponImage,
          electronicCouponLayout, rollLink);
    }
    // Converts the failed id into its resource name for the message; views after the missing one
    // are never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
