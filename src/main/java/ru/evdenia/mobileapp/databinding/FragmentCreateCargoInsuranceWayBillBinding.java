/*
 * Binds the cargo insurance waybill form. inflate builds the LinearLayout tree from
 * R.layout.fragment_create_cargo_insurance_way_bill, and bind finds eighteen child views and
 * stores them in public final fields. Five form fields are each bound as a TextInputLayout and a
 * separate TextInputEditText. The rest are a core_ui banner view, a NestedScrollView, two progress
 * bars, two text views and a register button. bind checks ids in alphabetical order and throws
 * NullPointerException naming the first one missing; otherwise the private constructor stores
 * every reference once.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.NotificationBannerView;

/** ViewBinding-класс для {@code fragment_create_cargo_insurance_way_bill.xml}. */
public final class FragmentCreateCargoInsuranceWayBillBinding implements ViewBinding {

    /**
     * Private root, returned by getRoot with its concrete LinearLayout type.
     */
    private final LinearLayout rootView;

    /**
     * Each edit text and its TextInputLayout are separate fields. The edit text holds the entered
     * text, while the material TextInputLayout is the component that shows a hint and error state
     * for a field.
     */
    public final TextInputEditText arrivalPointEditText;
    public final TextInputLayout arrivalPointInputLayout;
    /**
     * Typed as NotificationBannerView from core_ui, so the layout element with this id must be
     * that class, or the assignment in bind throws ClassCastException.
     */
    public final NotificationBannerView balanceErrorNotificationBanner;
    /**
     * A NestedScrollView bound under the plain id content.
     */
    public final NestedScrollView content;
    public final TextInputEditText departureDateEditText;
    public final TextInputLayout departureDateInputLayout;
    public final TextInputEditText departurePointEditText;
    public final TextInputLayout departurePointInputLayout;
    public final TextView insuranceConditionsButton;
    /**
     * A distinct view from progressBar below; each has its own id and is checked separately in
     * bind.
     */
    public final ProgressBar insurancePremiumProgressBar;
    public final TextView insurancePremiumTextView;
    public final TextInputEditText insuranceSumEditText;
    public final TextInputLayout insuranceSumInputLayout;
    /**
     * Declared as ProgressBar here, while layouts such as fragment_company_cards bind a
     * FrameLayout under the same id name.
     */
    public final ProgressBar progressBar;
    public final Button registerInsurancePolicyButton;
    public final Toolbar toolbar;
    public final TextInputEditText wayBillNumberEditText;
    public final TextInputLayout wayBillNumberInputLayout;

    /**
     * Called only from bind, with the root and eighteen views that all passed the null checks.
     */
    private FragmentCreateCargoInsuranceWayBillBinding(
            LinearLayout rootView,
            TextInputEditText arrivalPointEditText,
            TextInputLayout arrivalPointInputLayout,
            NotificationBannerView balanceErrorNotificationBanner,
            NestedScrollView content,
            TextInputEditText departureDateEditText,
            TextInputLayout departureDateInputLayout,
            TextInputEditText departurePointEditText,
            TextInputLayout departurePointInputLayout,
            TextView insuranceConditionsButton,
            ProgressBar insurancePremiumProgressBar,
            TextView insurancePremiumTextView,
            TextInputEditText insuranceSumEditText,
            TextInputLayout insuranceSumInputLayout,
            ProgressBar progressBar,
            Button registerInsurancePolicyButton,
            Toolbar toolbar,
            TextInputEditText wayBillNumberEditText,
            TextInputLayout wayBillNumberInputLayout
    ) {
        this.rootView = rootView;
        this.arrivalPointEditText = arrivalPointEditText;
        this.arrivalPointInputLayout = arrivalPointInputLayout;
        this.balanceErrorNotificationBanner = balanceErrorNotificationBanner;
        this.content = content;
        this.departureDateEditText = departureDateEditText;
        this.departureDateInputLayout = departureDateInputLayout;
        this.departurePointEditText = departurePointEditText;
        this.departurePointInputLayout = departurePointInputLayout;
        this.insuranceConditionsButton = insuranceConditionsButton;
        this.insurancePremiumProgressBar = insurancePremiumProgressBar;
        this.insurancePremiumTextView = insurancePremiumTextView;
        this.insuranceSumEditText = insuranceSumEditText;
        this.insuranceSumInputLayout = insuranceSumInputLayout;
        this.progressBar = progressBar;
        this.registerInsurancePolicyButton = registerInsurancePolicyButton;
        this.toolbar = toolbar;
        this.wayBillNumberEditText = wayBillNumberEditText;
        this.wayBillNumberInputLayout = wayBillNumberInputLayout;
    }

