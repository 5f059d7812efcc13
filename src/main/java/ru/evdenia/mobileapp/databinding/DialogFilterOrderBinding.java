/*
 * Binds the dialog_filter_order layout: OK and cancel buttons, a clear-filter image, five
 * checkboxes, seven text views, dividers and grouping layouts. inflate builds the tree and hands
 * it to bind. bind looks up twenty-three children by ID in alphabetical field order and passes
 * them with the cast root to the private constructor. A child that cannot be found stops bind with
 * a NullPointerException naming its resource, so a returned binding has every field set. The
 * binding reads no checkbox state itself; callers read and set the CheckBox fields directly.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class DialogFilterOrderBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout returned by getRoot; distinct from sortAndFilterLayout, which bind
   * finds by its own ID beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  /**
   * Each of the five CheckBox fields is found separately by ID; bind does not tie a checkbox to
   * the TextView with the matching name, so any pairing is left to the caller.
   */
  @NonNull
  public final CheckBox checkboxCanceledOrder;

  @NonNull
  public final CheckBox checkboxCommonOrder;

  @NonNull
  public final CheckBox checkboxCompletedOrder;

  @NonNull
  public final CheckBox checkboxRejectedOrder;

  @NonNull
  public final CheckBox checkboxTrkOrder;

  /**
   * An ImageView rather than a Button, so it reacts to taps only once a click listener is set on
   * it.
   */
  @NonNull
  public final ImageView clearFilterButton;

  @NonNull
  public final View divider;

  /**
   * Uses the same R.id.divider23 constant as DialogCustomBinding; the lookup is confined to this
   * root, so the two layouts do not clash. The same holds for button_cancel and button_ok.
   */
  @NonNull
  public final View divider23;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ScrollView scrollDialogHelp;

  @NonNull
  public final ConstraintLayout sortAndFilterLayout;

  @NonNull
  public final TextView textCanceledOrder;

  @NonNull
  public final TextView textCommonOrder;

  @NonNull
  public final TextView textCompletedOrder;

  @NonNull
  public final TextView textRejectedOrder;

  @NonNull
  public final TextView textStateOrder;

  @NonNull
  public final TextView textTrkOrder;

  @NonNull
  public final TextView textTypeOrder;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout trkFilters;

  /**
   * Private and called only by bind with twenty-four non-null views; adding a view means extending
   * this parameter list, the field list and the lookups in bind together.
   */
  private DialogFilterOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull CheckBox checkboxCanceledOrder, @NonNull CheckBox checkboxCommonOrder,
      @NonNull CheckBox checkboxCompletedOrder, @NonNull CheckBox checkboxRejectedOrder,
      @NonNull CheckBox checkboxTrkOrder, @NonNull ImageView clearFilterButton,
      @NonNull View divider, @NonNull View divider23, @NonNull LinearLayout filterLayout,
      @NonNull ScrollView scrollDialogHelp, @NonNull ConstraintLayout sortAndFilterLayout,
      @NonNull TextView textCanceledOrder, @NonNull TextView textCommonOrder,
      @NonNull TextView textCompletedOrder, @NonNull TextView textRejectedOrder,
      @NonNull TextView textStateOrder, @NonNull TextView textTrkOrder,
      @NonNull TextView textTypeOrder, @NonNull View topDivider, @NonNull LinearLayout trkFilters) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.checkboxCanceledOrder = checkboxCanceledOrder;
    this.checkboxCommonOrder = checkboxCommonOrder;
    this.checkboxCompletedOrder = checkboxCompletedOrder;
    this.checkboxRejectedOrder = checkboxRejectedOrder;
    this.checkboxTrkOrder = checkboxTrkOrder;
    this.clearFilterButton = clearFilterButton;
    this.divider = divider;
    this.divider23 = divider23;
    this.filterLayout = filterLayout;
    this.scrollDialogHelp = scrollDialogHelp;
    this.sortAndFilterLayout = sortAndFilterLayout;
    this.textCanceledOrder = textCanceledOrder;
    this.textCommonOrder = textCommonOrder;
    this.textCompletedOrder = textCompletedOrder;
    this.textRejectedOrder = textRejectedOrder;
    this.textStateOrder = textStateOrder;
    this.textTrkOrder = textTrkOrder;
    this.textTypeOrder = textTypeOrder;
    this.topDivider = topDivider;
    this.trkFilters = trkFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_filter_order, parent, false);
    // Attaching is done here instead, so attachToParent true needs a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup overwrites id before its null check, so at the throw id is the first ID whose
    // view was absent, and later IDs are never looked up.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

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

      // If checkbox_canceled_order is missing, bind stops here and the remaining nineteen lookups
      // are skipped.
      id = R.id.checkbox_canceled_order;
      CheckBox checkboxCanceledOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCanceledOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_common_order;
      CheckBox checkboxCommonOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCommonOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_completed_order;
      CheckBox checkboxCompletedOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompletedOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_rejected_order;
      CheckBox checkboxRejectedOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRejectedOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_trk_order;
      CheckBox checkboxTrkOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTrkOrder == null) {
        break missingId;
      }

      id = R.id.clear_filter_button;
      ImageView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      // R.id.divider and R.id.divider23 are distinct IDs, and each needs its own view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.scroll_dialog_help;
      ScrollView scrollDialogHelp = ViewBindings.findChildViewById(rootView, id);
      if (scrollDialogHelp == null) {
        break missingId;
      }

      // Found by ID like any other child, unlike DialogCustomBinding's mainConstrain, which is the
      // root itself.
      id = R.id.sort_and_filter_layout;
      ConstraintLayout sortAndFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterLayout == null) {
        break missingId;
      }

      id = R.id.text_canceled_order;
      TextView textCanceledOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCanceledOrder == null) {
        break missingId;
      }

      id = R.id.text_common_order;
      TextView textCommonOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCommonOrder == null) {
        break missingId;
      }

      id = R.id.text_completed_order;
      TextView textCompletedOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedOrder == null) {
        break missingId;
      }

      id = R.id.text_rejected_order;
      TextView textRejectedOrder = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedOrder == null) {
        break missingId;
      }

      id = R.id.text_state_order;
      TextView textStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textStateOrder == null) {
        break missingId;
      }

      id = R.id.text_trk_order;
      TextView textTrkOrder = ViewBindings.findChildViewById(rootView, id);
      if (textTrkOrder == null) {
        break missingId;
      }

      id = R.id.text_type_order;
      TextView textTypeOrder = ViewBindings.findChildViewById(rootView, id);
      if (textTypeOrder == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.trk_filters;
      LinearLayout trkFilters = ViewBindings.findChildViewById(rootView, id);
      if (trkFilters == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view error.
      return new DialogFilterOrderBinding((ConstraintLayout) rootView, bottomDivider, buttonCancel,
          buttonOk, checkboxCanceledOrder, checkboxCommonOrder, checkboxCompletedOrder,
          checkboxRejectedOrder, checkboxTrkOrder, clearFilterButton, divider, divider23, filterLayout,
          scrollDialogHelp, sortAndFilterLayout, textCanceledOrder, textCommonOrder, textCompletedOrder,
          textRejectedOrder, textStateOrder, textTrkOrder, textTypeOrder, topDivider, trkFilters);
    }
    // Turns id into package:type/entry form, e.g. ru.evdenia.mobileapp:id/trk_filters when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
