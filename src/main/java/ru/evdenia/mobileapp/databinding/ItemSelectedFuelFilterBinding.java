/*
 * Holds references to a selected-fuel filter item: a CheckBox inside a root FrameLayout. The
 * inflate overloads build the tree and pass its root to bind. bind casts the root, finds the
 * CheckBox, and builds the binding through the private constructor. The search covers only this
 * root's children, so the same id name in other item layouts does not collide.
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

public final class ItemSelectedFuelFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, since bind assigns one cast root to both.
   */
  @NonNull
  public final FrameLayout itemFuelFilter;

  @NonNull
  public final CheckBox nameCheckBox;

  private ItemSelectedFuelFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemFuelFilter, @NonNull CheckBox nameCheckBox) {
    this.rootView = rootView;
    this.itemFuelFilter = itemFuelFilter;
    this.nameCheckBox = nameCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedFuelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedFuelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching uses parent's layout params for the root while returning
    // the root itself.
    View root = inflater.inflate(R.layout.item_selected_fuel_filter, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedFuelFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is looked up, so the thrown message always names R.id.nameCheckBox.
    missingId: {
      // A root of another type throws ClassCastException here, before the CheckBox lookup.
      FrameLayout itemFuelFilter = (FrameLayout) rootView;

      id = R.id.nameCheckBox;
      CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      return new ItemSelectedFuelFilterBinding((FrameLayout) rootView, itemFuelFilter,
          nameCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
