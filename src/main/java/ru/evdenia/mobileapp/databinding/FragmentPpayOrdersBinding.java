/*
 * Binds the views of the fragment_ppay_orders layout to typed final fields so callers can reach
 * each one without a lookup of their own. Both inflate methods inflate that layout and end in
 * bind, which can also be called on a root inflated elsewhere. bind looks up thirty-one child
 * views by id and throws at the first missing one, so a returned binding has every field set. One
 * field, ppayOrdersLayout, comes from no lookup: it is the root itself, so it and getRoot give the
 * same ConstraintLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.SortAndFilterOrdersView;

/**
 * Instances come only from bind, because the constructor is private; all thirty-two public fields
 * are final and hold non-null views once built.
 */
public final class FragmentPpayOrdersBinding implements ViewBinding {
  /**
   * The root, kept private and exposed through getRoot; the same object is also published as
   * ppayOrdersLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView changeFilterText;

  /**
   * Each of the four order-state checkboxes is found by its own id, separately from the matching
   * text*Order TextView further down, so either one can go missing on its own and be reported.
   */
  @NonNull
  public final CheckBox checkboxCanceledOrder;

  @NonNull
  public final CheckBox checkboxCompletedOrder;

  @NonNull
  public final CheckBox checkboxExpiredOrder;

  @NonNull
  public final CheckBox checkboxRejectedOrder;

  @NonNull
  public final LinearLayout chooseFilterLayout;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; a view of the framework
   * class under this id would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar employeeToolbar;

  /**
   * SortAndFilterOrdersView is the app's own view class; findChildViewById returns whatever view
   * has the id, so a view of another class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SortAndFilterOrdersView filterLayout;

  @NonNull
  public final ConstraintLayout haveNoHistory;

  /**
   * Only the reference is bound; this class sets no adapter, layout manager or listener on this
   * view or any other.
   */
  @NonNull
  public final RecyclerView historyOrdersRecycler;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final ImageView imgNoHistory;

  @NonNull
  public final ConstraintLayout noAuthLayout;

  @NonNull
  public final ConstraintLayout noFilterResult;

  @NonNull
  public final LinearLayout noPersonalCardsLayout;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final TextView ppNoInternetText;

  /**
   * Refers to the root view, not to a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout ppayOrdersLayout;

  @NonNull
  public final ImageButton scrollButton;

  @NonNull
  public final CardView selectCardButton;

  @NonNull
  public final TextView textCanceledOrder;

  @NonNull
  public final TextView textCompletedOrder;

  @NonNull
  public final TextView textExpiredOrder;

  @NonNull
  public final TextView textRejectedOrder;

  @NonNull
  public final TextView textStateOrder;

  @NonNull
  public final TextView txtNoHistoryBody;

  @NonNull
  public final TextView txtNoHistoryHeader;

  /**
   * Despite the Layout suffix, this field and warningHeaderLayout are TextViews, so text is set on
   * them directly.
   */
  @NonNull
  public final TextView warningBodyLayout;

  @NonNull
  public final TextView warningHeaderLayout;

  @NonNull
  public final CardView warningPpayNotActivated;

