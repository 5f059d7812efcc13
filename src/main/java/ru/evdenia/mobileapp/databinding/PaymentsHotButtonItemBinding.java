/*
 * Holds typed references to the payments_hot_button_item layout, whose root is a ConstraintLayout
 * containing one TextView. inflate builds the layout and hands the root to bind. bind checks for
 * the text view and throws a NullPointerException naming R.id.hot_button_text if it is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PaymentsHotButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hotButtonText;

  @NonNull
  public final ConstraintLayout paymentsHotButtonItem;

  private PaymentsHotButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotButtonText, @NonNull ConstraintLayout paymentsHotButtonItem) {
    this.rootView = rootView;
    this.hotButtonText = hotButtonText;
    this.paymentsHotButtonItem = paymentsHotButtonItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsHotButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsHotButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_hot_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsHotButtonItemBinding bind(@NonNull View rootView) {
    // With only one required child, bind checks it directly and builds the error message inline
    // instead of tracking the id through a labeled block.
    TextView hotButtonText = ViewBindings.findChildViewById(rootView, R.id.hot_button_text);
    if (hotButtonText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.hot_button_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not looked up by id: the field is the root itself after a cast, so paymentsHotButtonItem and
    // getRoot() return the same view, and a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout paymentsHotButtonItem = (ConstraintLayout) rootView;

    return new PaymentsHotButtonItemBinding((ConstraintLayout) rootView, hotButtonText,
        paymentsHotButtonItem);
  }
}
