/*
 * Binds a selected-service filter item, a CheckBox in a root FrameLayout, to typed fields. Callers
 * inflate the layout through inflate or wrap an existing view with bind. bind casts the root
 * first, then requires the CheckBox under it. The lookup is confined to this root, so a
 * nameCheckBox id reused by other item layouts resolves to this item's own box.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemSelectedServiceFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final FrameLayout itemServiceFilter;

  @NonNull
  public final CheckBox nameCheckBox;

  private ItemSelectedServiceFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemServiceFilter, @NonNull CheckBox nameCheckBox) {
    this.rootView = rootView;
    this.itemServiceFilter = itemServiceFilter;
    this.nameCheckBox = nameCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, without attaching, keeps the inflated result equal to
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_selected_service_filter, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedServiceFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id at R.id.nameCheckBox for the message.
    missingId: {
      // Throws ClassCastException when the layout root is not a FrameLayout, ahead of the CheckBox
      // check.
      FrameLayout itemServiceFilter = (FrameLayout) rootView;

      id = R.id.nameCheckBox;
      CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      return new ItemSelectedServiceFilterBinding((FrameLayout) rootView, itemServiceFilter,
          nameCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
