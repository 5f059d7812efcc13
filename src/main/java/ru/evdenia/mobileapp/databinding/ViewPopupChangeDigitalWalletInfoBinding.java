/*
 * Wraps R.layout.view_popup_change_digital_wallet_info in a binding that exposes only its root,
 * which must be a FrameLayout. No child views are looked up. Both inflate overloads end in bind,
 * which casts the root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ViewPopupChangeDigitalWalletInfoBinding implements ViewBinding {
  /**
   * bind casts to this type, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  private ViewPopupChangeDigitalWalletInfoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupChangeDigitalWalletInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupChangeDigitalWalletInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done below, which lets the returned root be the layout's own view rather than
    // parent.
    View root = inflater.inflate(R.layout.view_popup_change_digital_wallet_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupChangeDigitalWalletInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPopupChangeDigitalWalletInfoBinding((FrameLayout) rootView);
  }
}
