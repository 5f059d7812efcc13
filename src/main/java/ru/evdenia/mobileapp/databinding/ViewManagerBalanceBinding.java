/*
 * Binds the view_manager_balance layout: balance and overdraft text, a digital-wallet section, a
 * payment warning, a last-updated label and a top-up button. inflate pours the layout into the
 * caller's parent and binds that parent, so the parent is the root and no new root view is
 * created. bind resolves nine required children in declaration order and fails on the first one
 * absent, so callers get either every field non-null or an exception.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewManagerBalanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availableOverdraftSumTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final TextView digitalWalletBalanceTextView;

  @NonNull
  public final TextView digitalWalletHeaderTextView;

  @NonNull
  public final LinearLayout digitalWalletLayout;

  @NonNull
  public final TextView initPaymentWarning;

  @NonNull
  public final TextView lastTmeUpdatedTextView;

  @NonNull
  public final LinearLayout overdraftLayout;

  @NonNull
  public final Button topUpAccountButton;

  private ViewManagerBalanceBinding(@NonNull View rootView,
      @NonNull TextView availableOverdraftSumTextView, @NonNull TextView balanceTextView,
      @NonNull TextView digitalWalletBalanceTextView, @NonNull TextView digitalWalletHeaderTextView,
      @NonNull LinearLayout digitalWalletLayout, @NonNull TextView initPaymentWarning,
      @NonNull TextView lastTmeUpdatedTextView, @NonNull LinearLayout overdraftLayout,
      @NonNull Button topUpAccountButton) {
    this.rootView = rootView;
    this.availableOverdraftSumTextView = availableOverdraftSumTextView;
    this.balanceTextView = balanceTextView;
    this.digitalWalletBalanceTextView = digitalWalletBalanceTextView;
    this.digitalWalletHeaderTextView = digitalWalletHeaderTextView;
    this.digitalWalletLayout = digitalWalletLayout;
    this.initPaymentWarning = initPaymentWarning;
    this.lastTmeUpdatedTextView = lastTmeUpdatedTextView;
    this.overdraftLayout = overdraftLayout;
    this.topUpAccountButton = topUpAccountButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManagerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming the argument, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated contents to parent; the View it
    // returns is parent itself, so the result is not kept.
    inflater.inflate(R.layout.view_manager_balance, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewManagerBalanceBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so the failure path after the block can report exactly
    // which ID was being sought.
    int id;
    missingId: {
      id = R.id.availableOverdraftSumTextView;
      TextView availableOverdraftSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableOverdraftSumTextView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.digitalWalletBalanceTextView;
      TextView digitalWalletBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (digitalWalletBalanceTextView == null) {
        break missingId;
      }

      id = R.id.digitalWalletHeaderTextView;
      TextView digitalWalletHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (digitalWalletHeaderTextView == null) {
        break missingId;
      }

      id = R.id.digitalWalletLayout;
      LinearLayout digitalWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalWalletLayout == null) {
        break missingId;
      }

      // The layout ID here is init_payment_warning while the Java field is camelCase; renaming the
      // ID in the layout means changing this lookup too.
      id = R.id.init_payment_warning;
      TextView initPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (initPaymentWarning == null) {
        break missingId;
      }

      id = R.id.lastTmeUpdatedTextView;
      TextView lastTmeUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastTmeUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.overdraftLayout;
      LinearLayout overdraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (overdraftLayout == null) {
        break missingId;
      }

      id = R.id.topUpAccountButton;
      Button topUpAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpAccountButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, which is what keeps every public
      // field's NonNull annotation true.
      return new ViewManagerBalanceBinding(rootView, availableOverdraftSumTextView, balanceTextView,
          digitalWalletBalanceTextView, digitalWalletHeaderTextView, digitalWalletLayout,
          initPaymentWarning, lastTmeUpdatedTextView, overdraftLayout, topUpAccountButton);
    }
    // If, say, digitalWalletLayout and overdraftLayout are both missing, id still holds
    // digitalWalletLayout's ID, because that lookup comes first, and only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means a layout that drifts from these fields
    // fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
