/*
 * Gives typed access to the item_department layout, a RelativeLayout root with a TextView and a
 * CheckBox. inflate builds the tree and calls bind. bind looks both children up and either returns
 * a complete binding or throws naming the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Declared as CheckBox, so the view with id selectorRadioButton must be a CheckBox or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox selectorRadioButton;

  private ItemDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameTextView, @NonNull CheckBox selectorRadioButton) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.selectorRadioButton = selectorRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so inflate returns the new root, not
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selectorRadioButton;
      CheckBox selectorRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorRadioButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the only type check on it, and it runs
      // after both children were found.
      return new ItemDepartmentBinding((RelativeLayout) rootView, nameTextView, selectorRadioButton);
    }
    // The message shows e.g. "ru.evdenia.mobileapp:id/selectorRadioButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
