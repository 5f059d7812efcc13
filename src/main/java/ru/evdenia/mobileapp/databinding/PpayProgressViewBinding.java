/*
 * Holds typed references to the ppay_progress_view layout: a LottieAnimationView, a TextView and
 * the LinearLayout root. inflate inflates the layout and hands the root to bind, which looks up
 * the two children by id and throws, naming the first one missing. The root is exposed both
 * through getRoot and through the public progressBar field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

public final class PpayProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imageAnimation;

  @NonNull
  public final TextView loadingText;

  /**
   * This is the LinearLayout root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout progressBar;

  private PpayProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageAnimation, @NonNull TextView loadingText,
      @NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.imageAnimation = imageAnimation;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpayProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpayProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout parameters without attaching. The explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ppay_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpayProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only the two lookups below can break out. If image_animation is missing, id holds
    // R.id.image_animation and loadingText is never searched.
    missingId: {
      id = R.id.image_animation;
      LottieAnimationView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it never causes the missing-view exception. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout progressBar = (LinearLayout) rootView;

      return new PpayProgressViewBinding((LinearLayout) rootView, imageAnimation, loadingText,
          progressBar);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
