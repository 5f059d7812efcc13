/*
 * Ties the item_insurance_police layout, whose root is a CardView, to eleven typed child fields:
 * seven text views, two LinearLayouts, a RelativeLayout and an image view. Both inflate overloads
 * end in bind. bind resolves every child by id in a fixed order before calling the private
 * constructor, so a binding with a null field is never returned. itemInsurance is a descendant
 * found by id, not the root, so the root is reachable only through getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemInsurancePoliceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView arrivalCityLabel;

  @NonNull
  public final TextView arrivalCityNameTextView;

  @NonNull
  public final TextView departureCityLabel;

  @NonNull
  public final TextView departureCityNameTextView;

  @NonNull
  public final TextView departureDateTextView;

  @NonNull
  public final LinearLayout destinationLayout;

  /**
   * A descendant container, distinct from the CardView root; bind finds it by id, like the text
   * views.
   */
  @NonNull
  public final RelativeLayout itemInsurance;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * after checking it for null.
   */
  private ItemInsurancePoliceBinding(@NonNull CardView rootView,
      @NonNull TextView arrivalCityLabel, @NonNull TextView arrivalCityNameTextView,
      @NonNull TextView departureCityLabel, @NonNull TextView departureCityNameTextView,
      @NonNull TextView departureDateTextView, @NonNull LinearLayout destinationLayout,
      @NonNull RelativeLayout itemInsurance, @NonNull LinearLayout labelContainer,
      @NonNull TextView policyNumber, @NonNull ImageView statusImageView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.arrivalCityLabel = arrivalCityLabel;
    this.arrivalCityNameTextView = arrivalCityNameTextView;
    this.departureCityLabel = departureCityLabel;
    this.departureCityNameTextView = departureCityNameTextView;
    this.departureDateTextView = departureDateTextView;
    this.destinationLayout = destinationLayout;
    this.itemInsurance = itemInsurance;
    this.labelContainer = labelContainer;
    this.policyNumber = policyNumber;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsurancePoliceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a root that is not attached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsurancePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the new CardView tree for bind;
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_insurance_police, parent, false);
    // When this is true, parent must be non-null, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsurancePoliceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrivalCityLabel;
      TextView arrivalCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityLabel == null) {
        break missingId;
      }

      id = R.id.arrivalCityNameTextView;
      TextView arrivalCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityNameTextView == null) {
        break missingId;
      }

      id = R.id.departureCityLabel;
      TextView departureCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (departureCityLabel == null) {
        break missingId;
      }

      id = R.id.departureCityNameTextView;
      TextView departureCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureCityNameTextView == null) {
        break missingId;
      }

      id = R.id.departureDateTextView;
      TextView departureDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTextView == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      // The lookup's result type follows the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.itemInsurance;
      // This view is searched for among descendants, like the other fields; a root carrying this
      // id would not be found, because the search skips the root itself.
      RelativeLayout itemInsurance = ViewBindings.findChildViewById(rootView, id);
      if (itemInsurance == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The CardView cast runs only after all eleven lookups pass, so a missing child is always
      // reported ahead of a wrong root type, which throws ClassCastException.
      return new ItemInsurancePoliceBinding((CardView) rootView, arrivalCityLabel,
          arrivalCityNameTextView, departureCityLabel, departureCityNameTextView,
          departureDateTextView, destinationLayout, itemInsurance, labelContainer, policyNumber,
          statusImageView, statusTextView);
    }
    // id is the id of the first absent child in lookup order; for example, with policyNumber and
    // statusTextView both missing, the checks stop at policyNumber and only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
