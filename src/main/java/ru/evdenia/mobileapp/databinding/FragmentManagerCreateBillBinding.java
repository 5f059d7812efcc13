/*
 * Binds the create-bill layout to typed fields: the top-up amount input, the action buttons, the
 * toolbar, a ManagerSuccessBillCreationView and two FrameLayouts. Either inflate overload inflates
 * R.layout.fragment_manager_create_bill and passes its root to bind, which resolves each id under
 * the root before the private constructor runs, so every field is non-null. The first id that
 * cannot be found ends in a NullPointerException that names it, and the root must be a
 * LinearLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.bills_ui.view.ManagerSuccessBillCreationView;

public final class FragmentManagerCreateBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout billCreatedSuccessfullyLayout;

  @NonNull
  public final FrameLayout createBillLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView downloadBillButton;

  @NonNull
  public final Button makeAccountTopUpButton;

  /**
   * Typed as the app's own ManagerSuccessBillCreationView, so the layout must declare that class
   * under this id; any other view type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ManagerSuccessBillCreationView managerSuccessBillCreatedView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The text field and its TextInputLayout are separate references; bind looks each one up by its
   * own id, so both ids must be present in the layout.
   */
  @NonNull
  public final TextInputEditText topUpSumEditText;

  @NonNull
  public final TextInputLayout topUpSumInputLayout;

  private FragmentManagerCreateBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout billCreatedSuccessfullyLayout, @NonNull FrameLayout createBillLayout,
      @NonNull Button doneButton, @NonNull TextView downloadBillButton,
      @NonNull Button makeAccountTopUpButton,
      @NonNull ManagerSuccessBillCreationView managerSuccessBillCreatedView,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText topUpSumEditText,
      @NonNull TextInputLayout topUpSumInputLayout) {
    this.rootView = rootView;
    this.billCreatedSuccessfullyLayout = billCreatedSuccessfullyLayout;
    this.createBillLayout = createBillLayout;
    this.doneButton = doneButton;
    this.downloadBillButton = downloadBillButton;
    this.makeAccountTopUpButton = makeAccountTopUpButton;
    this.managerSuccessBillCreatedView = managerSuccessBillCreatedView;
    this.toolbar = toolbar;
    this.topUpSumEditText = topUpSumEditText;
    this.topUpSumInputLayout = topUpSumInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerCreateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerCreateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams for that parent while root
    // stays this layout's LinearLayout, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_manager_create_bill, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerCreateBillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in name order; the first one that comes back null decides the id reported below,
    // even if later ones would also fail.
    missingId: {
      id = R.id.billCreatedSuccessfullyLayout;
      FrameLayout billCreatedSuccessfullyLayout = ViewBindings.findChildViewById(rootView, id);
      if (billCreatedSuccessfullyLayout == null) {
        break missingId;
      }

      id = R.id.createBillLayout;
      FrameLayout createBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (createBillLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.downloadBillButton;
      TextView downloadBillButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadBillButton == null) {
        break missingId;
      }

      id = R.id.makeAccountTopUpButton;
      Button makeAccountTopUpButton = ViewBindings.findChildViewById(rootView, id);
      if (makeAccountTopUpButton == null) {
        break missingId;
      }

      id = R.id.managerSuccessBillCreatedView;
      ManagerSuccessBillCreationView managerSuccessBillCreatedView = ViewBindings.findChildViewById(rootView, id);
      if (managerSuccessBillCreatedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topUpSumEditText;
      TextInputEditText topUpSumEditText = ViewBindings.findChildViewById(rootView, id);
      if (topUpSumEditText == null) {
        break missingId;
      }

      id = R.id.topUpSumInputLayout;
      TextInputLayout topUpSumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpSumInputLayout == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentManagerCreateBillBinding((LinearLayout) rootView,
          billCreatedSuccessfullyLayout, createBillLayout, doneButton, downloadBillButton,
          makeAccountTopUpButton, managerSuccessBillCreatedView, toolbar, topUpSumEditText,
          topUpSumInputLayout);
    }
    // Example: if both FrameLayouts were found but doneButton was not, id still equals
    // R.id.doneButton and the message ends with :id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
