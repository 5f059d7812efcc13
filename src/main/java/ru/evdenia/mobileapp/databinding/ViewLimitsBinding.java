/*
 * Binds the view_limits layout, which names no child views, so the binding holds only a root.
 * inflate adds the layout's contents straight into the given parent and binds that parent, so
 * getRoot returns the caller's own container.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewLimitsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLimitsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent because parent is non-null, which is why parent,
    // not a new view, becomes the root.
    inflater.inflate(R.layout.view_limits, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLimitsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLimitsBinding(rootView);
  }
}
