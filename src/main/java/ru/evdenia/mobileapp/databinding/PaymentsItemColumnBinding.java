/*
 * Holds typed references to the payments_item_column layout: a LinearLayout root holding a
 * LottieAnimationView and three TextViews. inflate builds the layout and hands its root to bind.
 * bind finds the four children by id in field order and throws a NullPointerException naming the
 * first missing id. The paymentsColumnItem field is the root itself.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

public final class PaymentsItemColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView columnAnimation;

  @NonNull
  public final TextView columnDetails;

  @NonNull
  public final TextView columnNumber;

  @NonNull
  public final TextView columnServices;

  @NonNull
  public final LinearLayout paymentsColumnItem;

  /**
   * Private, so each instance comes from bind with all five views non-null.
   */
  private PaymentsItemColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView columnAnimation, @NonNull TextView columnDetails,
      @NonNull TextView columnNumber, @NonNull TextView columnServices,
      @NonNull LinearLayout paymentsColumnItem) {
    this.rootView = rootView;
    this.columnAnimation = columnAnimation;
    this.columnDetails = columnDetails;
    this.columnNumber = columnNumber;
    this.columnServices = columnServices;
    this.paymentsColumnItem = paymentsColumnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the inflated root for bind instead
    // of the parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.payments_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsItemColumnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If column_animation is found but column_details is not, the block exits with id still set
      // to R.id.column_details, and that name goes into the error.
      id = R.id.column_animation;
      LottieAnimationView columnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (columnAnimation == null) {
        break missingId;
      }

      id = R.id.column_details;
      TextView columnDetails = ViewBindings.findChildViewById(rootView, id);
      if (columnDetails == null) {
        break missingId;
      }

      id = R.id.column_number;
      TextView columnNumber = ViewBindings.findChildViewById(rootView, id);
      if (columnNumber == null) {
        break missingId;
      }

      id = R.id.column_services;
      TextView columnServices = ViewBindings.findChildViewById(rootView, id);
      if (columnServices == null) {
        break missingId;
      }

      // Cast from rootView instead of looked up, so this field, the root and getRoot() all refer
      // to one LinearLayout.
      LinearLayout paymentsColumnItem = (LinearLayout) rootView;

      return new PaymentsItemColumnBinding((LinearLayout) rootView, columnAnimation, columnDetails,
          columnNumber, columnServices, paymentsColumnItem);
    }
    // Reached only through a break; converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
