/*
 * Binds the views of the fragment_point_info layout to typed final fields so callers can reach
 * each one without a lookup of their own. Both inflate methods inflate that layout and end in
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up twenty-one child
 * views by id, stops at the first one it cannot find and throws, so a returned binding has every
 * field set. The root must be a CoordinatorLayout, since bind casts it before building the binding
 * and getRoot returns it with that type.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.headers.PointHeaderView;
import ru.evdenia.mobileapp.driver.ui.point_info.PointCarWashView;
import ru.evdenia.mobileapp.driver.ui.point_info.PointPprPayView;
import ru.evdenia.mobileapp.driver.ui.point_info.PointServicesView;
import ru.evdenia.mobileapp.driver.ui.point_info.PointTerminalFeaturesView;
import ru.evdenia.mobileapp.driver.ui.point_info.PointTireServiceView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps pointing at the same view objects for its whole life.
 */
public final class FragmentPointInfoBinding implements ViewBinding {
  /**
   * Private so that access goes through getRoot, the method the ViewBinding interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView acceptedCardHeader;

  @NonNull
  public final ImageView acceptedCardImage;

  @NonNull
  public final TextView acceptedCardText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  /**
   * PointHeaderView and the other Point*View fields use the app's own view classes;
   * findChildViewById returns whatever view has the id, so a view of another class there makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final PointHeaderView headerLayout;

  @NonNull
  public final LinearLayout pointAcceptedCardLayout;

  @NonNull
  public final PointServicesView pointFuelsInfoView;

  @NonNull
  public final LinearLayout pointInfoView;

  /**
   * This is the layout's ProgressBar; the field named progressBar is typed as a ConstraintLayout,
   * so the two are not interchangeable.
   */
  @NonNull
  public final ProgressBar pointProgressBar;

  @NonNull
  public final NestedScrollView pointScroll;

  @NonNull
  public final PointTerminalFeaturesView pointTerminalFeaturesView;

  @NonNull
  public final TextView pointTerminalsHeader;

  @NonNull
  public final LinearLayout pointTerminalsLayout;

  @NonNull
  public final PointTireServiceView pointTireInfoView;

  @NonNull
  public final PointCarWashView pointWashInfoView;

  @NonNull
  public final PointPprPayView pprPayLayout;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerPointInfo;

  @NonNull
  public final TextView terminalCodeText;

  @NonNull
  public final ImageView terminalImage;

