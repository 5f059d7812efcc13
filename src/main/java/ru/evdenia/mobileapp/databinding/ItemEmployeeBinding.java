/*
 * Maps the item_employee layout, a CardView root with five TextViews and a CheckBox, onto public
 * final fields. bind does the six id lookups in field order and stops at the first miss. The two
 * inflate overloads only create the view tree and pass its root on. getRoot() and employeeItem
 * both give the CardView root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView carModelNameTextView;

  @NonNull
  public final TextView carRegistrationNumberTextView;

  @NonNull
  public final TextView departmentNameTextView;

  /**
   * Not a child view: bind fills it with the root itself, so anything set on it, such as a click
   * listener, applies to the whole card.
   */
  @NonNull
  public final CardView employeeItem;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final CheckBox selectorRadioButton;

  /**
   * Private; only bind calls it, after every lookup succeeded, so no field is ever null.
   */
  private ItemEmployeeBinding(@NonNull CardView rootView,
      @NonNull TextView carModelNameTextView,
      @NonNull TextView carRegistrationNumberTextView, @NonNull TextView departmentNameTextView,
      @NonNull CardView employeeItem, @NonNull TextView nameTextView,
      @NonNull TextView phoneTextView, @NonNull CheckBox selectorRadioButton) {
    this.rootView = rootView;
    this.carModelNameTextView = carModelNameTextView;
    this.carRegistrationNumberTextView = carRegistrationNumberTextView;
    this.departmentNameTextView = departmentNameTextView;
    this.employeeItem = employeeItem;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.selectorRadioButton = selectorRadioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The one-argument overload passes null
    // with false, so it never reaches addView.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.carModelNameTextView;
      TextView carModelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameTextView == null) {
        break missingId;
      }

      id = R.id.carRegistrationNumberTextView;
      TextView carRegistrationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRegistrationNumberTextView == null) {
        break missingId;
      }

      id = R.id.departmentNameTextView;
      TextView departmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentNameTextView == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so the root is taken by cast; the
      // cast throws ClassCastException if the layout's root is not a CardView.
      CardView employeeItem = (CardView) rootView;

      // The id nameTextView is also looked up in item_department, but each lookup searches only
      // this rootView, so the two layouts do not interfere.
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.selectorRadioButton;
      CheckBox selectorRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorRadioButton == null) {
        break missingId;
      }

      return new ItemEmployeeBinding((CardView) rootView, carModelNameTextView,
          carRegistrationNumberTextView, departmentNameTextView, employeeItem, nameTextView,
          phoneTextView, selectorRadioButton);
    }
    // Resolves the id to e.g. "ru.evdenia.mobileapp:id/phoneTextView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
