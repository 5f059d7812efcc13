/*
 * Binds the header of a service group edit card to typed fields: title, warning text, edit and
 * remove buttons, and overlay views. The root ConstraintLayout is also exposed as
 * cardGroupServiceEditView. The inflate overloads build the layout unattached, optionally add it
 * to a parent, and hand the root to bind. bind checks each child in a fixed order and fails fast
 * on the first missing one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class CardGroupServiceEditHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout cardGroupServiceEditView;

  /**
   * Typed as plain View, like shadowBlock, so any view class with this id is accepted.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final ImageView groupEditBtn;

  @NonNull
  public final TextView groupEditTitle;

  @NonNull
  public final ImageView groupRemoveBtn;

  @NonNull
  public final TextView groupWarningMessage;

  @NonNull
  public final ConstraintLayout mainTitleBlock;

  @NonNull
  public final View shadowBlock;

  private CardGroupServiceEditHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardGroupServiceEditView, @NonNull View disableView,
      @NonNull ImageView groupEditBtn, @NonNull TextView groupEditTitle,
      @NonNull ImageView groupRemoveBtn, @NonNull TextView groupWarningMessage,
      @NonNull ConstraintLayout mainTitleBlock, @NonNull View shadowBlock) {
    this.rootView = rootView;
    this.cardGroupServiceEditView = cardGroupServiceEditView;
    this.disableView = disableView;
    this.groupEditBtn = groupEditBtn;
    this.groupEditTitle = groupEditTitle;
    this.groupRemoveBtn = groupRemoveBtn;
    this.groupWarningMessage = groupWarningMessage;
    this.mainTitleBlock = mainTitleBlock;
    this.shadowBlock = shadowBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupServiceEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGroupServiceEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; if attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_group_service_edit_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGroupServiceEditHeaderViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before id is first assigned; every break follows an id assignment, so id
      // is always set when the error message is built. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout cardGroupServiceEditView = (ConstraintLayout) rootView;

      // Views are looked up only below the root, in field-name order, and the first miss stops the
      // search.
      id = R.id.disable_view;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.group_edit_btn;
      ImageView groupEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupEditBtn == null) {
        break missingId;
      }

      id = R.id.group_edit_title;
      TextView groupEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupEditTitle == null) {
        break missingId;
      }

      id = R.id.group_remove_btn;
      ImageView groupRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupRemoveBtn == null) {
        break missingId;
      }

      id = R.id.group_warning_message;
      TextView groupWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupWarningMessage == null) {
        break missingId;
      }

      id = R.id.main_title_block;
      // A nested ConstraintLayout found among the children, separate from the root
      // ConstraintLayout above.
      ConstraintLayout mainTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBlock == null) {
        break missingId;
      }

      id = R.id.shadow_block;
      View shadowBlock = ViewBindings.findChildViewById(rootView, id);
      if (shadowBlock == null) {
        break missingId;
      }

      return new CardGroupServiceEditHeaderViewBinding((ConstraintLayout) rootView,
          cardGroupServiceEditView, disableView, groupEditBtn, groupEditTitle, groupRemoveBtn,
          groupWarningMessage, mainTitleBlock, shadowBlock);
    }
    // For example, if group_remove_btn is missing, id is R.id.group_remove_btn and the exception
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