  /**
   * Does no checking of its own; bind has already proved each argument non-null, and the argument
   * order in that call must match this parameter list, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentPointInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView acceptedCardHeader, @NonNull ImageView acceptedCardImage,
      @NonNull TextView acceptedCardText, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout errorMessageLayout, @NonNull PointHeaderView headerLayout,
      @NonNull LinearLayout pointAcceptedCardLayout,
      @NonNull PointServicesView pointFuelsInfoView, @NonNull LinearLayout pointInfoView,
      @NonNull ProgressBar pointProgressBar, @NonNull NestedScrollView pointScroll,
      @NonNull PointTerminalFeaturesView pointTerminalFeaturesView,
      @NonNull TextView pointTerminalsHeader, @NonNull LinearLayout pointTerminalsLayout,
      @NonNull PointTireServiceView pointTireInfoView, @NonNull PointCarWashView pointWashInfoView,
      @NonNull PointPprPayView pprPayLayout, @NonNull ConstraintLayout progressBar,
      @NonNull ShimmerFrameLayout shimmerPointInfo, @NonNull TextView terminalCodeText,
      @NonNull ImageView terminalImage) {
    this.rootView = rootView;
    this.acceptedCardHeader = acceptedCardHeader;
    this.acceptedCardImage = acceptedCardImage;
    this.acceptedCardText = acceptedCardText;
    this.errorMessage = errorMessage;
    this.errorMessageLayout = errorMessageLayout;
    this.headerLayout = headerLayout;
    this.pointAcceptedCardLayout = pointAcceptedCardLayout;
    this.pointFuelsInfoView = pointFuelsInfoView;
    this.pointInfoView = pointInfoView;
    this.pointProgressBar = pointProgressBar;
    this.pointScroll = pointScroll;
    this.pointTerminalFeaturesView = pointTerminalFeaturesView;
    this.pointTerminalsHeader = pointTerminalsHeader;
    this.pointTerminalsLayout = pointTerminalsLayout;
    this.pointTireInfoView = pointTireInfoView;
    this.pointWashInfoView = pointWashInfoView;
    this.pprPayLayout = pprPayLayout;
    this.progressBar = progressBar;
    this.shimmerPointInfo = shimmerPointInfo;
    this.terminalCodeText = terminalCodeText;
    this.terminalImage = terminalImage;
  }

  /**
   * Returns the root given to bind, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // stays false there and is done by hand, so the root returned is the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_point_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw, with id still
    // holding the failing id; only a full pass reaches the return. Example: if acceptedCardHeader
    // and acceptedCardImage are found but acceptedCardText is not, id is R.id.acceptedCardText at
    // the break and the message names that view. When several views are missing, only the first
    // one reached in this order is reported.
    missingId: {
      id = R.id.acceptedCardHeader;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // rather than throwing when nothing matches.
      TextView acceptedCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardHeader == null) {
        break missingId;
      }

      id = R.id.acceptedCardImage;
      ImageView acceptedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardImage == null) {
        break missingId;
      }

      id = R.id.acceptedCardText;
      TextView acceptedCardText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardText == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_message_layout;
      ConstraintLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      PointHeaderView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pointAcceptedCardLayout;
      LinearLayout pointAcceptedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointAcceptedCardLayout == null) {
        break missingId;
      }

      id = R.id.point_fuels_info_view;
      PointServicesView pointFuelsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pointFuelsInfoView == null) {
        break missingId;
      }

      id = R.id.point_info_view;
      LinearLayout pointInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoView == null) {
        break missingId;
      }

      id = R.id.pointProgressBar;
      ProgressBar pointProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointProgressBar == null) {
        break missingId;
      }

      id = R.id.point_scroll;
      NestedScrollView pointScroll = ViewBindings.findChildViewById(rootView, id);
      if (pointScroll == null) {
        break missingId;
      }

      id = R.id.point_terminal_features_view;
      PointTerminalFeaturesView pointTerminalFeaturesView = ViewBindings.findChildViewById(rootView, id);
      if (pointTerminalFeaturesView == null) {
        break missingId;
      }

      id = R.id.point_terminals_header;
      TextView pointTerminalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointTerminalsHeader == null) {
        break missingId;
      }

      id = R.id.point_terminals_layout;
      LinearLayout pointTerminalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointTerminalsLayout == null) {
        break missingId;
      }

      id = R.id.point_tire_info_view;
      PointTireServiceView pointTireInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pointTireInfoView == null) {
        break missingId;
      }

      id = R.id.point_wash_info_view;
      PointCarWashView pointWashInfoView = ViewBindings.findChildViewById(rootView, id);
      if (pointWashInfoView == null) {
        break missingId;
      }

      id = R.id.pprPayLayout;
      PointPprPayView pprPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (pprPayLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerPointInfo;
      ShimmerFrameLayout shimmerPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPointInfo == null) {
        break missingId;
      }

      id = R.id.terminal_code_text;
      TextView terminalCodeText = ViewBindings.findChildViewById(rootView, id);
      if (terminalCodeText == null) {
        break missingId;
      }

      id = R.id.terminal_image;
      ImageView terminalImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalImage == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than with the missing-view message.
      return new FragmentPointInfoBinding((CoordinatorLayout) rootView, acceptedCardHeader,
          acceptedCardImage, acceptedCardText, errorMessage, errorMessageLayout, headerLayout,
          pointAcceptedCardLayout, pointFuelsInfoView, pointInfoView, pointProgressBar, pointScroll,
          pointTerminalFeaturesView, pointTerminalsHeader, pointTerminalsLayout, pointTireInfoView,
          pointWashInfoView, pprPayLayout, progressBar, shimmerPointInfo, terminalCodeText,
          terminalImage);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message; it
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
