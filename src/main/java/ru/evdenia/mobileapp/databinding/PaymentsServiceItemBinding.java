/*
 * Binds the payments_service_item layout, whose root is a LinearLayout, to four typed fields.
 * inflate loads the layout and passes the root to bind, which finds lockImage, serviceNameText and
 * servicePrice among the root's descendants and uses the root itself as serviceItemLayout. A
 * missing child stops binding with a NullPointerException that names its resource id.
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

public final class PaymentsServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lockImage;

  /**
   * Same object as the private rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout serviceItemLayout;

  @NonNull
  public final TextView serviceNameText;

  @NonNull
  public final TextView servicePrice;

  private PaymentsServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView lockImage,
      @NonNull LinearLayout serviceItemLayout, @NonNull TextView serviceNameText,
      @NonNull TextView servicePrice) {
    this.rootView = rootView;
    this.lockImage = lockImage;
    this.serviceItemLayout = serviceItemLayout;
    this.serviceNameText = serviceNameText;
    this.servicePrice = servicePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching happens through the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payments_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsServiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // only after lockImage has been found; if lockImage is missing, the NullPointerException
      // comes first.
      LinearLayout serviceItemLayout = (LinearLayout) rootView;

      id = R.id.serviceNameText;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      return new PaymentsServiceItemBinding((LinearLayout) rootView, lockImage, serviceItemLayout,
          serviceNameText, servicePrice);
    }
    // Reached only via a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
