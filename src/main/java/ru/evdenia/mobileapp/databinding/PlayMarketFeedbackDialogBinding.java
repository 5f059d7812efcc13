/*
 * Holds typed references to the views of the play_market_feedback_dialog layout: two Buttons, two
 * TextViews and its ConstraintLayout root. inflate inflates the layout and hands the root to bind.
 * bind finds each child by id in order and throws at the first one missing, naming it in the
 * message. The root is exposed twice, through getRoot and through the public mainConstrain field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PlayMarketFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout mainConstrain;

  @NonNull
  public final TextView textDialog;

  private PlayMarketFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLater, @NonNull Button buttonPositive, @NonNull TextView header,
      @NonNull ConstraintLayout mainConstrain, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonPositive = buttonPositive;
    this.header = header;
    this.mainConstrain = mainConstrain;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayMarketFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayMarketFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.play_market_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayMarketFeedbackDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view's id. For
    // example, if header is missing, text_dialog is never looked up and the message names header.
    missingId: {
      id = R.id.button_later;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it can never trigger the missing-view exception.
      // A root that is not a ConstraintLayout fails here with ClassCastException, after the first
      // three lookups have succeeded.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new PlayMarketFeedbackDialogBinding((ConstraintLayout) rootView, buttonLater,
          buttonPositive, header, mainConstrain, textDialog);
    }
    // Reached only by a break. The resource name makes the message say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