    /**
     * Returns the same root that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are dropped.
     */
    public static FragmentCreateCargoInsuranceWayBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateCargoInsuranceWayBillBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so inflate returns the layout root rather than parent, then adds that
        // root by hand only when asked. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_create_cargo_insurance_way_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each block sets id before its lookup, so missingId reports exactly the id that failed. A
     * failure ends the method: with both wayBillNumberEditText and arrivalPointEditText missing,
     * the message names arrivalPointEditText because it is checked first.
     */
    public static FragmentCreateCargoInsuranceWayBillBinding bind(View rootView) {
        int id;
        id = R.id.arrivalPointEditText;
        TextInputEditText arrivalPointEditText = ViewBindings.findChildViewById(rootView, id);
        if (arrivalPointEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.arrivalPointInputLayout;
        TextInputLayout arrivalPointInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (arrivalPointInputLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.balanceErrorNotificationBanner;
        // The lookup type is inferred from the declared variable, so a view with this id but of
        // another class fails with ClassCastException, not with the missing-id error.
        NotificationBannerView balanceErrorNotificationBanner = ViewBindings.findChildViewById(rootView, id);
        if (balanceErrorNotificationBanner == null) {
            throw missingId(rootView, id);
        }
        id = R.id.content;
        NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw missingId(rootView, id);
        }
        id = R.id.departureDateEditText;
        TextInputEditText departureDateEditText = ViewBindings.findChildViewById(rootView, id);
        if (departureDateEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.departureDateInputLayout;
        TextInputLayout departureDateInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (departureDateInputLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.departurePointEditText;
        TextInputEditText departurePointEditText = ViewBindings.findChildViewById(rootView, id);
        if (departurePointEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.departurePointInputLayout;
        TextInputLayout departurePointInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (departurePointInputLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.insuranceConditionsButton;
        TextView insuranceConditionsButton = ViewBindings.findChildViewById(rootView, id);
        if (insuranceConditionsButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.insurancePremiumProgressBar;
        ProgressBar insurancePremiumProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (insurancePremiumProgressBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.insurancePremiumTextView;
        TextView insurancePremiumTextView = ViewBindings.findChildViewById(rootView, id);
        if (insurancePremiumTextView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.insuranceSumEditText;
        TextInputEditText insuranceSumEditText = ViewBindings.findChildViewById(rootView, id);
        if (insuranceSumEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.insuranceSumInputLayout;
        TextInputLayout insuranceSumInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (insuranceSumInputLayout == null) {
            throw missingId(rootView, id);
        }
        // The id name progressBar is shared with other layouts, but the search starts at rootView,
        // so only a view inside this tree matches.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.registerInsurancePolicyButton;
        Button registerInsurancePolicyButton = ViewBindings.findChildViewById(rootView, id);
        if (registerInsurancePolicyButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.wayBillNumberEditText;
        TextInputEditText wayBillNumberEditText = ViewBindings.findChildViewById(rootView, id);
        if (wayBillNumberEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.wayBillNumberInputLayout;
        TextInputLayout wayBillNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (wayBillNumberInputLayout == null) {
            throw missingId(rootView, id);
        }
        // The cast runs after all eighteen lookups pass; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentCreateCargoInsuranceWayBillBinding(
                (LinearLayout) rootView,
                arrivalPointEditText,
                arrivalPointInputLayout,
                balanceErrorNotificationBanner,
                content,
                departureDateEditText,
                departureDateInputLayout,
                departurePointEditText,
                departurePointInputLayout,
                insuranceConditionsButton,
                insurancePremiumProgressBar,
                insurancePremiumTextView,
                insuranceSumEditText,
                insuranceSumInputLayout,
                progressBar,
                registerInsurancePolicyButton,
                toolbar,
                wayBillNumberEditText,
                wayBillNumberInputLayout
        );
    }

    /**
     * Returns the exception for the caller to throw. getResourceName supplies the package:id/name
     * text, and it throws Resources.NotFoundException itself if the id is unknown to the
     * resources.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
