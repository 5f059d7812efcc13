/*
 * Binds the fragment_payments_select_service layout to typed references: the root LinearLayout,
 * which is also exposed as serviceChoiceLayout, a progress view, a rules text, a service list, a
 * toolbar and two warning texts. inflate builds the tree and hands it to bind. bind looks up each
 * child in a fixed order and returns only when all are present; otherwise it throws, naming the
 * first missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.PpayProgressView;

public final class FragmentPaymentsSelectServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PpayProgressView progressBar;

  @NonNull
  public final TextView rulesPpayLink;

  @NonNull
  public final RecyclerView selectServiceLayout;

  /**
   * The root view itself rather than a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout serviceChoiceLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningAboutGas;

  @NonNull
  public final TextView warningAboutPrices;

  /**
   * Only bind reaches this, after every argument has been checked non-null.
   */
  private FragmentPaymentsSelectServiceBinding(@NonNull LinearLayout rootView,
      @NonNull PpayProgressView progressBar, @NonNull TextView rulesPpayLink,
      @NonNull RecyclerView selectServiceLayout, @NonNull LinearLayout serviceChoiceLayout,
      @NonNull Toolbar toolbar, @NonNull TextView warningAboutGas,
      @NonNull TextView warningAboutPrices) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rulesPpayLink = rulesPpayLink;
    this.selectServiceLayout = selectServiceLayout;
    this.serviceChoiceLayout = serviceChoiceLayout;
    this.toolbar = toolbar;
    this.warningAboutGas = warningAboutGas;
    this.warningAboutPrices = warningAboutPrices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root suitable LayoutParams; attaching
    // is done by hand next, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsSelectServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the exception below with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.progressBar;
      PpayProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rulesPpayLink;
      TextView rulesPpayLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesPpayLink == null) {
        break missingId;
      }

      id = R.id.select_service_layout;
      RecyclerView selectServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceLayout == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. A root that is not a LinearLayout
      // throws ClassCastException here, after progressBar, rulesPpayLink and select_service_layout
      // have already been found.
      LinearLayout serviceChoiceLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_about_gas;
      TextView warningAboutGas = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutGas == null) {
        break missingId;
      }

      id = R.id.warning_about_prices;
      TextView warningAboutPrices = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutPrices == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned non-null views.
      return new FragmentPaymentsSelectServiceBinding((LinearLayout) rootView, progressBar,
          rulesPpayLink, selectServiceLayout, serviceChoiceLayout, toolbar, warningAboutGas,
          warningAboutPrices);
    }
    // Example: if warning_about_gas were missing but every earlier view existed, id equals
    // R.id.warning_about_gas at this point, and the message ends with warning_about_gas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
