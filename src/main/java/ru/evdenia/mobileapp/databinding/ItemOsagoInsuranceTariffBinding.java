/*
 * Binds the item_osago_insurance_tariff layout, whose root is a RelativeLayout. inflate creates
 * the tree and calls bind. bind looks up three TextViews by id and reuses the root as
 * itemInsuranceTariff before calling the private constructor. A missing TextView makes bind throw
 * a NullPointerException with the id's resource name instead of returning a binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemOsagoInsuranceTariffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTextView;

  /**
   * This is the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemInsuranceTariff;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView providerNameTextView;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and every
   * argument has passed its null check.
   */
  private ItemOsagoInsuranceTariffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView costTextView, @NonNull RelativeLayout itemInsuranceTariff,
      @NonNull TextView label, @NonNull TextView providerNameTextView) {
    this.rootView = rootView;
    this.costTextView = costTextView;
    this.itemInsuranceTariff = itemInsuranceTariff;
    this.label = label;
    this.providerNameTextView = providerNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOsagoInsuranceTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOsagoInsuranceTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added afterwards, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_osago_insurance_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOsagoInsuranceTariffBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup. The cast throws a ClassCastException if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout itemInsuranceTariff = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.providerNameTextView;
      TextView providerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTextView == null) {
        break missingId;
      }

      // This line runs only after all three TextViews were found.
      return new ItemOsagoInsuranceTariffBinding((RelativeLayout) rootView, costTextView,
          itemInsuranceTariff, label, providerNameTextView);
    }
    // The id of the lookup that failed is turned into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
