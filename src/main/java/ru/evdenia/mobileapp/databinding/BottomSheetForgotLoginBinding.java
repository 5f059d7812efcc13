/*
 * Binds the forgot-login bottom sheet, whose three child TextViews are exposed as cancelButton,
 * enterAsEmployeeButton and goToPersonalOfficeButton under a LinearLayout root. inflate creates
 * the tree and bind finds each child by id, throwing if any is absent. A returned binding
 * therefore always holds three non-null views.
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

public final class BottomSheetForgotLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView enterAsEmployeeButton;

  @NonNull
  public final TextView goToPersonalOfficeButton;

  private BottomSheetForgotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView enterAsEmployeeButton,
      @NonNull TextView goToPersonalOfficeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.enterAsEmployeeButton = enterAsEmployeeButton;
    this.goToPersonalOfficeButton = goToPersonalOfficeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetForgotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetForgotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; addView attaches it afterwards only
    // on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_forgot_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetForgotLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first so the shared exit below can report exactly which one
      // failed. cancelButton is checked first, then enterAsEmployeeButton, then
      // goToPersonalOfficeButton.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enterAsEmployeeButton;
      TextView enterAsEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAsEmployeeButton == null) {
        break missingId;
      }

      id = R.id.goToPersonalOfficeButton;
      TextView goToPersonalOfficeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToPersonalOfficeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups have succeeded.
      return new BottomSheetForgotLoginBinding((LinearLayout) rootView, cancelButton,
          enterAsEmployeeButton, goToPersonalOfficeButton);
    }
    // With both cancelButton and goToPersonalOfficeButton absent, the message names cancelButton,
    // because the break happens at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
