/*
 * Binds the dialog_notice_base layout, whose root is a LinearLayout, to that root plus an image
 * view and a text view. The root is exposed twice: through getRoot and through the public
 * baseNoticeDlg field. This is because bind assigns the root view itself to that field instead of
 * searching for it by id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogNoticeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout baseNoticeDlg;

  @NonNull
  public final ImageView imageBaseNotice;

  @NonNull
  public final TextView tvBodyNoticeDialog;

  private DialogNoticeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseNoticeDlg, @NonNull ImageView imageBaseNotice,
      @NonNull TextView tvBodyNoticeDialog) {
    this.rootView = rootView;
    this.baseNoticeDlg = baseNoticeDlg;
    this.imageBaseNotice = imageBaseNotice;
    this.tvBodyNoticeDialog = tvBodyNoticeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBaseBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    LinearLayout baseNoticeDlg = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two children are searched. If image_base_notice is absent, the break leaves id at
    // R.id.image_base_notice, and tv_body_notice_dialog is not looked up.
    missingId: {
      id = R.id.image_base_notice;
      ImageView imageBaseNotice = ViewBindings.findChildViewById(rootView, id);
      if (imageBaseNotice == null) {
        break missingId;
      }

      id = R.id.tv_body_notice_dialog;
      TextView tvBodyNoticeDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyNoticeDialog == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as baseNoticeDlg, so both references
      // point at one view.
      return new DialogNoticeBaseBinding((LinearLayout) rootView, baseNoticeDlg, imageBaseNotice,
          tvBodyNoticeDialog);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
