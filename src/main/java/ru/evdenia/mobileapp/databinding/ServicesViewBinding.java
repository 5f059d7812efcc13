/*
 * Binds the services_view layout, which exposes only its ConstraintLayout root. inflate creates
 * the root, adds it to the parent only when asked, and passes it to bind, which just checks for
 * null and casts.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ServicesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ServicesViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.services_view, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null view before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ServicesViewBinding((ConstraintLayout) rootView);
  }
}
