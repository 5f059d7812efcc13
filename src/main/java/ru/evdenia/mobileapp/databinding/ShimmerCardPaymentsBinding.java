/*
 * Binds the shimmer_card_payments layout, whose LinearLayout root is also exposed as
 * barcodeInProcess. No child is looked up, so bind only rejects null and casts.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ShimmerCardPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout barcodeInProcess;

  private ShimmerCardPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeInProcess) {
    this.rootView = rootView;
    this.barcodeInProcess = barcodeInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCardPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.shimmer_card_payments, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardPaymentsBinding bind(@NonNull View rootView) {
    // The only guard against null, because no lookup runs before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the root is not a LinearLayout.
    return new ShimmerCardPaymentsBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
