/*
 * Binds the views of the dialog_help_barcode layout to typed fields: a close button, a divider, a
 * scroll view and two text views, plus the root. Both inflate overloads end in bind, and the
 * constructor is private, so every instance comes from bind and holds only non-null views. bind
 * throws rather than return a partial binding.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogHelpBarcodeBinding implements ViewBinding {
  /**
   * The only view exposed through getRoot; it is kept private, while the child views are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCloseHelp;

  @NonNull
  public final View divider23;

  @NonNull
  public final ScrollView scrollDialogHelp;

  @NonNull
  public final TextView tvBody2BaseDialog;

  @NonNull
  public final TextView tvTitleHelpDialog;

  private DialogHelpBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCloseHelp, @NonNull View divider23, @NonNull ScrollView scrollDialogHelp,
      @NonNull TextView tvBody2BaseDialog, @NonNull TextView tvTitleHelpDialog) {
    this.rootView = rootView;
    this.buttonCloseHelp = buttonCloseHelp;
    this.divider23 = divider23;
    this.scrollDialogHelp = scrollDialogHelp;
    this.tvBody2BaseDialog = tvBody2BaseDialog;
    this.tvTitleHelpDialog = tvTitleHelpDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must place it.
   */
  @NonNull
  public static DialogHelpBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attaching
    // is done by the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // not found. For example, if divider23 is absent, the button is found, id becomes
    // R.id.divider23, that lookup returns null, and the later views are never searched.
    missingId: {
      id = R.id.button_close_help;
      Button buttonCloseHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseHelp == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.scroll_dialog_help;
      ScrollView scrollDialogHelp = ViewBindings.findChildViewById(rootView, id);
      if (scrollDialogHelp == null) {
        break missingId;
      }

      id = R.id.tv_body2_base_dialog;
      TextView tvBody2BaseDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBody2BaseDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_help_dialog;
      TextView tvTitleHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelpDialog == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new DialogHelpBarcodeBinding((ConstraintLayout) rootView, buttonCloseHelp, divider23,
          scrollDialogHelp, tvBody2BaseDialog, tvTitleHelpDialog);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
