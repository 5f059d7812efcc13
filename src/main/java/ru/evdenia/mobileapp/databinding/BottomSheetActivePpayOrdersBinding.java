/*
 * Binds bottom_sheet_active_ppay_orders, a LinearLayout root holding a RecyclerView. bind looks up
 * the list and returns a binding in which bottomSheetActivePpayOrders and the private root are the
 * same view. The RecyclerView is only located here; nothing in this class sets its adapter.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetActivePpayOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activeOrders;

  @NonNull
  public final LinearLayout bottomSheetActivePpayOrders;

  private BottomSheetActivePpayOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activeOrders, @NonNull LinearLayout bottomSheetActivePpayOrders) {
    this.rootView = rootView;
    this.activeOrders = activeOrders;
    this.bottomSheetActivePpayOrders = bottomSheetActivePpayOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetActivePpayOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetActivePpayOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts; attaching is
    // done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_active_ppay_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetActivePpayOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activeOrders;
      // A null result breaks out with id naming activeOrders, the only lookup here, so it is the
      // only view the exception below can report.
      RecyclerView activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast directly, so a root of another type fails here with
      // ClassCastException.
      LinearLayout bottomSheetActivePpayOrders = (LinearLayout) rootView;

      return new BottomSheetActivePpayOrdersBinding((LinearLayout) rootView, activeOrders,
          bottomSheetActivePpayOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
