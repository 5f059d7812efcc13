/*
 * Binds view_additional_limit_name_chip, a layout whose root is a single TextView. chipView and
 * the root are the same object. Either inflate overload inflates the layout detached and finishes
 * in bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ViewAdditionalLimitNameChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chipView;

  private ViewAdditionalLimitNameChipBinding(@NonNull TextView rootView,
      @NonNull TextView chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalLimitNameChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalLimitNameChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root equal to the layout's own TextView, which bind needs. A parent
    // is only attached afterwards, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.view_additional_limit_name_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalLimitNameChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the chip, so there are no child lookups, and a root that is not a TextView
    // throws ClassCastException.
    TextView chipView = (TextView) rootView;

    return new ViewAdditionalLimitNameChipBinding((TextView) rootView, chipView);
  }
}