  /**
   * Parameters follow the field order; most share types such as TextView or ConstraintLayout, so a
   * swapped argument in bind would compile and silently bind the wrong view.
   */
  private FragmentPpayOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
      @NonNull TextView changeFilterText, @NonNull CheckBox checkboxCanceledOrder,
      @NonNull CheckBox checkboxCompletedOrder, @NonNull CheckBox checkboxExpiredOrder,
      @NonNull CheckBox checkboxRejectedOrder, @NonNull LinearLayout chooseFilterLayout,
      @NonNull Toolbar employeeToolbar, @NonNull SortAndFilterOrdersView filterLayout,
      @NonNull ConstraintLayout haveNoHistory, @NonNull RecyclerView historyOrdersRecycler,
      @NonNull ImageView imageViewAlert, @NonNull ImageView imgNoHistory,
      @NonNull ConstraintLayout noAuthLayout, @NonNull ConstraintLayout noFilterResult,
      @NonNull LinearLayout noPersonalCardsLayout, @NonNull TextView nothingFoundText,
      @NonNull TextView ppNoInternetText, @NonNull ConstraintLayout ppayOrdersLayout,
      @NonNull ImageButton scrollButton, @NonNull CardView selectCardButton,
      @NonNull TextView textCanceledOrder, @NonNull TextView textCompletedOrder,
      @NonNull TextView textExpiredOrder, @NonNull TextView textRejectedOrder,
      @NonNull TextView textStateOrder, @NonNull TextView txtNoHistoryBody,
      @NonNull TextView txtNoHistoryHeader, @NonNull TextView warningBodyLayout,
      @NonNull TextView warningHeaderLayout, @NonNull CardView warningPpayNotActivated) {
    this.rootView = rootView;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.changeFilterText = changeFilterText;
    this.checkboxCanceledOrder = checkboxCanceledOrder;
    this.checkboxCompletedOrder = checkboxCompletedOrder;
    this.checkboxExpiredOrder = checkboxExpiredOrder;
    this.checkboxRejectedOrder = checkboxRejectedOrder;
    this.chooseFilterLayout = chooseFilterLayout;
    this.employeeToolbar = employeeToolbar;
    this.filterLayout = filterLayout;
    this.haveNoHistory = haveNoHistory;
    this.historyOrdersRecycler = historyOrdersRecycler;
    this.imageViewAlert = imageViewAlert;
    this.imgNoHistory = imgNoHistory;
    this.noAuthLayout = noAuthLayout;
    this.noFilterResult = noFilterResult;
    this.noPersonalCardsLayout = noPersonalCardsLayout;
    this.nothingFoundText = nothingFoundText;
    this.ppNoInternetText = ppNoInternetText;
    this.ppayOrdersLayout = ppayOrdersLayout;
    this.scrollButton = scrollButton;
    this.selectCardButton = selectCardButton;
    this.textCanceledOrder = textCanceledOrder;
    this.textCompletedOrder = textCompletedOrder;
    this.textExpiredOrder = textExpiredOrder;
    this.textRejectedOrder = textRejectedOrder;
    this.textStateOrder = textStateOrder;
    this.txtNoHistoryBody = txtNoHistoryBody;
    this.txtNoHistoryHeader = txtNoHistoryHeader;
    this.warningBodyLayout = warningBodyLayout;
    this.warningHeaderLayout = warningHeaderLayout;
    this.warningPpayNotActivated = warningPpayNotActivated;
  }

  /**
   * Returns the same instance as ppayOrdersLayout, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentPpayOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpayOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater only to build layout params for the root; attaching stays
    // false there and is done by addView below, so bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_ppay_orders, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning bind's result means a layout missing any required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentPpayOrdersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id still holding the
    // failing id; only a full pass reaches the return. Example: if the seven lookups from
    // cardNameTextView through checkboxRejectedOrder succeed but choose_filter_layout is absent,
    // id is R.id.choose_filter_layout at the break, the message names that view, and no later
    // lookup runs.
    missingId: {
      id = R.id.cardNameTextView;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // rather than throwing when nothing matches, so the root is not reachable this way.
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.change_filter_text;
      TextView changeFilterText = ViewBindings.findChildViewById(rootView, id);
      if (changeFilterText == null) {
        break missingId;
      }

      id = R.id.checkbox_canceled_order;
      CheckBox checkboxCanceledOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCanceledOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_completed_order;
      CheckBox checkboxCompletedOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompletedOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_expired_order;
      CheckBox checkboxExpiredOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExpiredOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_rejected_order;
      CheckBox checkboxRejectedOrder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRejectedOrder == null) {
        break missingId;
      }

      id = R.id.choose_filter_layout;
      LinearLayout chooseFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFilterLayout == null) {
        break missingId;
      }

      id = R.id.employee_toolbar;
      Toolbar employeeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeeToolbar == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      SortAndFilterOrdersView filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.have_no_history;
      ConstraintLayout haveNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (haveNoHistory == null) {
        break missingId;
      }

      id = R.id.history_orders_recycler;
      RecyclerView historyOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyOrdersRecycler == null) {
        break missingId;
      }

      id = R.id.imageViewAlert;
      ImageView imageViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert == null) {
        break missingId;
      }

      id = R.id.imgNoHistory;
      ImageView imgNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgNoHistory == null) {
        break missingId;
      }

      id = R.id.no_auth_layout;
      ConstraintLayout noAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAuthLayout == null) {
        break missingId;
      }

      id = R.id.no_filter_result;
      ConstraintLayout noFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (noFilterResult == null) {
        break missingId;
      }

      id = R.id.noPersonalCardsLayout;
      LinearLayout noPersonalCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPersonalCardsLayout == null) {
        break missingId;
      }

      id = R.id.nothing_found_text;
      TextView nothingFoundText = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundText == null) {
        break missingId;
      }

      id = R.id.ppNoInternetText;
      TextView ppNoInternetText = ViewBindings.findChildViewById(rootView, id);
      if (ppNoInternetText == null) {
        break missingId;
      }

      // This step looks nothing up and never breaks out; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later lookups run. id still holds
      // R.id.ppNoInternetText, which does no harm because the next step overwrites id before any
      // check.
      ConstraintLayout ppayOrdersLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_button;
      ImageButton scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.selectCardButton;
      CardView selectCardButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCardButton == null) {
        break missingId;
      }

      id = R.id.text_canceled_order;
      TextView textCanceledOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCanceledOrder == null) {
        break missingId;
      }

      id = R.id.text_completed_order;
      TextView textCompletedOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedOrder == null) {
        break missingId;
      }

      id = R.id.text_expired_order;
      TextView textExpiredOrder = ViewBindings.findChildViewById(rootView, id);
      if (textExpiredOrder == null) {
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

      id = R.id.txtNoHistoryBody;
      TextView txtNoHistoryBody = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistoryBody == null) {
        break missingId;
      }

      id = R.id.txtNoHistoryHeader;
      TextView txtNoHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistoryHeader == null) {
        break missingId;
      }

      id = R.id.warningBodyLayout;
      TextView warningBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningBodyLayout == null) {
        break missingId;
      }

      id = R.id.warningHeaderLayout;
      TextView warningHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningHeaderLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-one lookups found a
      // view.
      id = R.id.warningPpayNotActivated;
      CardView warningPpayNotActivated = ViewBindings.findChildViewById(rootView, id);
      if (warningPpayNotActivated == null) {
        break missingId;
      }

      // Argument order must match the constructor: ppayOrdersLayout goes between ppNoInternetText
      // and scrollButton, as in the field list, and the recast rootView here is the same object.
      return new FragmentPpayOrdersBinding((ConstraintLayout) rootView, cardNameTextView,
          cardNumberTextView, changeFilterText, checkboxCanceledOrder, checkboxCompletedOrder,
          checkboxExpiredOrder, checkboxRejectedOrder, chooseFilterLayout, employeeToolbar,
          filterLayout, haveNoHistory, historyOrdersRecycler, imageViewAlert, imgNoHistory,
          noAuthLayout, noFilterResult, noPersonalCardsLayout, nothingFoundText, ppNoInternetText,
          ppayOrdersLayout, scrollButton, selectCardButton, textCanceledOrder, textCompletedOrder,
          textExpiredOrder, textRejectedOrder, textStateOrder, txtNoHistoryBody, txtNoHistoryHeader,
          warningBodyLayout, warningHeaderLayout, warningPpayNotActivated);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message; it
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // exception type is NullPointerException even though the failure is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
