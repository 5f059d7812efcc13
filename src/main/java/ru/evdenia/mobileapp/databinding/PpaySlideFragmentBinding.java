/*
 * Holds typed references to the views of the ppay_slide_fragment layout under a ConstraintLayout
 * root: header and body TextViews, an ImageView and two nested ConstraintLayouts. Either inflate
 * overload inflates the layout and passes the root to bind, which also works on a view tree the
 * caller already has. bind looks up all five children by id in a fixed order and throws at the
 * first one missing, naming it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PpaySlideFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView slideBodyText;

  @NonNull
  public final TextView slideHeaderText;

  @NonNull
  public final ImageView slideImage;

  /**
   * Found by id during bind, so this is a view inside the layout rather than the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout slideImageLayout;

  /**
   * Also found by id, separately from the root and from slideImageLayout.
   */
  @NonNull
  public final ConstraintLayout slidesLayout;

  private PpaySlideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView slideBodyText, @NonNull TextView slideHeaderText,
      @NonNull ImageView slideImage, @NonNull ConstraintLayout slideImageLayout,
      @NonNull ConstraintLayout slidesLayout) {
    this.rootView = rootView;
    this.slideBodyText = slideBodyText;
    this.slideHeaderText = slideHeaderText;
    this.slideImage = slideImage;
    this.slideImageLayout = slideImageLayout;
    this.slidesLayout = slidesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpaySlideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpaySlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation. The addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ppay_slide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpaySlideFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, if slide_image is missing, id is R.id.slide_image, and slide_image_layout and
    // slides_layout are not searched.
    missingId: {
      id = R.id.slide_body_text;
      TextView slideBodyText = ViewBindings.findChildViewById(rootView, id);
      if (slideBodyText == null) {
        break missingId;
      }

      id = R.id.slide_header_text;
      TextView slideHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (slideHeaderText == null) {
        break missingId;
      }

      id = R.id.slide_image;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.slide_image_layout;
      ConstraintLayout slideImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideImageLayout == null) {
        break missingId;
      }

      id = R.id.slides_layout;
      ConstraintLayout slidesLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidesLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so missing views are reported before
      // any root-type mismatch.
      return new PpaySlideFragmentBinding((ConstraintLayout) rootView, slideBodyText,
          slideHeaderText, slideImage, slideImageLayout, slidesLayout);
    }
    // Reached only by a break. The resource name makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
