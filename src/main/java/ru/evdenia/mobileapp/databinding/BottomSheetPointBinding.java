/*
 * Holds typed references to the views of the bottom_sheet_point layout, so callers reach each
 * child through a field instead of repeated lookups. An instance comes from one of the two inflate
 * overloads or from bind on a view that is already inflated. Both inflate paths end in bind. bind
 * resolves every required child in a fixed order and hands them to the private constructor. Every
 * field is final and set once. If a required child is absent, bind throws rather than returning a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 */
public final class BottomSheetPointBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind fills it and bottomSheetPoint with the same object, and it is
   * kept private so that getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedCardHeader;

  @NonNull
  public final ImageView acceptedCardImage;

  @NonNull
  public final TextView acceptedCardText;

  /**
   * This is not a child lookup: bind fills it by casting the root view itself, so it and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetPoint;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  @NonNull
  public final PointHeaderView headerLayout;

  @NonNull
  public final LinearLayout pointAcceptedCardLayout;

  @NonNull
  public final PointServicesView pointFuelsInfoView;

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

  /**
   * Declared as a ConstraintLayout, and bind casts the found view to that type, so the element
   * with this id in the layout must be one.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerPointInfo;

  @NonNull
  public final TextView terminalCodeText;

  @NonNull
  public final ImageView terminalImage;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor only stores references and does no checks of its own.
   */
  private BottomSheetPointBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptedCardHeader,
      @NonNull ImageView acceptedCardImage, @NonNull TextView acceptedCardText,
      @NonNull LinearLayout bottomSheetPoint, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout errorMessageLayout, @NonNull PointHeaderView headerLayout,
      @NonNull LinearLayout pointAcceptedCardLayout, @NonNull PointServicesView pointFuelsInfoView,
      @NonNull NestedScrollView pointScroll,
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
    this.bottomSheetPoint = bottomSheetPoint;
    this.errorMessage = errorMessage;
    this.errorMessageLayout = errorMessageLayout;
    this.headerLayout = headerLayout;
    this.pointAcceptedCardLayout = pointAcceptedCardLayout;
    this.pointFuelsInfoView = pointFuelsInfoView;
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
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static BottomSheetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because otherwise inflate would
    // return the parent instead of the layout root, and bind needs the root. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_point, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an already inflated root, in declaration order, and stops at
   * the first one that is absent.
   */
  @NonNull
  public static BottomSheetPointBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After an early break it still names the missing
    // view, and that is what the error message reports.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, and a complete pass
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.acceptedCardHeader;
      // findChildViewById returns the view typed to this local variable. A view with this id but
      // of another class fails with ClassCastException rather than coming back as null.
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

      // Cast, not looked up, because this field is the root itself. No id is set, and a root that
      // isn't a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetPoint = (LinearLayout) rootView;

      // Example: the first three views exist but error_message does not. The break then leaves id
      // as R.id.error_message, and the thrown message ends with that id's resource name.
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

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and bottomSheetPoint are one object.
      return new BottomSheetPointBinding((LinearLayout) rootView, acceptedCardHeader,
          acceptedCardImage, acceptedCardText, bottomSheetPoint, errorMessage, errorMessageLayout,
          headerLayout, pointAcceptedCardLayout, pointFuelsInfoView, pointScroll,
          pointTerminalFeaturesView, pointTerminalsHeader, pointTerminalsLayout, pointTireInfoView,
          pointWashInfoView, pprPayLayout, progressBar, shimmerPointInfo, terminalCodeText,
          terminalImage);
    }
    // getResourceName turns the int id into a "package:type/entry" string, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, and the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
