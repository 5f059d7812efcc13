/*
 * Binds the item_max_costs layout, whose ConstraintLayout root contains two Guideline views and
 * five TextViews. The inflate overloads create the view tree and delegate to bind. bind resolves
 * each child by ID in a fixed order and fails fast with a NullPointerException naming the first
 * absent one. The finished object only holds references, and getRoot and maxCosts both return the
 * root ConstraintLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemMaxCostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required just like the text views: a layout without guideline12 or guideline8
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline8;

  /**
   * Alias of rootView, taken by casting the root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout maxCosts;

  @NonNull
  public final TextView tvCalcAmount;

  @NonNull
  public final TextView tvCalcAmountUnit;

  @NonNull
  public final TextView tvServiceCost;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceUnit;

  private ItemMaxCostsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline12,
      @NonNull Guideline guideline8, @NonNull ConstraintLayout maxCosts,
      @NonNull TextView tvCalcAmount, @NonNull TextView tvCalcAmountUnit,
      @NonNull TextView tvServiceCost, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceUnit) {
    this.rootView = rootView;
    this.guideline12 = guideline12;
    this.guideline8 = guideline8;
    this.maxCosts = maxCosts;
    this.tvCalcAmount = tvCalcAmount;
    this.tvCalcAmountUnit = tvCalcAmountUnit;
    this.tvServiceCost = tvServiceCost;
    this.tvServiceName = tvServiceName;
    this.tvServiceUnit = tvServiceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaxCostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaxCostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation; attaching happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_max_costs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaxCostsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run guideline12, then guideline8, then the root cast, then the five text views.
    // Because the root cast follows the guidelines, a root that is not a ConstraintLayout throws
    // ClassCastException only once both guidelines are found.
    missingId: {
      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      ConstraintLayout maxCosts = (ConstraintLayout) rootView;

      // From here on the IDs use underscore names such as tv_calc_amount while the fields use
      // camelCase, so searching the layout XML for a field name will not find its ID.
      id = R.id.tv_calc_amount;
      TextView tvCalcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcAmount == null) {
        break missingId;
      }

      id = R.id.tv_calc_amount_unit;
      TextView tvCalcAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_service_cost;
      TextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_unit;
      TextView tvServiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUnit == null) {
        break missingId;
      }

      return new ItemMaxCostsBinding((ConstraintLayout) rootView, guideline12, guideline8,
          maxCosts, tvCalcAmount, tvCalcAmountUnit, tvServiceCost, tvServiceName, tvServiceUnit);
    }
    // For a layout missing tv_service_unit, id is R.id.tv_service_unit here and the message ends
    // with id/tv_service_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
