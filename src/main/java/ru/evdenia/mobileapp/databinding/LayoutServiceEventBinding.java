/*
 * Binds the service event card: a CardView root with an image and two text views, titleBanner and
 * titleDescription. The inflate overloads create R.layout.layout_service_event and pass it to
 * bind. bind casts the root first, then looks up the three children in the order image, banner,
 * description; the first lookup that returns null ends the search, and its id names the view in
 * the NullPointerException. background is the root card itself.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class LayoutServiceEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView.
   */
  @NonNull
  public final CardView background;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final MaterialTextView titleBanner;

  @NonNull
  public final MaterialTextView titleDescription;

  private LayoutServiceEventBinding(@NonNull CardView rootView, @NonNull CardView background,
      @NonNull ShapeableImageView shapeableImageView, @NonNull MaterialTextView titleBanner,
      @NonNull MaterialTextView titleDescription) {
    this.rootView = rootView;
    this.background = background;
    this.shapeableImageView = shapeableImageView;
    this.titleBanner = titleBanner;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceEventBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    CardView background = (CardView) rootView;

    // Each lookup below sets id before it runs, so on a break id always holds the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.titleBanner;
      MaterialTextView titleBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleBanner == null) {
        break missingId;
      }

      // Last required child; only once it is found does bind build the binding with all four
      // views.
      id = R.id.titleDescription;
      MaterialTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      return new LayoutServiceEventBinding((CardView) rootView, background, shapeableImageView,
          titleBanner, titleDescription);
    }
    // For example, if titleBanner is absent, the message ends with the resource name for
    // R.id.titleBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
