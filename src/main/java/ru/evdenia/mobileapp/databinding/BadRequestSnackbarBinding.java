/*
 * Wraps the bad_request_snackbar layout, whose root is a LinearLayout, in a typed holder. Both
 * inflate overloads end in bind, which casts the root and stores it twice: as the private root
 * that getRoot returns and as the public snackbarView field, both the same object.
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

public final class BadRequestSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout snackbarView;

  private BadRequestSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout snackbarView) {
    this.rootView = rootView;
    this.snackbarView = snackbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadRequestSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadRequestSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a parent supply layout parameters, and it returns the
    // inflated root rather than the parent, which is what bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.bad_request_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadRequestSnackbarBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException named rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout snackbarView = (LinearLayout) rootView;

    return new BadRequestSnackbarBinding((LinearLayout) rootView, snackbarView);
  }
}
