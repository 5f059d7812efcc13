/*
 * Binds the item_osago_offer layout. inflate builds the view tree and calls bind. bind finds two
 * TextViews and one Button by id, uses the LinearLayout root as offerItem, and hands all of them
 * to the private constructor. When a lookup returns null, bind throws a NullPointerException that
 * names the first missing id, so a binding is either complete or not created at all.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemOsagoOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuranceCompanyNameTextView;

  /**
   * This field holds the root view itself, the same object that getRoot returns, and not a child
   * found by id.
   */
  @NonNull
  public final LinearLayout offerItem;

  @NonNull
  public final TextView offerSumTextView;

  @NonNull
  public final Button registerOsagoButton;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemOsagoOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insuranceCompanyNameTextView, @NonNull LinearLayout offerItem,
      @NonNull TextView offerSumTextView, @NonNull Button registerOsagoButton) {
    this.rootView = rootView;
    this.insuranceCompanyNameTextView = insuranceCompanyNameTextView;
    this.offerItem = offerItem;
    this.offerSumTextView = offerSumTextView;
    this.registerOsagoButton = registerOsagoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOsagoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOsagoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. The explicit addView below then attaches it, but only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_osago_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOsagoOfferBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.insuranceCompanyNameTextView;
      TextView insuranceCompanyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompanyNameTextView == null) {
        break missingId;
      }

      // The root needs no lookup or null check. The cast fails with a ClassCastException if the
      // top element of the layout is not a LinearLayout.
      LinearLayout offerItem = (LinearLayout) rootView;

      id = R.id.offerSumTextView;
      TextView offerSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerSumTextView == null) {
        break missingId;
      }

      id = R.id.registerOsagoButton;
      // The view with id registerOsagoButton must be a Button or a subclass of it, because the
      // lookup result is cast to that type.
      Button registerOsagoButton = ViewBindings.findChildViewById(rootView, id);
      if (registerOsagoButton == null) {
        break missingId;
      }

      // Every argument here is non-null, because any failed lookup leaves the block before this
      // line.
      return new ItemOsagoOfferBinding((LinearLayout) rootView, insuranceCompanyNameTextView,
          offerItem, offerSumTextView, registerOsagoButton);
    }
    // getResourceName turns the integer id of the failed lookup into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
