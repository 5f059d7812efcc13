/*
 * Binds the order_settings_view layout to typed view fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the tree to bind. bind looks up
 * eleven child views by id and stores them together with the LinearLayout root. Callers then reach
 * the seven text views, the card image and the three shimmer containers directly through the
 * public final fields. Every lookup must succeed before an instance exists, so a binding never
 * holds a partial set of views.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;

public final class OrderSettingsViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever root it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout cardDetailsShimmerLayout;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final ImageView orderCardImage;

  @NonNull
  public final TextView orderCardNumberText;

  @NonNull
  public final TextView orderColumn;

  @NonNull
  public final ShimmerFrameLayout orderDetailsShimmerLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderService;

  @NonNull
  public final TextView orderVolume;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final ShimmerFrameLayout pointShimmerLayout;

  /**
   * Private, so instances come only from bind, and only after all eleven lookups returned non-null
   * views.
   */
  private OrderSettingsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout cardDetailsShimmerLayout, @NonNull TextView orderAmount,
      @NonNull ImageView orderCardImage, @NonNull TextView orderCardNumberText,
      @NonNull TextView orderColumn, @NonNull ShimmerFrameLayout orderDetailsShimmerLayout,
      @NonNull TextView orderNumber, @NonNull TextView orderService,
      @NonNull TextView orderVolume, @NonNull TextView pointAddress,
      @NonNull ShimmerFrameLayout pointShimmerLayout) {
    this.rootView = rootView;
    this.cardDetailsShimmerLayout = cardDetailsShimmerLayout;
    this.orderAmount = orderAmount;
    this.orderCardImage = orderCardImage;
    this.orderCardNumberText = orderCardNumberText;
    this.orderColumn = orderColumn;
    this.orderDetailsShimmerLayout = orderDetailsShimmerLayout;
    this.orderNumber = orderNumber;
    this.orderService = orderService;
    this.orderVolume = orderVolume;
    this.pointAddress = pointAddress;
    this.pointShimmerLayout = pointShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params. The
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static OrderSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so a non-null parent only supplies layout params
   * during inflation. The explicit addView afterwards does the actual attaching. If attachToParent
   * is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static OrderSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSettingsViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the resource id of the
    // view that was not found.
    int id;
    // Every break jumps past the return to the error path below. Reaching the return means all
    // lookups succeeded.
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if
      // cardDetailsShimmerLayout is found but orderAmount is not, the exception names orderAmount
      // and later ids are never tried.
      id = R.id.cardDetailsShimmerLayout;
      ShimmerFrameLayout cardDetailsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderCardImage;
      ImageView orderCardImage = ViewBindings.findChildViewById(rootView, id);
      if (orderCardImage == null) {
        break missingId;
      }

      id = R.id.orderCardNumberText;
      TextView orderCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderCardNumberText == null) {
        break missingId;
      }

      id = R.id.orderColumn;
      TextView orderColumn = ViewBindings.findChildViewById(rootView, id);
      if (orderColumn == null) {
        break missingId;
      }

      id = R.id.orderDetailsShimmerLayout;
      ShimmerFrameLayout orderDetailsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderService;
      TextView orderService = ViewBindings.findChildViewById(rootView, id);
      if (orderService == null) {
        break missingId;
      }

      id = R.id.orderVolume;
      TextView orderVolume = ViewBindings.findChildViewById(rootView, id);
      if (orderVolume == null) {
        break missingId;
      }

      id = R.id.pointAddress;
      TextView pointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointAddress == null) {
        break missingId;
      }

      id = R.id.pointShimmerLayout;
      ShimmerFrameLayout pointShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointShimmerLayout == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a missing child is reported before a wrong
      // root type would be.
      return new OrderSettingsViewBinding((LinearLayout) rootView, cardDetailsShimmerLayout,
          orderAmount, orderCardImage, orderCardNumberText, orderColumn, orderDetailsShimmerLayout,
          orderNumber, orderService, orderVolume, pointAddress, pointShimmerLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the id name appended, rather than
    // returning null to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
