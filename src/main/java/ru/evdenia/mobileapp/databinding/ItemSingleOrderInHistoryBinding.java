/*
 * Wraps the views of one order-history card so callers reach them as typed fields instead of
 * repeated id lookups. Both inflate overloads build the card from
 * R.layout.item_single_order_in_history and hand its root to bind. bind finds 21 child views by id
 * in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name. Only bind calls the private constructor, so every instance holds all 21 views, and getRoot
 * returns the card itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Holds nothing but final view references, so one instance belongs to one inflated card for its
 * whole life. Binding the same root twice gives a second object that points at the same views.
 */
public final class ItemSingleOrderInHistoryBinding implements ViewBinding {
    /**
     * The card that is the layout's top element. It is kept private and handed out by getRoot
     * typed as CardView, so callers get card methods without a cast.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each public view field is final and set once from bind, so it always refers to a view inside
     * rootView. Callers change what these views show, never which views they are.
     */
    @NonNull
    public final View dividerError;

    @NonNull
    public final View dividerOrdered;

    @NonNull
    public final View dividerTransaction;

    @NonNull
    public final LinearLayout fromTransactionLayout;

    @NonNull
    public final TextView orderError;

    @NonNull
    public final LinearLayout orderInHistoryLayout;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final LinearLayout orderNumberLayout;

    @NonNull
    public final TextView orderNumberSign;

    @NonNull
    public final TextView orderState;

    @NonNull
    public final TextView orderStateDate;

    @NonNull
    public final LinearLayout orderStateLayout;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final TextView pointAddressInHistory;

    @NonNull
    public final TextView pointLink;

    @NonNull
    public final ImageView pprPayVirtLabel;

    @NonNull
    public final LinearLayout pprPayVirtLayout;

    @NonNull
    public final TextView pprPayVirtNumber;

    @NonNull
    public final TextView processedOrderText;

    @NonNull
    public final TextView textWasSpent;

    @NonNull
    public final TextView tvWasOrdered;

    /**
     * Private, so the only way to get an instance is through bind, directly or via inflate, and
     * bind passes no null argument.
     */
    private ItemSingleOrderInHistoryBinding(@NonNull CardView rootView,
                                            @NonNull View dividerError, @NonNull View dividerOrdered,
                                            @NonNull View dividerTransaction,
                                            @NonNull LinearLayout fromTransactionLayout,
                                            @NonNull TextView orderError,
                                            @NonNull LinearLayout orderInHistoryLayout,
                                            @NonNull TextView orderNumber,
                                            @NonNull LinearLayout orderNumberLayout,
                                            @NonNull TextView orderNumberSign,
                                            @NonNull TextView orderState,
                                            @NonNull TextView orderStateDate,
                                            @NonNull LinearLayout orderStateLayout,
                                            @NonNull TextView orderType,
                                            @NonNull TextView pointAddressInHistory,
                                            @NonNull TextView pointLink, @NonNull ImageView pprPayVirtLabel,
                                            @NonNull LinearLayout pprPayVirtLayout,
                                            @NonNull TextView pprPayVirtNumber,
                                            @NonNull TextView processedOrderText,
                                            @NonNull TextView textWasSpent, @NonNull TextView tvWasOrdered) {
        // Many parameters share the type TextView or LinearLayout, so a swapped argument in the
        // call in bind would still compile but would wire fields to the wrong views. The order
        // here must match that call.
        this.rootView = rootView;
        this.dividerError = dividerError;
        this.dividerOrdered = dividerOrdered;
        this.dividerTransaction = dividerTransaction;
        this.fromTransactionLayout = fromTransactionLayout;
        this.orderError = orderError;
        this.orderInHistoryLayout = orderInHistoryLayout;
        this.orderNumber = orderNumber;
        this.orderNumberLayout = orderNumberLayout;
        this.orderNumberSign = orderNumberSign;
        this.orderState = orderState;
        this.orderStateDate = orderStateDate;
        this.orderStateLayout = orderStateLayout;
        this.orderType = orderType;
        this.pointAddressInHistory = pointAddressInHistory;
        this.pointLink = pointLink;
        this.pprPayVirtLabel = pprPayVirtLabel;
        this.pprPayVirtLayout = pprPayVirtLayout;
        this.pprPayVirtNumber = pprPayVirtNumber;
        this.processedOrderText = processedOrderText;
        this.textWasSpent = textWasSpent;
        this.tvWasOrdered = tvWasOrdered;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleOrderInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleOrderInHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. With true, LayoutInflater would return the parent
        // instead of the card, and bind would then search and cast the parent. The parent is still
        // passed so the card's layout attributes become LayoutParams that fit that parent.
        View root = inflater.inflate(R.layout.item_single_order_in_history, parent, false);
        // Attaching is a separate step here, and it needs parent to be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleOrderInHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // A break out of this block skips the return and falls through to the throw below. Control
        // reaches the return only when all 21 lookups succeed.
        missingId: {
            id = R.id.dividerError;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. Assigning the result to a typed local casts it, so a view of the wrong class
            // fails with ClassCastException rather than the missing-view error.
            View dividerError = ViewBindings.findChildViewById(rootView, id);
            if (dividerError == null) {
                // Stops at the first absent view, so later lookups never run and only one missing
                // id is reported even when several are absent.
                break missingId;
            }

            id = R.id.dividerOrdered;
            View dividerOrdered = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrdered == null) {
                break missingId;
            }

            id = R.id.dividerTransaction;
            View dividerTransaction = ViewBindings.findChildViewById(rootView, id);
            if (dividerTransaction == null) {
                break missingId;
            }

            // The resource ids mix snake_case and camelCase, so a field name does not always equal
            // its id. Renaming an id in the layout means changing the constant used here too.
            id = R.id.from_transaction_layout;
            LinearLayout fromTransactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromTransactionLayout == null) {
                break missingId;
            }

