/*
 * Binds the dialog_custom_info layout, a ConstraintLayout root holding a button and a
 * LinearLayout. inflate builds the views and calls bind. bind looks both children up by ID and
 * fails with a NullPointerException naming the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogCustomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final LinearLayout dialogParent;

  /**
   * Reached only from bind once both lookups returned non-null views.
   */
  private DialogCustomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogButton,
      @NonNull LinearLayout dialogParent) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogParent = dialogParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only provides layout params, and
    // attachToParent, which then requires a non-null parent, triggers the addView below.
    View root = inflater.inflate(R.layout.dialog_custom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Either lookup failing leaves its ID in id and jumps to the throw; if both views are missing,
    // only dialogButton is reported because it is checked first.
    missingId: {
      id = R.id.dialogButton;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialogParent;
      LinearLayout dialogParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogParent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogCustomInfoBinding((ConstraintLayout) rootView, dialogButton, dialogParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
