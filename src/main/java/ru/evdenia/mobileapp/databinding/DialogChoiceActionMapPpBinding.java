/*
 * Inflates or wraps the dialog_choice_action_map_pp layout and exposes its views as typed final
 * fields. Both inflate overloads end in bind, which looks up eight views under the given root by
 * their R.id constants before it calls the private constructor. A returned binding therefore holds
 * every view. A missing view stops bind with a NullPointerException naming the first absent ID,
 * and a root that is not a LinearLayout fails the cast.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogChoiceActionMapPpBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to LinearLayout before passing it in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout linksChoiceAction;

  @NonNull
  public final RadioButton radioChoiceAction1;

  @NonNull
  public final RadioButton radioChoiceAction2;

  @NonNull
  public final RadioButton radioChoiceAction3;

  /**
   * Looked up by its own ID like the three radio buttons; bind does not check how they are nested.
   */
  @NonNull
  public final RadioGroup radioGroupChoice;

  @NonNull
  public final TextView tvCancelChoiceDialog;

  @NonNull
  public final TextView tvConfirmChoiceDialog;

  @NonNull
  public final TextView tvTitleChoiceAction;

  /**
   * Private, so instances come only from bind; every argument is non-null because bind returns
   * before this call whenever a lookup gives null.
   */
  private DialogChoiceActionMapPpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout linksChoiceAction, @NonNull RadioButton radioChoiceAction1,
      @NonNull RadioButton radioChoiceAction2, @NonNull RadioButton radioChoiceAction3,
      @NonNull RadioGroup radioGroupChoice, @NonNull TextView tvCancelChoiceDialog,
      @NonNull TextView tvConfirmChoiceDialog, @NonNull TextView tvTitleChoiceAction) {
    this.rootView = rootView;
    this.linksChoiceAction = linksChoiceAction;
    this.radioChoiceAction1 = radioChoiceAction1;
    this.radioChoiceAction2 = radioChoiceAction2;
    this.radioChoiceAction3 = radioChoiceAction3;
    this.radioGroupChoice = radioGroupChoice;
    this.tvCancelChoiceDialog = tvCancelChoiceDialog;
    this.tvConfirmChoiceDialog = tvConfirmChoiceDialog;
    this.tvTitleChoiceAction = tvTitleChoiceAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceActionMapPpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceActionMapPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_choice_action_map_pp, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceActionMapPpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out past the constructor call to the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.links_choice_action;
      ConstraintLayout linksChoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (linksChoiceAction == null) {
        break missingId;
      }

      id = R.id.radio_choice_action_1;
      RadioButton radioChoiceAction1 = ViewBindings.findChildViewById(rootView, id);
      if (radioChoiceAction1 == null) {
        break missingId;
      }

      id = R.id.radio_choice_action_2;
      RadioButton radioChoiceAction2 = ViewBindings.findChildViewById(rootView, id);
      if (radioChoiceAction2 == null) {
        break missingId;
      }

      id = R.id.radio_choice_action_3;
      RadioButton radioChoiceAction3 = ViewBindings.findChildViewById(rootView, id);
      if (radioChoiceAction3 == null) {
        break missingId;
      }

      id = R.id.radio_group_choice;
      RadioGroup radioGroupChoice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupChoice == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choice_dialog;
      TextView tvCancelChoiceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoiceDialog == null) {
        break missingId;
      }

      id = R.id.tv_confirm_choice_dialog;
      TextView tvConfirmChoiceDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChoiceDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_choice_action;
      TextView tvTitleChoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoiceAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all eight
      // children were found.
      return new DialogChoiceActionMapPpBinding((LinearLayout) rootView, linksChoiceAction,
          radioChoiceAction1, radioChoiceAction2, radioChoiceAction3, radioGroupChoice,
          tvCancelChoiceDialog, tvConfirmChoiceDialog, tvTitleChoiceAction);
    }
    // Lookups run in field-name order, so only the first missing view is reported; getResourceName
    // gives its full name, e.g. ru.evdenia.mobileapp:id/radio_choice_action_2 when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
