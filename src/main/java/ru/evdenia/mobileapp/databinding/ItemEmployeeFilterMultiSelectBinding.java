/*
 * Binds the item_employee_filter_multi_select layout: a LinearLayout root holding a TextView and a
 * MaterialCheckBox. bind looks the two up by id and reuses the root as itemEmployeeFilter. Either
 * inflate overload inflates the layout and then calls bind, so both routes apply the same checks.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.evdenia.mobileapp.R;

public final class ItemEmployeeFilterMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterItemNameTextView;

  /**
   * Must be a MaterialCheckBox in the layout. findChildViewById does not check the type, so a
   * plain CheckBox there would throw ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final MaterialCheckBox isFilterSelectedCheckBox;

  @NonNull
  public final LinearLayout itemEmployeeFilter;

  /**
   * Private; bind is its only caller, and it passes the LinearLayout root twice, as rootView and
   * as itemEmployeeFilter.
   */
  private ItemEmployeeFilterMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItemNameTextView,
      @NonNull MaterialCheckBox isFilterSelectedCheckBox,
      @NonNull LinearLayout itemEmployeeFilter) {
    this.rootView = rootView;
    this.filterItemNameTextView = filterItemNameTextView;
    this.isFilterSelectedCheckBox = isFilterSelectedCheckBox;
    this.itemEmployeeFilter = itemEmployeeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_filter_multi_select, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is added after inflation so
    // the inflater still returns the new root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeFilterMultiSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.filterItemNameTextView;
      TextView filterItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemNameTextView == null) {
        break missingId;
      }

      id = R.id.isFilterSelectedCheckBox;
      MaterialCheckBox isFilterSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isFilterSelectedCheckBox == null) {
        break missingId;
      }

      // Same object as rootView; taken by cast because the lookup searches only below the root.
      LinearLayout itemEmployeeFilter = (LinearLayout) rootView;

      return new ItemEmployeeFilterMultiSelectBinding((LinearLayout) rootView, filterItemNameTextView,
          isFilterSelectedCheckBox, itemEmployeeFilter);
    }
    // The message names the first missing id in field order, e.g.
    // "ru.evdenia.mobileapp:id/filterItemNameTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
