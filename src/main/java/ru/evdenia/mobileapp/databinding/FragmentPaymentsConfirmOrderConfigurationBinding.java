/*
 * Binds the confirm order configuration layout to typed fields. An inflate overload builds the
 * layout and calls bind. bind finds the next button, the order settings view, the rules link, the
 * toolbar and the price warning among the root's descendants, then hands them and the root to the
 * private constructor. Construction happens only after all five lookups succeed, so all six public
 * fields are non-null. Otherwise bind throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.TrkOrderSettingsView;

public final class FragmentPaymentsConfirmOrderConfigurationBinding implements ViewBinding {
    /**
     * Same object as confirmOrderLayout; bind passes the one cast root for both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final ConstraintLayout confirmOrderLayout;

    /**
     * The generic result of findChildViewById is cast to this app view class on assignment, so a
     * different view type under that id fails with ClassCastException instead of a null break.
     */
    @NonNull
    public final TrkOrderSettingsView orderSettingsView;

    @NonNull
    public final TextView rulesPpayLink;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView warningAboutPrices;

    /**
     * Private, so only bind creates instances. Arguments are assigned by position, and the three
     * TextView parameters could be swapped at the call without a compile error.
     */
    private FragmentPaymentsConfirmOrderConfigurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNext, @NonNull ConstraintLayout confirmOrderLayout,
            @NonNull TrkOrderSettingsView orderSettingsView, @NonNull TextView rulesPpayLink,
            @NonNull Toolbar toolbar, @NonNull TextView warningAboutPrices) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.confirmOrderLayout = confirmOrderLayout;
        this.orderSettingsView = orderSettingsView;
        this.rulesPpayLink = rulesPpayLink;
        this.toolbar = toolbar;
        this.warningAboutPrices = warningAboutPrices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentsConfirmOrderConfigurationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentsConfirmOrderConfigurationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root rather than parent; parent,
        // if given, still provides the root's layout params.
        View root = inflater.inflate(R.layout.fragment_payments_confirm_order_configuration, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentsConfirmOrderConfigurationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id constants are app-wide, so btn_next is the same int used in the warnings
            // binding; the search here covers only this root's descendants.
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The root view itself rather than a looked-up child; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout confirmOrderLayout = (ConstraintLayout) rootView;

            id = R.id.orderSettingsView;
            TrkOrderSettingsView orderSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (orderSettingsView == null) {
                break missingId;
            }

            id = R.id.rulesPpayLink;
            TextView rulesPpayLink = ViewBindings.findChildViewById(rootView, id);
            if (rulesPpayLink == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.warning_about_prices;
            TextView warningAboutPrices = ViewBindings.findChildViewById(rootView, id);
            if (warningAboutPrices == null) {
                break missingId;
            }

            return new FragmentPaymentsConfirmOrderConfigurationBinding(
                    (ConstraintLayout) rootView, btnNext, confirmOrderLayout, orderSettingsView,
                    rulesPpayLink, toolbar, warningAboutPrices);
        }
        // Reached only via break. For example, if the toolbar is missing, the button, settings
        // view and rules link were already found; id equals R.id.toolbar and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
