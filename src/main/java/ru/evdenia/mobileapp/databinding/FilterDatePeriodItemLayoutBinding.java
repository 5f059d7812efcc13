/*
 * Inflates the filter_date_period_item_layout layout and wraps its root LinearLayout. There are no
 * child views to look up: inflate builds the tree and hands it to bind, which null-checks the root
 * and casts it.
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

public final class FilterDatePeriodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterDatePeriodItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDatePeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDatePeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.filter_date_period_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDatePeriodItemLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this test turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new FilterDatePeriodItemLayoutBinding((LinearLayout) rootView);
  }
}
