/*
 * Holds direct references to the views of the fragment_manager_transactions_details layout, so
 * callers reach them as typed fields instead of repeated lookups. Both inflate methods build the
 * view tree from that layout and hand its root to bind. bind finds each required child by id in a
 * fixed order. It either returns a fully populated instance or throws NullPointerException naming
 * the first id it could not find. The constructor is private, so instances come only from bind,
 * and because every field is final a binding keeps the same views for its whole life.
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

public final class FragmentManagerTransactionsDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same view bind received, cast to
   * LinearLayout, so the layout's top element must be of that class.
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
  public final TextView attentionTextView;

  @NonNull
  public final TextView carModelTextView;

  @NonNull
  public final LinearLayout carNumberAndModelLayout;

  @NonNull
  public final TextView carRegistrationNumberTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView departmentNameTextView;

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

  @NonNull
  public final ShowPointAtMapView mapHost;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nonClickableAddress;

  @NonNull
  public final TextView phoneNumberTextView;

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
   * Receives every view bind looked up. The argument list at the end of bind must follow this
   * exact order: many parameters share the TextView type, so swapping two of them would still
   * compile but wire the wrong views to the fields.
   */
  private FragmentManagerTransactionsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addressCardView, @NonNull TextView addressTextView,
      @NonNull LinearLayout amountAndPriceDetailsInfoLayout, @NonNull TextView attentionTextView,
      @NonNull TextView carModelTextView, @NonNull LinearLayout carNumberAndModelLayout,
      @NonNull TextView carRegistrationNumberTextView, @NonNull TextView cardNumberTextView,
      @NonNull TextView departmentNameTextView, @NonNull TextView discountAmountTextView,
      @NonNull MaterialButton downloadReceipt, @NonNull TextView holderNameTextView,
      @NonNull TextView litersAmountTextView, @NonNull CardView mapCardView,
      @NonNull ShowPointAtMapView mapHost, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nonClickableAddress, @NonNull TextView phoneNumberTextView,
      @NonNull TextView priceAmountTextView, @NonNull TextView priceTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView purchases, @NonNull Toolbar toolbar,
      @NonNull TextView transactionDateTextView, @NonNull ImageView transactionIcon,
      @NonNull TextView transactionNameTextView) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.addressTextView = addressTextView;
    this.amountAndPriceDetailsInfoLayout = amountAndPriceDetailsInfoLayout;
    this.attentionTextView = attentionTextView;
    this.carModelTextView = carModelTextView;
    this.carNumberAndModelLayout = carNumberAndModelLayout;
    this.carRegistrationNumberTextView = carRegistrationNumberTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.departmentNameTextView = departmentNameTextView;
    this.discountAmountTextView = discountAmountTextView;
    this.downloadReceipt = downloadReceipt;
    this.holderNameTextView = holderNameTextView;
    this.litersAmountTextView = litersAmountTextView;
    this.mapCardView = mapCardView;
    this.mapHost = mapHost;
    this.nestedScrollView = nestedScrollView;
    this.nonClickableAddress = nonClickableAddress;
    this.phoneNumberTextView = phoneNumberTextView;
    this.priceAmountTextView = priceAmountTextView;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.purchases = purchases;
    this.toolbar = toolbar;
    this.transactionDateTextView = transactionDateTextView;
    this.transactionIcon = transactionIcon;
    this.transactionNameTextView = transactionNameTextView;
  }

  /**
   * Returns the root that bind received, which is the top of the tree the caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentManagerTransactionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static FragmentManagerTransactionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A given parent still supplies layout params for that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_manager_transactions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one produced by inflate. Each lookup
   * result is assigned to a variable of the expected class, so a view with a matching id but a
   * different class fails with ClassCastException instead of counting as missing.
   */
  @NonNull
  public static FragmentManagerTransactionsDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The labeled block is a jump target: a run with no break reaches the constructor call and
    // returns, so the code after the block runs only when some lookup failed.
    missingId: {
      // Lookups go in alphabetical order of the ids, and that order decides what the error
      // reports. If both addressCardView and toolbar are absent, the message names
      // addressCardView, because it is checked first and the scan stops there.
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

      id = R.id.attentionTextView;
      TextView attentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attentionTextView == null) {
        break missingId;
      }

      id = R.id.carModelTextView;
      TextView carModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelTextView == null) {
        break missingId;
      }

      id = R.id.carNumberAndModelLayout;
      LinearLayout carNumberAndModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumberAndModelLayout == null) {
        break missingId;
      }

      id = R.id.carRegistrationNumberTextView;
      TextView carRegistrationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRegistrationNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.departmentNameTextView;
      TextView departmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentNameTextView == null) {
        break missingId;
      }

      id = R.id.discountAmountTextView;
      TextView discountAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTextView == null) {
        break missingId;
      }

      id = R.id.downloadReceipt;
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

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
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

      // Reached only when all 26 lookups found their view. The cast of rootView happens here,
      // after the children, so a root of the wrong class is detected only once every child exists.
      return new FragmentManagerTransactionsDetailsBinding((LinearLayout) rootView, addressCardView,
          addressTextView, amountAndPriceDetailsInfoLayout, attentionTextView, carModelTextView,
          carNumberAndModelLayout, carRegistrationNumberTextView, cardNumberTextView,
          departmentNameTextView, discountAmountTextView, downloadReceipt, holderNameTextView,
          litersAmountTextView, mapCardView, mapHost, nestedScrollView, nonClickableAddress,
          phoneNumberTextView, priceAmountTextView, priceTextView, progressBar, purchases, toolbar,
          transactionDateTextView, transactionIcon, transactionNameTextView);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here, in
    // getResourceName's package:type/entry form, is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so a caller never receives an instance with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
