/*
 * Wraps a single selectable row of a CheckBox inside a root LinearLayout. Both inflate overloads
 * inflate the layout and delegate to bind. bind finds the CheckBox under the root, casts the root,
 * and constructs the binding. The CheckBox is the only lookup, so it is the only child that can be
 * reported missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemSelectableCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox nameCheckBox;

  /**
   * Same LinearLayout as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout selectableCheckBoxItem;

  private ItemSelectableCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox nameCheckBox, @NonNull LinearLayout selectableCheckBoxItem) {
    this.rootView = rootView;
    this.nameCheckBox = nameCheckBox;
    this.selectableCheckBoxItem = selectableCheckBoxItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching applies parent's layout params to the root, which is then
    // passed to bind as the item root.
    View root = inflater.inflate(R.layout.item_selectable_check_box, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableCheckBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set once, to R.id.nameCheckBox, so the error message can only name that view.
    missingId: {
      id = R.id.nameCheckBox;
      CheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nameCheckBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout selectableCheckBoxItem = (LinearLayout) rootView;

      return new ItemSelectableCheckBoxBinding((LinearLayout) rootView, nameCheckBox,
          selectableCheckBoxItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
