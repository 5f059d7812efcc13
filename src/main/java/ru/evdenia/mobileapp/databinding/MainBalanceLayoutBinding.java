/*
 * Binds the views of one inflated main_balance_layout card: a CardView root and eleven required
 * children, nine text views and two image views. The inflate overloads create the layout and pass
 * its root to bind, and bind can also wrap a card inflated by other means. bind looks up each
 * child in a set order and, on the first id not found, throws with that id's resource name, so a
 * returned instance never holds a null view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

@SuppressWarnings("ALL")
public final class MainBalanceLayoutBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the given root to that class; any other root class
     * makes that cast throw ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView balanceHideImageView;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final TextView blockedSum;

    @NonNull
    public final TextView mainBalanceItemTitle;

    @NonNull
    public final TextView mainBlockedBalance;

    @NonNull
    public final TextView mainDateTextView;

    @NonNull
    public final TextView mainEk;

    @NonNull
    public final ImageView mainEkQuestion;

    @NonNull
    public final TextView mainEkSum;

    @NonNull
    public final TextView mainOverdraft;

    @NonNull
    public final TextView mainOverdraftSum;

    private MainBalanceLayoutBinding(@NonNull CardView rootView,
            @NonNull ImageView balanceHideImageView, @NonNull TextView balanceTextView,
            @NonNull TextView blockedSum, @NonNull TextView mainBalanceItemTitle,
            @NonNull TextView mainBlockedBalance, @NonNull TextView mainDateTextView,
            @NonNull TextView mainEk, @NonNull ImageView mainEkQuestion, @NonNull TextView mainEkSum,
            @NonNull TextView mainOverdraft, @NonNull TextView mainOverdraftSum) {
        this.rootView = rootView;
        this.balanceHideImageView = balanceHideImageView;
        this.balanceTextView = balanceTextView;
        this.blockedSum = blockedSum;
        this.mainBalanceItemTitle = mainBalanceItemTitle;
        this.mainBlockedBalance = mainBlockedBalance;
        this.mainDateTextView = mainDateTextView;
        this.mainEk = mainEk;
        this.mainEkQuestion = mainEkQuestion;
        this.mainEkSum = mainEkSum;
        this.mainOverdraft = mainOverdraft;
        this.mainOverdraftSum = mainOverdraftSum;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach: the card is created detached and without parent
        // layout parameters, for callers that add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the card root rather than the
        // parent; parent, when given, only shapes the root's layout parameters. Passing
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.main_balance_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBalanceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order follows the fields, from balance_hide_image_view to mainOverdraftSum, so
        // when several views are absent only the first in this order is reported. Example: if
        // blockedSum and mainEkSum are both missing, the break happens at blockedSum with id set
        // to R.id.blockedSum, and mainEkSum is never searched.
        missingId: {
            // Layout ids here mix snake_case, as in balance_hide_image_view, with camelCase, as in
            // blockedSum, while the fields are all camelCase, so a field name does not always
            // match its id spelling.
            id = R.id.balance_hide_image_view;
            ImageView balanceHideImageView = ViewBindings.findChildViewById(rootView, id);
            if (balanceHideImageView == null) {
                break missingId;
            }

            id = R.id.balance_text_view;
            // The generic lookup takes its type from the assigned variable, so an id that exists
            // but belongs to a widget of another class throws ClassCastException here instead of
            // breaking out.
            TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }

            id = R.id.blockedSum;
            TextView blockedSum = ViewBindings.findChildViewById(rootView, id);
            if (blockedSum == null) {
                break missingId;
            }

            id = R.id.mainBalanceItemTitle;
            TextView mainBalanceItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainBalanceItemTitle == null) {
                break missingId;
            }

            id = R.id.main_blocked_balance;
            TextView mainBlockedBalance = ViewBindings.findChildViewById(rootView, id);
            if (mainBlockedBalance == null) {
                break missingId;
            }

            id = R.id.main_date_text_view;
            TextView mainDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainDateTextView == null) {
                break missingId;
            }

            id = R.id.main_ek;
            TextView mainEk = ViewBindings.findChildViewById(rootView, id);
            if (mainEk == null) {
                break missingId;
            }

            id = R.id.mainEkQuestion;
            ImageView mainEkQuestion = ViewBindings.findChildViewById(rootView, id);
            if (mainEkQuestion == null) {
                break missingId;
            }

            id = R.id.mainEkSum;
            TextView mainEkSum = ViewBindings.findChildViewById(rootView, id);
            if (mainEkSum == null) {
                break missingId;
            }

            id = R.id.main_overdraft;
            TextView mainOverdraft = ViewBindings.findChildViewById(rootView, id);
            if (mainOverdraft == null) {
                break missingId;
            }

            id = R.id.mainOverdraftSum;
            TextView mainOverdraftSum = ViewBindings.findChildViewById(rootView, id);
            if (mainOverdraftSum == null) {
                break missingId;
            }

            return new MainBalanceLayoutBinding((CardView) rootView, balanceHideImageView,
                    balanceTextView, blockedSum, mainBalanceItemTitle, mainBlockedBalance,
                    mainDateTextView, mainEk, mainEkQuestion, mainEkSum, mainOverdraft,
                    mainOverdraftSum);
        }
        // Reached only through a break; id still holds the constant set just before the failed
        // lookup, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
