/*
 * Holds typed references to the root LinearLayout of the item_manager_filter_multi_select layout,
 * a name text view and a MaterialCheckBox. inflate creates the layout and hands its root to bind.
 * bind finds both children, reuses the root as itemManagerFilter, and only then builds the
 * instance. A missing child makes bind throw a NullPointerException that names the child's ID.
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

public final class ItemManagerFilterMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterItemNameTextView;

  @NonNull
  public final MaterialCheckBox isFilterSelectedCheckBox;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout itemManagerFilter;

  private ItemManagerFilterMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItemNameTextView, @NonNull MaterialCheckBox isFilterSelectedCheckBox,
      @NonNull LinearLayout itemManagerFilter) {
    this.rootView = rootView;
    this.filterItemNameTextView = filterItemNameTextView;
    this.isFilterSelectedCheckBox = isFilterSelectedCheckBox;
    this.itemManagerFilter = itemManagerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerFilterMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_manager_filter_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerFilterMultiSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, the text view and then the checkbox. id always holds the ID of the
    // current lookup, so a break leaves it naming the one that returned null.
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

      // This is a cast, not a lookup: the root is the filter row itself, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemManagerFilter = (LinearLayout) rootView;

      return new ItemManagerFilterMultiSelectBinding((LinearLayout) rootView, filterItemNameTextView,
          isFilterSelectedCheckBox, itemManagerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
