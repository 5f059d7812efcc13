/*
 * Binds icon_button, a layout with a ConstraintLayout root containing an iconButtonCount TextView
 * and an iconButtonImg ImageView. The inflate overloads produce the view tree and pass it to bind.
 * bind resolves both children by id and builds the binding only when both exist, otherwise
 * throwing with the first missing id's name. getRoot returns the ConstraintLayout.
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

public final class IconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconButtonCount;

  @NonNull
  public final ImageView iconButtonImg;

  private IconButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iconButtonCount,
      @NonNull ImageView iconButtonImg) {
    this.rootView = rootView;
    this.iconButtonCount = iconButtonCount;
    this.iconButtonImg = iconButtonImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root lacks container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; addView below attaches only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonBinding bind(@NonNull View rootView) {
    int id;
    // iconButtonCount is checked before iconButtonImg, so when both are missing, the message names
    // iconButtonCount.
    missingId: {
      id = R.id.iconButtonCount;
      TextView iconButtonCount = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonCount == null) {
        break missingId;
      }

      id = R.id.iconButtonImg;
      ImageView iconButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both children were found
      // and throws ClassCastException otherwise.
      return new IconButtonBinding((ConstraintLayout) rootView, iconButtonCount, iconButtonImg);
    }
    // id still holds the id whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
