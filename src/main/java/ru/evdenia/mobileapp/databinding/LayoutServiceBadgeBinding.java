/*
 * Binds the service badge layout: a MaterialCardView root with an icon ShapeableImageView and a
 * text MaterialTextView. The inflate overloads build R.layout.layout_service_badge and call bind,
 * which looks up the two children in order and builds the binding, throwing a NullPointerException
 * that names the first missing id. The badge field and the root are the same card view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class LayoutServiceBadgeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final MaterialCardView badge;

  @NonNull
  public final ShapeableImageView iconBadgeImageView;

  @NonNull
  public final MaterialTextView textBadgeTextView;

  private LayoutServiceBadgeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView badge, @NonNull ShapeableImageView iconBadgeImageView,
      @NonNull MaterialTextView textBadgeTextView) {
    this.rootView = rootView;
    this.badge = badge;
    this.iconBadgeImageView = iconBadgeImageView;
    this.textBadgeTextView = textBadgeTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent below, after
    // inflation.
    View root = inflater.inflate(R.layout.layout_service_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceBadgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    MaterialCardView badge = (MaterialCardView) rootView;

    // id is declared outside the block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.iconBadgeImageView;
      ShapeableImageView iconBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconBadgeImageView == null) {
        break missingId;
      }

      // Reached only when the icon was found; a missing text view now reports
      // R.id.textBadgeTextView instead.
      id = R.id.textBadgeTextView;
      MaterialTextView textBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeTextView == null) {
        break missingId;
      }

      return new LayoutServiceBadgeBinding((MaterialCardView) rootView, badge, iconBadgeImageView,
          textBadgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
