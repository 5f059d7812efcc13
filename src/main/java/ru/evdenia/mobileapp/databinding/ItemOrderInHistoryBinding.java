/*
 * Gives typed access to every id-bearing view of the item_order_in_history layout, so callers need
 * no repeated lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up 28 child views by id in a fixed order and calls the private constructor only when
 * all of them are found, and the constructor stores them in final fields. The first view that is
 * absent stops the lookups and raises a NullPointerException that names its id, so an instance
 * never holds a null view. getRoot returns the same LinearLayout that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.common.view.IconButton;

/**
 * Because the class implements ViewBinding, generic code can reach the layout through getRoot
 * without knowing the concrete binding class.
 */
public final class ItemOrderInHistoryBinding implements ViewBinding {
  /**
   * The root of the inflated tree is exposed only through getRoot. It is cast to LinearLayout when
   * bind builds the instance, so a layout with a different top element fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a view found below the root by its id. Snake-case ids become camel
   * case, so bottom_divider turns into bottomDivider, while ids already in camel case, such as
   * imgNoHistory, keep their spelling.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView changeFilterText;

  /**
   * Each of the four checkbox fields has a text field with the same suffix, for example
   * checkboxCanceledOrder and textCanceledOrder. bind looks up the two ids separately, so both ids
   * of a pair must exist in the layout.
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
   * The declared type is the app's own IconButton, so the view with id filter_button must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final IconButton filterButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final ConstraintLayout haveNoHistory;

  /**
   * The binding only stores this list view; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView historyOrdersRecycler;

  @NonNull
  public final ImageView imgNoHistory;

  @NonNull
  public final ConstraintLayout noFilterResult;

  @NonNull
  public final TextView nothingFoundText;

  /**
   * The view with id scroll_button must be an ImageButton or a subclass of it, because the lookup
   * result is cast to the declared type.
   */
  @NonNull
  public final ImageButton scrollButton;

  @NonNull
  public final ConstraintLayout sortAndFilterLayout;

  @NonNull
  public final ConstraintLayout sortByLayout;

  @NonNull
  public final TextView sortByText;

  @NonNull
  public final ImageView sortDirectionImage;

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
  public final View topDivider;

  @NonNull
  public final TextView txtNoHistoryBody;

  @NonNull
  public final TextView txtNoHistoryHeader;

  /**
   * The constructor is private, so bind is the only way to create an instance. It copies its 29
   * arguments into final fields, in the order bind passes them, and checks nothing itself.
   */
  private ItemOrderInHistoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView changeFilterText, @NonNull CheckBox checkboxCanceledOrder,
      @NonNull CheckBox checkboxCompletedOrder, @NonNull CheckBox checkboxExpiredOrder,
      @NonNull CheckBox checkboxRejectedOrder, @NonNull LinearLayout chooseFilterLayout,
      @NonNull IconButton filterButton, @NonNull LinearLayout filterLayout,
      @NonNull ConstraintLayout filtersLayout, @NonNull ConstraintLayout haveNoHistory,
      @NonNull RecyclerView historyOrdersRecycler, @NonNull ImageView imgNoHistory,
      @NonNull ConstraintLayout noFilterResult, @NonNull TextView nothingFoundText,
      @NonNull ImageButton scrollButton, @NonNull ConstraintLayout sortAndFilterLayout,
      @NonNull ConstraintLayout sortByLayout, @NonNull TextView sortByText,
      @NonNull ImageView sortDirectionImage, @NonNull TextView textCanceledOrder,
      @NonNull TextView textCompletedOrder, @NonNull TextView textExpiredOrder,
      @NonNull TextView textRejectedOrder, @NonNull TextView textStateOrder, @NonNull View topDivider,
      @NonNull TextView txtNoHistoryBody, @NonNull TextView txtNoHistoryHeader) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.changeFilterText = changeFilterText;
    this.checkboxCanceledOrder = checkboxCanceledOrder;
    this.checkboxCompletedOrder = checkboxCompletedOrder;
    this.checkboxExpiredOrder = checkboxExpiredOrder;
    this.checkboxRejectedOrder = checkboxRejectedOrder;
    this.chooseFilterLayout = chooseFilterLayout;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.filtersLayout = filtersLayout;
    this.haveNoHistory = haveNoHistory;
    this.historyOrdersRecycler = historyOrdersRecycler;
    this.imgNoHistory = imgNoHistory;
    this.noFilterResult = noFilterResult;
    this.nothingFoundText = nothingFoundText;
    this.scrollButton = scrollButton;
    this.sortAndFilterLayout = sortAndFilterLayout;
    this.sortByLayout = sortByLayout;
    this.sortByText = sortByText;
    this.sortDirectionImage = sortDirectionImage;
    this.textCanceledOrder = textCanceledOrder;
    this.textCompletedOrder = textCompletedOrder;
    this.textExpiredOrder = textExpiredOrder;
    this.textRejectedOrder = textRejectedOrder;
    this.textStateOrder = textStateOrder;
    this.topDivider = topDivider;
    this.txtNoHistoryBody = txtNoHistoryBody;
    this.txtNoHistoryHeader = txtNoHistoryHeader;
  }

  /**
   * Returns the exact object that bind received, already typed as LinearLayout, so callers can add
   * it to a parent or hold it in a list row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The LayoutInflater then ignores the top element's layout_width and
   * layout_height until the view is added to a parent.
   */
  @NonNull
  public static ItemOrderInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit the parent type without adding the view to it.
    View root = inflater.inflate(R.layout.item_order_in_history, parent, false);
    // The view is added by hand only when attachToParent is true, and in that case parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, whether it came from inflate or already
   * existed. When several views are missing, the error names the first one in the order below. For
   * example, if bottom_divider and top_divider are both absent, the message cites bottom_divider.
   */
  @NonNull
  public static ItemOrderInHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // findChildViewById is generic, so the assignment casts the result to the declared type. A
      // view found under this id but of another class throws a ClassCastException instead of
      // taking the break.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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

      id = R.id.filter_button;
      IconButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      ConstraintLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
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

      // This id and the two txtNoHistory ids are written in camel case, unlike their neighbours,
      // but they are looked up the same way.
      id = R.id.imgNoHistory;
      ImageView imgNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgNoHistory == null) {
        break missingId;
      }

      id = R.id.no_filter_result;
      ConstraintLayout noFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (noFilterResult == null) {
        break missingId;
      }

      id = R.id.nothing_found_text;
      TextView nothingFoundText = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundText == null) {
        break missingId;
      }

      id = R.id.scroll_button;
      ImageButton scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_layout;
      ConstraintLayout sortAndFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      ConstraintLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.sort_direction_image;
      ImageView sortDirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionImage == null) {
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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      // This line is reached only when all 28 lookups succeeded, so every argument is non-null.
      // The cast here is the only check on the type of the root itself.
      return new ItemOrderInHistoryBinding((LinearLayout) rootView, bottomDivider, changeFilterText,
          checkboxCanceledOrder, checkboxCompletedOrder, checkboxExpiredOrder,
          checkboxRejectedOrder, chooseFilterLayout, filterButton, filterLayout, filtersLayout,
          haveNoHistory, historyOrdersRecycler, imgNoHistory, noFilterResult, nothingFoundText,
          scrollButton, sortAndFilterLayout, sortByLayout, sortByText, sortDirectionImage,
          textCanceledOrder, textCompletedOrder, textExpiredOrder, textRejectedOrder,
          textStateOrder, topDivider, txtNoHistoryBody, txtNoHistoryHeader);
    }
    // getResourceName turns the integer id into its full name, of the form package:id/entry, so
    // the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
