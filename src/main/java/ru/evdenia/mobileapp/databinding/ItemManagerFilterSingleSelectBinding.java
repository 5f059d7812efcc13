/*
 * Holds typed references to the root LinearLayout of the item_manager_filter_single_select layout,
 * a name text view and a MaterialRadioButton. It follows the same path as the multi-select filter
 * row but with a radio button. inflate creates the layout, and bind looks up both children, casts
 * the root, and constructs the binding only when nothing is missing.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.evdenia.mobileapp.R;

public final class ItemManagerFilterSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterItemNameTextView;

  @NonNull
  public final MaterialRadioButton isFilterSelectedRadioButton;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemManagerFilter;

  private ItemManagerFilterSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItemNameTextView,
      @NonNull MaterialRadioButton isFilterSelectedRadioButton,
      @NonNull LinearLayout itemManagerFilter) {
    this.rootView = rootView;
    this.filterItemNameTextView = filterItemNameTextView;
    this.isFilterSelectedRadioButton = isFilterSelectedRadioButton;
    this.itemManagerFilter = itemManagerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerFilterSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerFilterSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_filter_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerFilterSingleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the ID is stored in id, so a break out of this block leaves id on the
    // first child that was not found. For example, it holds R.id.isFilterSelectedRadioButton when
    // only the radio button is absent.
    missingId: {
      id = R.id.filterItemNameTextView;
      TextView filterItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemNameTextView == null) {
        break missingId;
      }

      id = R.id.isFilterSelectedRadioButton;
      MaterialRadioButton isFilterSelectedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isFilterSelectedRadioButton == null) {
        break missingId;
      }

      LinearLayout itemManagerFilter = (LinearLayout) rootView;

      return new ItemManagerFilterSingleSelectBinding((LinearLayout) rootView,
          filterItemNameTextView, isFilterSelectedRadioButton, itemManagerFilter);
    }
    // getResourceName converts the saved numeric ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