            id = R.id.orderError;
            TextView orderError = ViewBindings.findChildViewById(rootView, id);
            if (orderError == null) {
                break missingId;
            }

            id = R.id.order_in_history_layout;
            LinearLayout orderInHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderInHistoryLayout == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            // Example: if the first six views exist but orderNumber does not, the seventh lookup
            // breaks with id equal to R.id.orderNumber, and the 14 lookups after it are skipped.
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.orderNumberLayout;
            LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberLayout == null) {
                break missingId;
            }

            id = R.id.orderNumberSign;
            TextView orderNumberSign = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberSign == null) {
                break missingId;
            }

            id = R.id.order_state;
            TextView orderState = ViewBindings.findChildViewById(rootView, id);
            if (orderState == null) {
                break missingId;
            }

            id = R.id.order_state_date;
            TextView orderStateDate = ViewBindings.findChildViewById(rootView, id);
            if (orderStateDate == null) {
                break missingId;
            }

            id = R.id.orderStateLayout;
            LinearLayout orderStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderStateLayout == null) {
                break missingId;
            }

            id = R.id.orderType;
            TextView orderType = ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }

            id = R.id.point_address_in_history;
            TextView pointAddressInHistory = ViewBindings.findChildViewById(rootView, id);
            if (pointAddressInHistory == null) {
                break missingId;
            }

            id = R.id.point_link;
            TextView pointLink = ViewBindings.findChildViewById(rootView, id);
            if (pointLink == null) {
                break missingId;
            }

            id = R.id.ppr_pay_virt_label;
            ImageView pprPayVirtLabel = ViewBindings.findChildViewById(rootView, id);
            if (pprPayVirtLabel == null) {
                break missingId;
            }

            id = R.id.ppr_pay_virt_layout;
            LinearLayout pprPayVirtLayout = ViewBindings.findChildViewById(rootView, id);
            if (pprPayVirtLayout == null) {
                break missingId;
            }

            id = R.id.pprPayVirtNumber;
            TextView pprPayVirtNumber = ViewBindings.findChildViewById(rootView, id);
            if (pprPayVirtNumber == null) {
                break missingId;
            }

            id = R.id.processedOrderText;
            TextView processedOrderText = ViewBindings.findChildViewById(rootView, id);
            if (processedOrderText == null) {
                break missingId;
            }

            id = R.id.textWasSpent;
            TextView textWasSpent = ViewBindings.findChildViewById(rootView, id);
            if (textWasSpent == null) {
                break missingId;
            }

            id = R.id.tvWasOrdered;
            TextView tvWasOrdered = ViewBindings.findChildViewById(rootView, id);
            if (tvWasOrdered == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a CardView
            // raises ClassCastException here rather than a missing-view error.
            return new ItemSingleOrderInHistoryBinding((CardView) rootView, dividerError,
                    dividerOrdered, dividerTransaction, fromTransactionLayout, orderError,
                    orderInHistoryLayout, orderNumber, orderNumberLayout, orderNumberSign,
                    orderState, orderStateDate, orderStateLayout, orderType, pointAddressInHistory,
                    pointLink, pprPayVirtLabel, pprPayVirtLayout, pprPayVirtNumber,
                    processedOrderText, textWasSpent, tvWasOrdered);
        }
        // Turns the numeric id into its resource name, for example
        // "ru.evdenia.mobileapp:id/orderError", so the message names the layout entry that is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns null, which matches its @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
