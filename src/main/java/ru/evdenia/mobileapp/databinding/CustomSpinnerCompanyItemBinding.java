/*
 * Holds the views of the custom_spinner_company_item layout: a contract text and a company name
 * text under a LinearLayout root. inflate creates the layout and hands the root to bind. bind
 * finds both texts by id and then reuses the root as customSpinnerItemTextView. A missing text
 * makes bind throw a NullPointerException naming that id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class CustomSpinnerCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyContractTextView;

  @NonNull
  public final TextView companyNameTextView;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout customSpinnerItemTextView;

  private CustomSpinnerCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyContractTextView, @NonNull TextView companyNameTextView,
      @NonNull LinearLayout customSpinnerItemTextView) {
    this.rootView = rootView;
    this.companyContractTextView = companyContractTextView;
    this.companyNameTextView = companyNameTextView;
    this.customSpinnerItemTextView = customSpinnerItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used only for layout params. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerCompanyItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // Unlike the chat bindings, the children are searched before the root is cast. A missing
      // child is therefore reported even when the root has the wrong type.
      id = R.id.companyContractTextView;
      TextView companyContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyContractTextView == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      // Reached only after both texts were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout customSpinnerItemTextView = (LinearLayout) rootView;

      return new CustomSpinnerCompanyItemBinding((LinearLayout) rootView, companyContractTextView,
          companyNameTextView, customSpinnerItemTextView);
    }
    // id holds whichever of the two lookups failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
