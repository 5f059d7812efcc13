/*
 * Holds typed references to the views of the page_osago_insurance_term layout: one text field with
 * its TextInputLayout, and a LinearLayout found inside the NestedScrollView root. inflate builds
 * the tree from that layout and hands its root to bind. bind checks the three children in order
 * and throws a NullPointerException naming the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class PageOsagoInsuranceTermBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText insuranceTermEditText;

  @NonNull
  public final TextInputLayout insuranceTermInputLayout;

  @NonNull
  public final LinearLayout osagoInsuranceTermPage;

  /**
   * Private, so bind is the only way to get an instance, and each field has already been checked
   * to be non-null.
   */
  private PageOsagoInsuranceTermBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText insuranceTermEditText,
      @NonNull TextInputLayout insuranceTermInputLayout,
      @NonNull LinearLayout osagoInsuranceTermPage) {
    this.rootView = rootView;
    this.insuranceTermEditText = insuranceTermEditText;
    this.insuranceTermInputLayout = insuranceTermInputLayout;
    this.osagoInsuranceTermPage = osagoInsuranceTermPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOsagoInsuranceTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOsagoInsuranceTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the inflated root as the return value
    // while still letting a given parent supply its layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_osago_insurance_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOsagoInsuranceTermBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.insuranceTermEditText;
      TextInputEditText insuranceTermEditText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTermEditText == null) {
        break missingId;
      }

      id = R.id.insuranceTermInputLayout;
      TextInputLayout insuranceTermInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTermInputLayout == null) {
        break missingId;
      }

      // The page LinearLayout is looked up among the root's descendants, so it differs from
      // rootView, which is instead cast at the end.
      id = R.id.osagoInsuranceTermPage;
      LinearLayout osagoInsuranceTermPage = ViewBindings.findChildViewById(rootView, id);
      if (osagoInsuranceTermPage == null) {
        break missingId;
      }

      return new PageOsagoInsuranceTermBinding((NestedScrollView) rootView, insuranceTermEditText,
          insuranceTermInputLayout, osagoInsuranceTermPage);
    }
    // getResourceName converts the last assigned id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
