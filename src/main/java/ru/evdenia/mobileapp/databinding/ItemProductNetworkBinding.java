/*
 * Binds the product network item layout, a LinearLayout with a check mark image and a name text
 * view. Both inflate overloads funnel into bind, so inflating and binding an existing view follow
 * the same checks. bind looks up the image, casts the root, then looks up the name, throwing at
 * the first id that is absent. The root appears twice, as rootView and as itemProductNetwork, and
 * both are the same object.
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

public final class ItemProductNetworkBinding  implements ViewBinding {
  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final LinearLayout itemProductNetwork;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  private final LinearLayout rootView;

  private ItemProductNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkMarkImageView, @NonNull LinearLayout itemProductNetwork,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkMarkImageView = checkMarkImageView;
    this.itemProductNetwork = itemProductNetwork;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are kept; addView then attaches the
    // view only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If checkMarkImageView is absent, bind stops here and reports it, without ever checking
      // nameTextView.
      id = R.id.checkMarkImageView;
      ImageView checkMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageView == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout itemProductNetwork = (LinearLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemProductNetworkBinding((LinearLayout) rootView, checkMarkImageView,
          itemProductNetwork, nameTextView);
    }
    // The id left from the failed lookup is turned into its resource name to make the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
