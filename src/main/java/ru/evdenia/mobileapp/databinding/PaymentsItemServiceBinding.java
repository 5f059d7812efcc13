/*
 * Holds typed references to the payments_item_service layout: a LinearLayout root with two
 * ImageViews and two TextViews. inflate builds the layout and calls bind on its root. bind finds
 * the four children by id in field order and reuses the root as paymentsServiceItem. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PaymentsItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final LinearLayout paymentsServiceItem;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textRight;

  /**
   * Private; every instance comes from bind with all views checked non-null.
   */
  private PaymentsItemServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView lockImage,
      @NonNull LinearLayout paymentsServiceItem, @NonNull TextView textCenter,
      @NonNull TextView textRight) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.lockImage = lockImage;
    this.paymentsServiceItem = paymentsServiceItem;
    this.textCenter = textCenter;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so inflate returns it rather than the parent, and it
    // is then added by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsItemServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // Taken from rootView by cast, in the middle of the lookups; a root that is not a
      // LinearLayout throws ClassCastException here, before text_center is checked.
      LinearLayout paymentsServiceItem = (LinearLayout) rootView;

      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      return new PaymentsItemServiceBinding((LinearLayout) rootView, imageLeft, lockImage,
          paymentsServiceItem, textCenter, textRight);
    }
    // id holds the last lookup attempted, which is the failed one; getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
