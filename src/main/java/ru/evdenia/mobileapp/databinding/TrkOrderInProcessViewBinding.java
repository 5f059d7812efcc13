/*
 * Binds the trk_order_in_process_view layout, exposing its Lottie animation view and its text
 * view. The layout is inflated straight into a parent the caller must supply. inflate then passes
 * that same parent to bind, so getRoot returns the parent rather than a separate root. bind alone
 * also works on a parent that already holds these two views.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

public final class TrkOrderInProcessViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView imageAnimation;

  @NonNull
  public final TextView textForOrderInProcess;

  private TrkOrderInProcessViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView imageAnimation, @NonNull TextView textForOrderInProcess) {
    this.rootView = rootView;
    this.imageAnimation = imageAnimation;
    this.textForOrderInProcess = textForOrderInProcess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrkOrderInProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent.
    // That is why the lookup below runs against parent instead of a returned root.
    inflater.inflate(R.layout.trk_order_in_process_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TrkOrderInProcessViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found. For example, a missing animation view stops here with id equal to
    // R.id.image_animation, and the text view is never searched.
    missingId: {
      id = R.id.image_animation;
      LottieAnimationView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.textForOrderInProcess;
      TextView textForOrderInProcess = ViewBindings.findChildViewById(rootView, id);
      if (textForOrderInProcess == null) {
        break missingId;
      }

      return new TrkOrderInProcessViewBinding(rootView, imageAnimation, textForOrderInProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
