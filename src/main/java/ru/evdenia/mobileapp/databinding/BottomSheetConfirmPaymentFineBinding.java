/*
 * Holds the views of the fine-payment confirmation bottom sheet, whose root is a RelativeLayout.
 * inflate builds R.layout.bottom_sheet_confirm_payment_fine and hands it to bind. bind checks six
 * child ids in alphabetical field order and casts the root for layoutBottomSheet. It calls the
 * private constructor only after every lookup succeeds. If any child is missing, bind throws a
 * NullPointerException that names the id and never returns a partly filled binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetConfirmPaymentFineBinding implements ViewBinding {
  /**
   * rootView and layoutBottomSheet end up as the same RelativeLayout instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView amountPaidTextView;

  @NonNull
  public final MaterialButton buttonConfirmPayment;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final MaterialTextView titleAmountPaidTextView;

  @NonNull
  public final MaterialTextView titleConfirmPaymentTextView;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View tongue;

  private BottomSheetConfirmPaymentFineBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView amountPaidTextView, @NonNull MaterialButton buttonConfirmPayment,
      @NonNull NestedScrollView content, @NonNull RelativeLayout layoutBottomSheet,
      @NonNull MaterialTextView titleAmountPaidTextView,
      @NonNull MaterialTextView titleConfirmPaymentTextView, @NonNull View tongue) {
    this.rootView = rootView;
    this.amountPaidTextView = amountPaidTextView;
    this.buttonConfirmPayment = buttonConfirmPayment;
    this.content = content;
    this.layoutBottomSheet = layoutBottomSheet;
    this.titleAmountPaidTextView = titleAmountPaidTextView;
    this.titleConfirmPaymentTextView = titleConfirmPaymentTextView;
    this.tongue = tongue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmPaymentFineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmPaymentFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_payment_fine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmPaymentFineBinding bind(@NonNull View rootView) {
    // On the first required child view that is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.amountPaidTextView;
      // The generic lookup result is cast to the declared type. A view of another class under this
      // id therefore fails with ClassCastException, not with the missing-view error.
      MaterialTextView amountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTextView == null) {
        break missingId;
      }

      id = R.id.buttonConfirmPayment;
      MaterialButton buttonConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmPayment == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the root is not a RelativeLayout,
      // ClassCastException is thrown only after the first three children are found. If one of
      // those children is missing, the NullPointerException comes first.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.titleAmountPaidTextView;
      MaterialTextView titleAmountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAmountPaidTextView == null) {
        break missingId;
      }

      id = R.id.titleConfirmPaymentTextView;
      MaterialTextView titleConfirmPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmPaymentTextView == null) {
        break missingId;
      }

      id = R.id.tongue;
      View tongue = ViewBindings.findChildViewById(rootView, id);
      if (tongue == null) {
        break missingId;
      }

      return new BottomSheetConfirmPaymentFineBinding((RelativeLayout) rootView, amountPaidTextView,
          buttonConfirmPayment, content, layoutBottomSheet, titleAmountPaidTextView,
          titleConfirmPaymentTextView, tongue);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
