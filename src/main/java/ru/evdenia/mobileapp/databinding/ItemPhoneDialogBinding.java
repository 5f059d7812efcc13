/*
 * Wraps the phone dialog item layout, a LinearLayout root holding one TextView, so callers reach
 * that text view through a field instead of an id lookup. Both inflate overloads end in bind,
 * which finds the child by id and builds the holder. bind can also be called on its own with a
 * view inflated elsewhere.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemPhoneDialogBinding  implements ViewBinding {
  @NonNull
  public final TextView phoneTextView;

  @NonNull
  private final LinearLayout rootView;

  private ItemPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  @CheckResult
  public static ItemPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup )null, false);
  }

  @NonNull
  @CheckResult
  public static ItemPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the view
    // is then added by hand below. parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block carries the missing id to the exception below, while a
    // successful lookup returns from inside the block.
    missingId: {
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, R.id.phoneTextView);
      if (phoneTextView == null) {
        id = R.id.phoneTextView;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemPhoneDialogBinding((LinearLayout) rootView, phoneTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
