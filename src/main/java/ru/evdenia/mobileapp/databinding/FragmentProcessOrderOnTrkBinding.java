/*
 * Inflates the fragment_process_order_on_trk layout, whose root is a ConstraintLayout, and wraps
 * it. There are no child lookups, so bind only checks for null and casts, and both inflate
 * overloads end in bind.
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

public final class FragmentProcessOrderOnTrkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout processOrderOnTRKLayout;

  private FragmentProcessOrderOnTrkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout processOrderOnTRKLayout) {
    this.rootView = rootView;
    this.processOrderOnTRKLayout = processOrderOnTRKLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessOrderOnTrkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessOrderOnTrkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and the returned view is the layout root. That root
    // is added to parent by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process_order_on_trk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessOrderOnTrkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exposed processOrderOnTRKLayout is the root view itself, so it and getRoot return the
    // same object.
    ConstraintLayout processOrderOnTRKLayout = (ConstraintLayout) rootView;

    return new FragmentProcessOrderOnTrkBinding((ConstraintLayout) rootView, processOrderOnTRKLayout
        );
  }
}
