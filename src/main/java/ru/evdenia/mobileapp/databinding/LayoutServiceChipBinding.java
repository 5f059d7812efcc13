/*
 * Wraps a layout whose single view is a Chip and exposes only that root. bind rejects a null view
 * with a NullPointerException whose message is rootView, and otherwise casts it to Chip.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.evdenia.mobileapp.R;

public final class LayoutServiceChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutServiceChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the chip take layout params from the parent, while attachment
    // waits for the addView call below.
    View root = inflater.inflate(R.layout.layout_service_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException.
    return new LayoutServiceChipBinding((Chip) rootView);
  }
}
