/*
 * Ties the views of the item_employee_transaction_purchase layout to typed fields: three text
 * views plus the root LinearLayout, which is exposed both by getRoot and as itemPurchase. Either
 * inflate overload builds the tree and hands it to bind. bind resolves the children by id before
 * calling the private constructor, so a returned binding holds no null field.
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

public final class ItemEmployeeTransactionPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countAndPricePerOneItem;

  @NonNull
  public final LinearLayout itemPurchase;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView purchaseNameItem;

  private ItemEmployeeTransactionPurchaseBinding(@NonNull LinearLayout rootView,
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
  public static ItemEmployeeTransactionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root is returned on its own and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeTransactionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so its return value is the new root that bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.item_employee_transaction_purchase, parent, false);
    // A true value needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeTransactionPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countAndPricePerOneItem;
      TextView countAndPricePerOneItem = ViewBindings.findChildViewById(rootView, id);
      if (countAndPricePerOneItem == null) {
        break missingId;
      }

      // itemPurchase is the root itself, obtained by a cast because child lookups skip the root; a
      // root of another type throws ClassCastException before the remaining lookups run.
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

      return new ItemEmployeeTransactionPurchaseBinding((LinearLayout) rootView,
          countAndPricePerOneItem, itemPurchase, itemTotalPrice, purchaseNameItem);
    }
    // For instance, with countAndPricePerOneItem and itemTotalPrice present but purchaseNameItem
    // absent, id is R.id.purchaseNameItem when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
