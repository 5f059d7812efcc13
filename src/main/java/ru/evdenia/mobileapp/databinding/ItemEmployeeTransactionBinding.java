/*
 * Ties the views of the item_employee_transaction row layout to typed fields: four text views, two
 * image views and the root LinearLayout. inflate builds the tree from the layout and always
 * finishes by calling bind. bind is the only path to the private constructor, so every public
 * field of a returned binding is non-null. bind checks six children in a fixed order and throws on
 * the first one that is absent, so a partly filled binding is never produced. The transactionItem
 * field and getRoot return the same root object.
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

public final class ItemEmployeeTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView litersTextView;

  @NonNull
  public final ImageView ppayTransactionIcon;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final LinearLayout transactionItem;

  @NonNull
  public final TextView transactionNameTextView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument.
   */
  private ItemEmployeeTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNumber, @NonNull TextView litersTextView,
      @NonNull ImageView ppayTransactionIcon, @NonNull TextView priceTextView,
      @NonNull TextView transactionDateTextView, @NonNull ImageView transactionIcon,
      @NonNull LinearLayout transactionItem, @NonNull TextView transactionNameTextView) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.litersTextView = litersTextView;
    this.ppayTransactionIcon = ppayTransactionIcon;
    this.priceTextView = priceTextView;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionIcon = transactionIcon;
    this.transactionItem = transactionItem;
    this.transactionNameTextView = transactionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are taken from one, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which makes it return the inflated root itself;
    // parent serves only for layout parameters.
    View root = inflater.inflate(R.layout.item_employee_transaction, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.litersTextView;
      TextView litersTextView = ViewBindings.findChildViewById(rootView, id);
      if (litersTextView == null) {
        break missingId;
      }

      id = R.id.ppayTransactionIcon;
      // The lookup is generic, so the found view is cast to ImageView here; a view of another type
      // under this id throws ClassCastException instead of the missing-id error.
      ImageView ppayTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ppayTransactionIcon == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.transactionDateTextView;
      TextView transactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTextView == null) {
        break missingId;
      }

      id = R.id.transactionIcon;
      ImageView transactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search only walks
      // descendants; this cast sits between lookups but never changes id, so it does not affect
      // which name the error reports.
      LinearLayout transactionItem = (LinearLayout) rootView;

      id = R.id.transactionNameTextView;
      TextView transactionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTextView == null) {
        break missingId;
      }

      return new ItemEmployeeTransactionBinding((LinearLayout) rootView, cardNumber, litersTextView,
          ppayTransactionIcon, priceTextView, transactionDateTextView, transactionIcon,
          transactionItem, transactionNameTextView);
    }
    // id holds the id whose lookup returned null, for example R.id.transactionIcon when the five
    // checks before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
