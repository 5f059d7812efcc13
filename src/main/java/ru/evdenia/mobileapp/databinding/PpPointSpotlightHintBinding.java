/*
 * Holds typed references to the views of the pp_point_spotlight_hint layout under a FrameLayout
 * root: two ImageViews, two TextViews and a nested LinearLayout. Either inflate overload inflates
 * the layout and passes its root to bind, and bind also accepts a view tree the caller already
 * has. Every child is looked up by id in order, and binding ends with an exception naming the
 * first one not found.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PpPointSpotlightHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView azsImage;

  /**
   * Typed as TextView, so the view under this id may be any TextView subclass. A view of an
   * unrelated type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btnClosePointHint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout ppPointSpotlightLayout;

  private PpPointSpotlightHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView azsImage, @NonNull TextView btnClosePointHint,
      @NonNull TextView hintText, @NonNull LinearLayout ppPointSpotlightLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.azsImage = azsImage;
    this.btnClosePointHint = btnClosePointHint;
    this.hintText = hintText;
    this.ppPointSpotlightLayout = ppPointSpotlightLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpPointSpotlightHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpPointSpotlightHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here. The explicit addView below attaches the view
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pp_point_spotlight_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpPointSpotlightHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so the value left in id on a break is the first view
    // not found. If hint_text is missing, the block exits with id equal to R.id.hint_text, and
    // pp_point_spotlight_layout is not searched.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.azs_image;
      ImageView azsImage = ViewBindings.findChildViewById(rootView, id);
      if (azsImage == null) {
        break missingId;
      }

      id = R.id.btn_close_point_hint;
      TextView btnClosePointHint = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePointHint == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pp_point_spotlight_layout;
      // This nested LinearLayout must be found by id, unlike the FrameLayout root, which is only
      // cast when the binding is built.
      LinearLayout ppPointSpotlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppPointSpotlightLayout == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a missing child is reported before a
      // root-type mismatch could surface.
      return new PpPointSpotlightHintBinding((FrameLayout) rootView, arrowImage, azsImage,
          btnClosePointHint, hintText, ppPointSpotlightLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
