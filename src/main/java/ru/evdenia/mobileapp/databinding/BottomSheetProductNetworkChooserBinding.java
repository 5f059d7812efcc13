/*
 * Binds the bottom_sheet_product_network_chooser layout, whose FrameLayout root holds one
 * RecyclerView. Either inflate overload ends in bind, which finds that list or throws a
 * NullPointerException naming its id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetProductNetworkChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView productNetworkRecyclerView;

  private BottomSheetProductNetworkChooserBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productNetworkRecyclerView) {
    this.rootView = rootView;
    this.productNetworkRecyclerView = productNetworkRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductNetworkChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductNetworkChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_network_chooser, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductNetworkChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the id reported at the throw can only be productNetworkRecyclerView.
      id = R.id.productNetworkRecyclerView;
      RecyclerView productNetworkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productNetworkRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the lookup. A root of the wrong type
      // therefore surfaces as ClassCastException, not as the missing-id message.
      return new BottomSheetProductNetworkChooserBinding((FrameLayout) rootView,
          productNetworkRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
