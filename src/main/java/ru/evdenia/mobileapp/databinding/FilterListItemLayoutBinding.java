/*
 * Binds the filter list item layout, whose root is a CardView with no child views referenced by
 * ID. Inflation feeds bind, which only checks for null and casts the root.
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

public final class FilterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private FilterListItemLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemLayoutBinding bind(@NonNull View rootView) {
    // This layout has no child lookups to fail on, so the only check is that a root was given at
    // all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CardView.
    return new FilterListItemLayoutBinding((CardView) rootView);
  }
}
