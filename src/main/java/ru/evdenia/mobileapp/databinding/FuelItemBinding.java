/*
 * Wraps the fuel_item layout, whose root view is itself the only bound widget, a CheckBox. Because
 * of that, rootView and NameFuel always refer to the same object. Callers either inflate the
 * layout through the inflate overloads, which end in bind, or pass a view they already inflated
 * straight to bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class FuelItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox NameFuel;

  private FuelItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox NameFuel) {
    this.rootView = rootView;
    this.NameFuel = NameFuel;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching happens
    // below, and addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently in Java, so without this check a binding holding null
    // fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the CheckBox; a root of any other view type makes this cast throw
    // ClassCastException.
    CheckBox NameFuel = (CheckBox) rootView;

    return new FuelItemBinding((CheckBox) rootView, NameFuel);
  }
}
