/*
 * Wraps the card-style hint layout, whose CardView root has no child views bound, so the holder
 * carries only the root. inflate builds the tree from its layout resource, optionally adds it to a
 * parent and passes the root to bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class LayoutDeliveryHintNotForgetTheCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LayoutDeliveryHintNotForgetTheCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryHintNotForgetTheCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryHintNotForgetTheCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delivery_hint_not_forget_the_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryHintNotForgetTheCardBinding bind(@NonNull View rootView) {
    // bind does no child lookup, so this check alone turns a null root into a NullPointerException
    // naming rootView; without it the cast below would accept null and yield a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeliveryHintNotForgetTheCardBinding((CardView) rootView);
  }
}
