/*
 * Binds the dialog_station_too_far layout, rooted in a LinearLayout, to a ConstraintLayout and
 * four TextViews: title, body, cancel and confirm. inflate creates the view tree and passes it to
 * bind. bind searches the five children in alphabetical id order and builds the binding only when
 * every one exists. If one is absent, it throws a NullPointerException that names the first
 * missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogStationTooFarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout; bind casts the root to this type after
   * all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout linksTooFarDialog;

  @NonNull
  public final TextView tvBodyTooFarDialog;

  @NonNull
  public final TextView tvCancelTooFarDialog;

  /**
   * A TextView rather than a Button, so only TextView methods are available on it; the same
   * applies to tvCancelTooFarDialog.
   */
  @NonNull
  public final TextView tvConfirmTooFarDialog;

  @NonNull
  public final TextView tvTitleTooFarDialog;

  private DialogStationTooFarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout linksTooFarDialog, @NonNull TextView tvBodyTooFarDialog,
      @NonNull TextView tvCancelTooFarDialog, @NonNull TextView tvConfirmTooFarDialog,
      @NonNull TextView tvTitleTooFarDialog) {
    this.rootView = rootView;
    this.linksTooFarDialog = linksTooFarDialog;
    this.tvBodyTooFarDialog = tvBodyTooFarDialog;
    this.tvCancelTooFarDialog = tvCancelTooFarDialog;
    this.tvConfirmTooFarDialog = tvConfirmTooFarDialog;
    this.tvTitleTooFarDialog = tvTitleTooFarDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationTooFarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root unattached, with no layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationTooFarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView call below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_too_far, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationTooFarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so after a break it names the first missing view. For example,
    // if tv_cancel_too_far_dialog is absent, links_too_far_dialog and tv_body_too_far_dialog are
    // found, id stays at R.id.tv_cancel_too_far_dialog, and the confirm and title views are never
    // searched.
    missingId: {
      id = R.id.links_too_far_dialog;
      // The value returned by findChildViewById is cast to the variable's type, so a view with
      // this id that is not a ConstraintLayout raises ClassCastException here rather than the
      // missing-view exception.
      ConstraintLayout linksTooFarDialog = ViewBindings.findChildViewById(rootView, id);
      if (linksTooFarDialog == null) {
        break missingId;
      }

      id = R.id.tv_body_too_far_dialog;
      TextView tvBodyTooFarDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTooFarDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel_too_far_dialog;
      TextView tvCancelTooFarDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTooFarDialog == null) {
        break missingId;
      }

      id = R.id.tv_confirm_too_far_dialog;
      TextView tvConfirmTooFarDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTooFarDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_too_far_dialog;
      TextView tvTitleTooFarDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTooFarDialog == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new DialogStationTooFarBinding((LinearLayout) rootView, linksTooFarDialog,
          tvBodyTooFarDialog, tvCancelTooFarDialog, tvConfirmTooFarDialog, tvTitleTooFarDialog);
    }
    // The failing numeric id becomes its resource name here, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
