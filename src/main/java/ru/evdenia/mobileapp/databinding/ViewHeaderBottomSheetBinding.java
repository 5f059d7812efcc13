/*
 * Binds the bottom-sheet header layout by inflating it into a required parent and then binding
 * that parent, so getRoot returns the parent rather than a new view. bind collects seven
 * descendant views, among them two ConstraintLayouts, a LinearLayout and two untyped Views. It
 * builds the binding only when every one is found, and the first missing id aborts with an
 * exception that names it. bind also works on an existing tree that holds these ids.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewHeaderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bottomDragImage and mainBlockSeparator are typed as plain View, so bind checks only that a
   * view with each id exists, not its class.
   */
  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final ImageView headerCloseButton;

  @NonNull
  public final ConstraintLayout headerContentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerWithTextLayout;

  @NonNull
  public final View mainBlockSeparator;

  @NonNull
  public final ConstraintLayout mainInfoHeader;

  private ViewHeaderBottomSheetBinding(@NonNull View rootView, @NonNull View bottomDragImage,
      @NonNull ImageView headerCloseButton, @NonNull ConstraintLayout headerContentLayout,
      @NonNull TextView headerText, @NonNull LinearLayout headerWithTextLayout,
      @NonNull View mainBlockSeparator, @NonNull ConstraintLayout mainInfoHeader) {
    this.rootView = rootView;
    this.bottomDragImage = bottomDragImage;
    this.headerCloseButton = headerCloseButton;
    this.headerContentLayout = headerContentLayout;
    this.headerText = headerText;
    this.headerWithTextLayout = headerWithTextLayout;
    this.mainBlockSeparator = mainBlockSeparator;
    this.mainInfoHeader = mainInfoHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is rejected here with the message
    // "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_header_bottom_sheet, parent);
    // bind runs on parent, so the lookups search all of parent's descendants, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; if header_text is missing, the first three views are found, id
    // stays at header_text for the message, and the last three lookups do not run.
    missingId: {
      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      id = R.id.header_close_button;
      ImageView headerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseButton == null) {
        break missingId;
      }

      id = R.id.header_content_layout;
      ConstraintLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_with_text_layout;
      LinearLayout headerWithTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerWithTextLayout == null) {
        break missingId;
      }

      id = R.id.mainBlockSeparator;
      View mainBlockSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mainBlockSeparator == null) {
        break missingId;
      }

      id = R.id.main_info_header;
      ConstraintLayout mainInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoHeader == null) {
        break missingId;
      }

      return new ViewHeaderBottomSheetBinding(rootView, bottomDragImage, headerCloseButton,
          headerContentLayout, headerText, headerWithTextLayout, mainBlockSeparator,
          mainInfoHeader);
    }
    // getResourceName converts the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
