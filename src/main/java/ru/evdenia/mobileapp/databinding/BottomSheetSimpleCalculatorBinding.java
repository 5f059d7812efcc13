/*
 * Binds the bottom_sheet_simple_calculator layout: a NestedScrollView root holding an input field
 * with its layout, a balance text and an apply button. The inflate overloads lead to bind, which
 * checks four children in order and throws on the first one missing. The root itself is exposed
 * twice, as rootView and as insuranceTariffContent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class BottomSheetSimpleCalculatorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView currentBalanceTextView;

  /**
   * Filled by casting the root, so it is the same NestedScrollView that getRoot returns.
   */
  @NonNull
  public final NestedScrollView insuranceTariffContent;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueInputLayout;

  private BottomSheetSimpleCalculatorBinding(@NonNull NestedScrollView rootView,
      @NonNull Button applyButton, @NonNull TextView currentBalanceTextView,
      @NonNull NestedScrollView insuranceTariffContent, @NonNull TextInputEditText valueEditText,
      @NonNull TextInputLayout valueInputLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.currentBalanceTextView = currentBalanceTextView;
    this.insuranceTariffContent = insuranceTariffContent;
    this.valueEditText = valueEditText;
    this.valueInputLayout = valueInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSimpleCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSimpleCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root. The parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_simple_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSimpleCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, and only a complete pass returns
    // from inside it.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.currentBalanceTextView;
      TextView currentBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceTextView == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id. If it throws ClassCastException, no
      // missing-id message is built.
      NestedScrollView insuranceTariffContent = (NestedScrollView) rootView;

      id = R.id.valueEditText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.valueInputLayout;
      TextInputLayout valueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueInputLayout == null) {
        break missingId;
      }

      return new BottomSheetSimpleCalculatorBinding((NestedScrollView) rootView, applyButton,
          currentBalanceTextView, insuranceTariffContent, valueEditText, valueInputLayout);
    }
    // Example: applyButton and currentBalanceTextView exist but valueEditText does not. id is then
    // R.id.valueEditText here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
