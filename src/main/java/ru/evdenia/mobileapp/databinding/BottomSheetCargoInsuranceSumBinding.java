/*
 * Binds the cargo insurance sum bottom sheet: a NestedScrollView root with a Button, an ImageView,
 * a text input layout with its edit text, two LinearLayout sections, a TextView and a
 * RecyclerView. inflate builds the tree, and bind resolves eight children by ID, throwing with the
 * first missing ID's resource name. insuranceTariffContent is the root itself rather than a
 * looked-up child, so it and getRoot return the same object.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class BottomSheetCargoInsuranceSumBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView backButton;

  /**
   * The TextInputLayout and its TextInputEditText are both looked up from the root, not from each
   * other, so each must carry its own ID in the layout.
   */
  @NonNull
  public final TextInputLayout customInsuranceInputLayout;

  @NonNull
  public final TextInputEditText customInsuranceSumEditText;

  @NonNull
  public final LinearLayout customSumLayout;

  @NonNull
  public final TextView enterCustomSumButton;

  /**
   * Same object as rootView; bind sets it without any lookup, so it can never cause the missing-ID
   * error.
   */
  @NonNull
  public final NestedScrollView insuranceTariffContent;

  @NonNull
  public final LinearLayout tariffLayout;

  @NonNull
  public final RecyclerView tariffRecyclerView;

  private BottomSheetCargoInsuranceSumBinding(@NonNull NestedScrollView rootView,
      @NonNull Button applyButton, @NonNull ImageView backButton,
      @NonNull TextInputLayout customInsuranceInputLayout,
      @NonNull TextInputEditText customInsuranceSumEditText,
      @NonNull LinearLayout customSumLayout, @NonNull TextView enterCustomSumButton,
      @NonNull NestedScrollView insuranceTariffContent, @NonNull LinearLayout tariffLayout,
      @NonNull RecyclerView tariffRecyclerView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.customInsuranceInputLayout = customInsuranceInputLayout;
    this.customInsuranceSumEditText = customInsuranceSumEditText;
    this.customSumLayout = customSumLayout;
    this.enterCustomSumButton = enterCustomSumButton;
    this.insuranceTariffContent = insuranceTariffContent;
    this.tariffLayout = tariffLayout;
    this.tariffRecyclerView = tariffRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCargoInsuranceSumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCargoInsuranceSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cargo_insurance_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCargoInsuranceSumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.customInsuranceInputLayout;
      TextInputLayout customInsuranceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customInsuranceInputLayout == null) {
        break missingId;
      }

      id = R.id.customInsuranceSumEditText;
      TextInputEditText customInsuranceSumEditText = ViewBindings.findChildViewById(rootView, id);
      if (customInsuranceSumEditText == null) {
        break missingId;
      }

      id = R.id.customSumLayout;
      LinearLayout customSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSumLayout == null) {
        break missingId;
      }

      id = R.id.enterCustomSumButton;
      TextView enterCustomSumButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCustomSumButton == null) {
        break missingId;
      }

      // Filled from the root, cast again to NestedScrollView, with no ID check, since
      // findChildViewById looks only among the root's descendants.
      NestedScrollView insuranceTariffContent = (NestedScrollView) rootView;

      id = R.id.tariffLayout;
      LinearLayout tariffLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffLayout == null) {
        break missingId;
      }

      id = R.id.tariffRecyclerView;
      RecyclerView tariffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tariffRecyclerView == null) {
        break missingId;
      }

      // rootView appears twice here, as the root and as insuranceTariffContent, matching the
      // constructor's parameter order.
      return new BottomSheetCargoInsuranceSumBinding((NestedScrollView) rootView, applyButton,
          backButton, customInsuranceInputLayout, customInsuranceSumEditText, customSumLayout,
          enterCustomSumButton, insuranceTariffContent, tariffLayout, tariffRecyclerView);
    }
    // Example: a layout with every view except tariffRecyclerView passes seven checks and breaks
    // with id equal to R.id.tariffRecyclerView, so the message ends in id/tariffRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
