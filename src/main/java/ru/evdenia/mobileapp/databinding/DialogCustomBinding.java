/*
 * Turns the dialog_custom layout into a binding whose public fields hold its buttons, header, text
 * and scrollable body. inflate creates the view tree and delegates to bind. bind fetches seven
 * children by ID and reuses the root itself for mainConstrain, so that field and getRoot return
 * the same ConstraintLayout. Any absent child aborts bind with a NullPointerException naming its
 * resource.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final View divider23;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout mainBody;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout mainConstrain;

  @NonNull
  public final ScrollView scrollMainBody;

  @NonNull
  public final TextView textDialog;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private DialogCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonOk, @NonNull View divider23, @NonNull TextView header,
      @NonNull LinearLayout mainBody, @NonNull ConstraintLayout mainConstrain,
      @NonNull ScrollView scrollMainBody, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.divider23 = divider23;
    this.header = header;
    this.mainBody = mainBody;
    this.mainConstrain = mainConstrain;
    this.scrollMainBody = scrollMainBody;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot() to a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, if given, only supplies layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // Calling with attachToParent true and a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the missing ID.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_body;
      LinearLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      // The root stands in for mainConstrain; if it is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining two lookups run.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_main_body;
      ScrollView scrollMainBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollMainBody == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new DialogCustomBinding((ConstraintLayout) rootView, buttonCancel, buttonOk, divider23,
          header, mainBody, constrainLayout, scrollMainBody, textDialog);
    }
    // The message names the first missing view in lookup order, e.g.
    // ru.evdenia.mobileapp:id/button_ok when the cancel button exists but the OK button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
