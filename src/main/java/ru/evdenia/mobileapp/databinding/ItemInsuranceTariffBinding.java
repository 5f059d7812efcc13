/*
 * Ties the item_insurance_tariff layout to typed fields: three text views and the root
 * RelativeLayout, which is held both privately for getRoot and as itemInsuranceTariff. inflate
 * creates the tree and forwards it to bind. bind looks up the children and only then calls the
 * private constructor, so a returned binding has no null field.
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

public final class ItemInsuranceTariffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coverTextView;

  @NonNull
  public final RelativeLayout itemInsuranceTariff;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView premiumTextView;

  private ItemInsuranceTariffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coverTextView, @NonNull RelativeLayout itemInsuranceTariff,
      @NonNull TextView label, @NonNull TextView premiumTextView) {
    this.rootView = rootView;
    this.coverTextView = coverTextView;
    this.itemInsuranceTariff = itemInsuranceTariff;
    this.label = label;
    this.premiumTextView = premiumTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root rather than parent; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_insurance_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTariffBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coverTextView;
      TextView coverTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search skips the root; the cast runs
      // after the coverTextView lookup, so a missing coverTextView is reported even when the root
      // is not a RelativeLayout.
      RelativeLayout itemInsuranceTariff = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.premiumTextView;
      TextView premiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextView == null) {
        break missingId;
      }

      return new ItemInsuranceTariffBinding((RelativeLayout) rootView, coverTextView,
          itemInsuranceTariff, label, premiumTextView);
    }
    // For example, with coverTextView and label found but premiumTextView absent, the block exits
    // with id set to R.id.premiumTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
