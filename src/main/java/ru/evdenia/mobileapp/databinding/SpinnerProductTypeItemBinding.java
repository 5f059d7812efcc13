/*
 * Binds the spinner_product_type_item layout, a LinearLayout root holding one TextView exposed as
 * dropdownItem. inflate builds the tree and passes it to bind. bind looks the TextView up by id
 * and throws an exception naming that id if it is absent.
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

import ru.evdenia.mobileapp.R;

public final class SpinnerProductTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownItem;

  private SpinnerProductTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropdownItem) {
    this.rootView = rootView;
    this.dropdownItem = dropdownItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerProductTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving placement in a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerProductTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.spinner_product_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerProductTypeItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // With a single lookup, the id reported at the throw can only be dropdownItem.
    missingId: {
      id = R.id.dropdownItem;
      TextView dropdownItem = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItem == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new SpinnerProductTypeItemBinding((LinearLayout) rootView, dropdownItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
