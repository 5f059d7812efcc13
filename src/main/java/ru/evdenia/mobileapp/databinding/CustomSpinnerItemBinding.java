/*
 * Wraps the custom_spinner_item layout, which is a single TextView, in a binding. inflate creates
 * it and bind casts the root into both fields. bind only rejects a null root or one that is not a
 * TextView.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the root TextView itself, so it and getRoot are interchangeable.
   */
  @NonNull
  public final TextView customSpinnerItemTextView;

  private CustomSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView customSpinnerItemTextView) {
    this.rootView = rootView;
    this.customSpinnerItemTextView = customSpinnerItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With a parent it only builds matching layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // An explicit check is needed, since a null cast succeeds and would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass passes this cast; other view types throw ClassCastException.
    TextView customSpinnerItemTextView = (TextView) rootView;

    return new CustomSpinnerItemBinding((TextView) rootView, customSpinnerItemTextView);
  }
}
