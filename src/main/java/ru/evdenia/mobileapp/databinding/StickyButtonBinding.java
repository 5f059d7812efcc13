/*
 * Wraps the sticky_button layout in a holder that exposes only its LinearLayout root. No child
 * views are looked up, so bind just checks for null and casts, and callers reach anything inside
 * through getRoot().
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class StickyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StickyButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null view, using rootView as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StickyButtonBinding((LinearLayout) rootView);
  }
}
