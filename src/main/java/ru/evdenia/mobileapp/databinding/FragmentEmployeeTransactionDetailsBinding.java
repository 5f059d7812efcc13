/*
 * Binds the views of the fragment_employee_transaction_details layout to twenty-two typed fields.
 * These are twelve TextViews, two ImageViews, two CardViews, a LinearLayout, a MaterialButton, a
 * NestedScrollView, a ShowPointAtMapView, a ProgressBar and a Toolbar. Inflation builds the tree
 * and passes its root to bind. bind looks up each id in turn, stops at the first absent one and
 * throws with that id's resource name; otherwise it hands every view to the private constructor.
 * Because bind is the constructor's sole caller, each field of a returned binding is non-null and
 * the root is a LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.manager.presentation.transactions.view.map.ShowPointAtMapView;

/**
 * Its fields keep pointing at the views of the tree they were bound from, so a re-inflated layout
 * needs a fresh call to bind.
 */
public final class FragmentEmployeeTransactionDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that class
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout amountAndPriceDetailsInfoLayout;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView discountAmountTextView;

  @NonNull
  public final MaterialButton downloadReceipt;

  @NonNull
  public final TextView holderNameTextView;

  @NonNull
  public final TextView litersAmountTextView;

  @NonNull
  public final CardView mapCardView;

  /**
   * Typed as the app's ShowPointAtMapView, so the layout element with id mapHost must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShowPointAtMapView mapHost;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nonClickableAddress;

  @NonNull
  public final TextView ppayNumberTextView;

  @NonNull
  public final ImageView ppayTransactionIcon;

  @NonNull
  public final TextView priceAmountTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView purchases;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transactionDateTextView;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final TextView transactionNameTextView;

  /**
   * Twelve parameters share the TextView type, so the compiler cannot catch two of them passed in
   * swapped positions. The call in bind must keep exactly this alphabetical order.
   */
  private FragmentEmployeeTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addressCardView, @NonNull TextView addressTextView,
      @NonNull LinearLayout amountAndPriceDetailsInfoLayout, @NonNull TextView cardNumberTextView,
      @NonNull TextView discountAmountTextView, @NonNull MaterialButton downloadReceipt,
      @NonNull TextView holderNameTextView, @NonNull TextView litersAmountTextView,
      @NonNull CardView mapCardView, @NonNull ShowPointAtMapView mapHost,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nonClickableAddress,
      @NonNull TextView ppayNumberTextView, @NonNull ImageView ppayTransactionIcon,
      @NonNull TextView priceAmountTextView, @NonNull TextView priceTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView purchases, @NonNull Toolbar toolbar,
      @NonNull TextView transactionDateTextView, @NonNull ImageView transactionIcon,
      @NonNull TextView transactionNameTextView) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.addressTextView = addressTextView;
    this.amountAndPriceDetailsInfoLayout = amountAndPriceDetailsInfoLayout;
    this.cardNumberTextView = cardNumberTextView;
    this.discountAmountTextView = discountAmountTextView;
    this.downloadReceipt = downloadReceipt;
    this.holderNameTextView = holderNameTextView;
    this.litersAmountTextView = litersAmountTextView;
    this.mapCardView = mapCardView;
    this.mapHost = mapHost;
    this.nestedScrollView = nestedScrollView;
    this.nonClickableAddress = nonClickableAddress;
    this.ppayNumberTextView = ppayNumberTextView;
    this.ppayTransactionIcon = ppayTransactionIcon;
    this.priceAmountTextView = priceAmountTextView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.purchases = purchases;
    this.toolbar = toolbar;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionIcon = transactionIcon;
    this.transactionNameTextView = transactionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and its layout_ attributes get no parent
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params of parent's type. Attach
    // stays false so that the returned view is the layout root, not parent, since bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_employee_transaction_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, provided it is a LinearLayout containing all twenty-two
   * ids with compatible view classes.
   */
  @NonNull
  public static FragmentEmployeeTransactionDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, so the reported id is the earliest missing
      // one. For example, with both mapHost and toolbar absent, the exception names mapHost.
      id = R.id.addressCardView;
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.amountAndPriceDetailsInfoLayout;
      LinearLayout amountAndPriceDetailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndPriceDetailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.discountAmountTextView;
      TextView discountAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTextView == null) {
        break missingId;
      }

      id = R.id.downloadReceipt;
      // Assigning to MaterialButton casts the found view, so a plain Button under this id throws
      // ClassCastException here rather than failing the null check.
      MaterialButton downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.holderNameTextView;
      TextView holderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (holderNameTextView == null) {
        break missingId;
      }

      id = R.id.litersAmountTextView;
      TextView litersAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (litersAmountTextView == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapHost;
      // As with every lookup, a view of the wrong class under this id fails with
      // ClassCastException at this assignment, not with the missing-view exception below.
      ShowPointAtMapView mapHost = ViewBindings.findChildViewById(rootView, id);
      if (mapHost == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nonClickableAddress;
      TextView nonClickableAddress = ViewBindings.findChildViewById(rootView, id);
      if (nonClickableAddress == null) {
        break missingId;
      }

      id = R.id.ppayNumberTextView;
      TextView ppayNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ppayNumberTextView == null) {
        break missingId;
      }

      id = R.id.ppayTransactionIcon;
      ImageView ppayTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ppayTransactionIcon == null) {
        break missingId;
      }

      id = R.id.priceAmountTextView;
      TextView priceAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceAmountTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchases;
      TextView purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the AppCompat Toolbar, so the layout must use that class or a
      // subclass under this id; the framework android.widget.Toolbar does not qualify.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.transactionNameTextView;
      TextView transactionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentEmployeeTransactionDetailsBinding((LinearLayout) rootView, addressCardView,
          addressTextView, amountAndPriceDetailsInfoLayout, cardNumberTextView,
          discountAmountTextView, downloadReceipt, holderNameTextView, litersAmountTextView,
          mapCardView, mapHost, nestedScrollView, nonClickableAddress, ppayNumberTextView,
          ppayTransactionIcon, priceAmountTextView, priceTextView, progressBar, purchases, toolbar,
          transactionDateTextView, transactionIcon, transactionNameTextView);
    }
    // id holds the value of the lookup that broke out. getResourceName gives a name such as
    // ru.evdenia.mobileapp:id/ppayNumberTextView, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
