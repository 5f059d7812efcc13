/*
 * Gives typed access to the item_manager_transaction_purchase layout, a LinearLayout row with
 * three text fields. Inflating goes through inflate, which defers to bind. bind looks up the three
 * TextViews by ID, uses the root as itemPurchase, and throws NullPointerException naming the first
 * ID it cannot find.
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

public final class ItemManagerTransactionPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countAndPricePerOneItem;

  /**
   * Points at the root LinearLayout itself, so itemPurchase and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout itemPurchase;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView purchaseNameItem;

  private ItemManagerTransactionPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countAndPricePerOneItem, @NonNull LinearLayout itemPurchase,
      @NonNull TextView itemTotalPrice, @NonNull TextView purchaseNameItem) {
    this.rootView = rootView;
    this.countAndPricePerOneItem = countAndPricePerOneItem;
    this.itemPurchase = itemPurchase;
    this.itemTotalPrice = itemTotalPrice;
    this.purchaseNameItem = purchaseNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerTransactionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerTransactionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches with addView afterwards; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_manager_transaction_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerTransactionPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If countAndPricePerOneItem is absent, the block exits before the root cast. So a wrong root
    // type surfaces as ClassCastException only when that first child exists.
    missingId: {
      id = R.id.countAndPricePerOneItem;
      TextView countAndPricePerOneItem = ViewBindings.findChildViewById(rootView, id);
      if (countAndPricePerOneItem == null) {
        break missingId;
      }

      LinearLayout itemPurchase = (LinearLayout) rootView;

      id = R.id.itemTotalPrice;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.purchaseNameItem;
      TextView purchaseNameItem = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNameItem == null) {
        break missingId;
      }

      return new ItemManagerTransactionPurchaseBinding((LinearLayout) rootView,
          countAndPricePerOneItem, itemPurchase, itemTotalPrice, purchaseNameItem);
    }
    // id holds whichever lookup failed, for example R.id.itemTotalPrice when only that child is
    // missing, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
