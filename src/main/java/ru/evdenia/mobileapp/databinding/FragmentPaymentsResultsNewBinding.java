/*
 * Wraps the payments results layout in one object with a typed field per view. The layout's root
 * holds several result bodies (completed order, refused order, barcode) plus a header, an
 * animation, order detail texts, links and warnings. Creation runs inflate, then bind, then the
 * private constructor. bind resolves twenty-eight descendants by id in alphabetical field order,
 * treats the root as the twenty-ninth view, and builds the binding only when all are present. The
 * first absent id aborts with a NullPointerException naming that resource, so callers never
 * receive a half-filled binding. The object holds nothing but these view references.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

public final class FragmentPaymentsResultsNewBinding implements ViewBinding {
    /**
     * Same object as paymentsResults; bind casts the root once and passes it for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout barcodeCompletedResultsBody;

    @NonNull
    public final TextView barcodePprPayLink;

    /**
     * Typed only as View, so whatever widget class carries this id is accepted, but
     * widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View bottomDragImage;

    @NonNull
    public final TextView closeResultsButton;

    @NonNull
    public final TextView completedOrderPprPayLink;

    @NonNull
    public final NestedScrollView completedOrderResultsBody;

    @NonNull
    public final FrameLayout feedbackButton;

    @NonNull
    public final TextView happyTripText;

    /**
     * A Lottie animation view; its lookup is the one place here where a third-party widget type is
     * enforced by the assignment cast.
     */
    @NonNull
    public final LottieAnimationView imageAnimation;

    @NonNull
    public final TextView orderColumn;

    @NonNull
    public final TextView orderLitres;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView orderRubbles;

    @NonNull
    public final TextView orderService;

    @NonNull
    public final TextView orderedValues;

    @NonNull
    public final LinearLayout paymentsResults;

    @NonNull
    public final TextView pprPayThanks;

    @NonNull
    public final TextView refusedOrderErrorCode;

    @NonNull
    public final TextView refusedOrderErrorMessage;

    @NonNull
    public final TextView refusedOrderErrorMessage2;

    /**
     * Plain View like bottomDragImage, so any widget type under this id binds without a
     * ClassCastException.
     */
    @NonNull
    public final View refusedOrderErrorMessageSeparator;

    @NonNull
    public final TextView refusedOrderPhoneLink;

    @NonNull
    public final TextView refusedOrderPhoneText;

    @NonNull
    public final TextView refusedOrderPprPayLink;

    /**
     * Distinct from refusedOrderResultsBody2, which has its own id; both must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final NestedScrollView refusedOrderResultsBody;

    @NonNull
    public final NestedScrollView refusedOrderResultsBody2;

    @NonNull
    public final TextView resultsHeader;

    @NonNull
    public final TextView warningAboutPrices;

    @NonNull
    public final TextView warningAboutRemains;

    /**
     * Private and positional: the call in bind must list thirty arguments in exactly this order.
     * Most are TextView, so a swapped pair would still compile and wire the wrong views to fields.
     */
    private FragmentPaymentsResultsNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout barcodeCompletedResultsBody,
            @NonNull TextView barcodePprPayLink, @NonNull View bottomDragImage,
            @NonNull TextView closeResultsButton, @NonNull TextView completedOrderPprPayLink,
            @NonNull NestedScrollView completedOrderResultsBody,
            @NonNull FrameLayout feedbackButton, @NonNull TextView happyTripText,
            @NonNull LottieAnimationView imageAnimation, @NonNull TextView orderColumn,
            @NonNull TextView orderLitres, @NonNull TextView orderNumber,
            @NonNull TextView orderRubbles, @NonNull TextView orderService,
            @NonNull TextView orderedValues, @NonNull LinearLayout paymentsResults,
            @NonNull TextView pprPayThanks, @NonNull TextView refusedOrderErrorCode,
            @NonNull TextView refusedOrderErrorMessage,
            @NonNull TextView refusedOrderErrorMessage2,
            @NonNull View refusedOrderErrorMessageSeparator,
            @NonNull TextView refusedOrderPhoneLink, @NonNull TextView refusedOrderPhoneText,
            @NonNull TextView refusedOrderPprPayLink,
            @NonNull NestedScrollView refusedOrderResultsBody,
            @NonNull NestedScrollView refusedOrderResultsBody2, @NonNull TextView resultsHeader,
            @NonNull TextView warningAboutPrices, @NonNull TextView warningAboutRemains) {
        this.rootView = rootView;
        this.barcodeCompletedResultsBody = barcodeCompletedResultsBody;
        this.barcodePprPayLink = barcodePprPayLink;
        this.bottomDragImage = bottomDragImage;
        this.closeResultsButton = closeResultsButton;
        this.completedOrderPprPayLink = completedOrderPprPayLink;
        this.completedOrderResultsBody = completedOrderResultsBody;
        this.feedbackButton = feedbackButton;
        this.happyTripText = happyTripText;
        this.imageAnimation = imageAnimation;
        this.orderColumn = orderColumn;
        this.orderLitres = orderLitres;
        this.orderNumber = orderNumber;
        this.orderRubbles = orderRubbles;
        this.orderService = orderService;
        this.orderedValues = orderedValues;
        this.paymentsResults = paymentsResults;
        this.pprPayThanks = pprPayThanks;
        this.refusedOrderErrorCode = refusedOrderErrorCode;
        this.refusedOrderErrorMessage = refusedOrderErrorMessage;
        this.refusedOrderErrorMessage2 = refusedOrderErrorMessage2;
        this.refusedOrderErrorMessageSeparator = refusedOrderErrorMessageSeparator;
        this.refusedOrderPhoneLink = refusedOrderPhoneLink;
        this.refusedOrderPhoneText = refusedOrderPhoneText;
        this.refusedOrderPprPayLink = refusedOrderPprPayLink;
        this.refusedOrderResultsBody = refusedOrderResultsBody;
        this.refusedOrderResultsBody2 = refusedOrderResultsBody2;
        this.resultsHeader = resultsHeader;
        this.warningAboutPrices = warningAboutPrices;
        this.warningAboutRemains = warningAboutRemains;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentsResultsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no container
        // and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentsResultsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent; a given
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_payments_results_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because attachToParent true with a null parent makes this
            // call throw.
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception
        // comes after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentsResultsNewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, after a break, it still identifies the view
        // that was not found.
        int id;
        // Lookups run in alphabetical field order and the first null wins. For example, with both
        // orderColumn and resultsHeader absent, the message names orderColumn and resultsHeader is
        // never searched.
        missingId: {
            id = R.id.barcodeCompletedResultsBody;
            LinearLayout barcodeCompletedResultsBody = ViewBindings.findChildViewById(rootView, id);
            if (barcodeCompletedResultsBody == null) {
                break missingId;
            }

            id = R.id.barcodePprPayLink;
            TextView barcodePprPayLink = ViewBindings.findChildViewById(rootView, id);
            if (barcodePprPayLink == null) {
                break missingId;
            }

            id = R.id.bottom_drag_image;
            // Assigned to plain View, so no narrower cast applies to this lookup result.
            View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomDragImage == null) {
                break missingId;
            }

            id = R.id.closeResultsButton;
            TextView closeResultsButton = ViewBindings.findChildViewById(rootView, id);
            if (closeResultsButton == null) {
                break missingId;
            }

            id = R.id.completedOrderPprPayLink;
            TextView completedOrderPprPayLink = ViewBindings.findChildViewById(rootView, id);
            if (completedOrderPprPayLink == null) {
                break missingId;
            }

            id = R.id.completedOrderResultsBody;
            NestedScrollView completedOrderResultsBody = ViewBindings.findChildViewById(rootView, id);
            if (completedOrderResultsBody == null) {
                break missingId;
            }

            id = R.id.feedbackButton;
            FrameLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.happyTripText;
            TextView happyTripText = ViewBindings.findChildViewById(rootView, id);
            if (happyTripText == null) {
                break missingId;
            }

            id = R.id.imageAnimation;
            // The generic result is cast to LottieAnimationView on assignment; a different widget
            // under this id throws ClassCastException rather than taking the break path.
            LottieAnimationView imageAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimation == null) {
                break missingId;
            }

            id = R.id.orderColumn;
            TextView orderColumn = ViewBindings.findChildViewById(rootView, id);
            if (orderColumn == null) {
                break missingId;
            }

            id = R.id.orderLitres;
            TextView orderLitres = ViewBindings.findChildViewById(rootView, id);
            if (orderLitres == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.orderRubbles;
            TextView orderRubbles = ViewBindings.findChildViewById(rootView, id);
            if (orderRubbles == null) {
                break missingId;
            }

            id = R.id.orderService;
            TextView orderService = ViewBindings.findChildViewById(rootView, id);
            if (orderService == null) {
                break missingId;
            }

            id = R.id.orderedValues;
            TextView orderedValues = ViewBindings.findChildViewById(rootView, id);
            if (orderedValues == null) {
                break missingId;
            }

            // The root view itself, not searched for: findChildViewById is only used for
            // descendants. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout paymentsResults = (LinearLayout) rootView;

            id = R.id.pprPayThanks;
            TextView pprPayThanks = ViewBindings.findChildViewById(rootView, id);
            if (pprPayThanks == null) {
                break missingId;
            }

            id = R.id.refusedOrderErrorCode;
            TextView refusedOrderErrorCode = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderErrorCode == null) {
                break missingId;
            }

            id = R.id.refusedOrderErrorMessage;
            TextView refusedOrderErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderErrorMessage == null) {
                break missingId;
            }

            id = R.id.refusedOrderErrorMessage2;
            TextView refusedOrderErrorMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderErrorMessage2 == null) {
                break missingId;
            }

            id = R.id.refusedOrderErrorMessageSeparator;
            // Like bottomDragImage, declared as plain View, so only presence under this id is
            // checked, not its widget class.
            View refusedOrderErrorMessageSeparator = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderErrorMessageSeparator == null) {
                break missingId;
            }

            id = R.id.refusedOrderPhoneLink;
            TextView refusedOrderPhoneLink = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderPhoneLink == null) {
                break missingId;
            }

            id = R.id.refusedOrderPhoneText;
            TextView refusedOrderPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderPhoneText == null) {
                break missingId;
            }

            id = R.id.refusedOrderPprPayLink;
            TextView refusedOrderPprPayLink = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderPprPayLink == null) {
                break missingId;
            }

            id = R.id.refusedOrderResultsBody;
            NestedScrollView refusedOrderResultsBody = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderResultsBody == null) {
                break missingId;
            }

            id = R.id.refusedOrderResultsBody2;
            NestedScrollView refusedOrderResultsBody2 = ViewBindings.findChildViewById(rootView, id);
            if (refusedOrderResultsBody2 == null) {
                break missingId;
            }

            id = R.id.resultsHeader;
            TextView resultsHeader = ViewBindings.findChildViewById(rootView, id);
            if (resultsHeader == null) {
                break missingId;
            }

            // Same R.id constant as the price warning in the confirm order binding, since ids are
            // app-wide ints; the lookup is confined to this root, so the other layout's view is
            // never picked up.
            id = R.id.warning_about_prices;
            TextView warningAboutPrices = ViewBindings.findChildViewById(rootView, id);
            if (warningAboutPrices == null) {
                break missingId;
            }

            id = R.id.warningAboutRemains;
            TextView warningAboutRemains = ViewBindings.findChildViewById(rootView, id);
            if (warningAboutRemains == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups returned non-null and the root cast
            // succeeded, so every @NonNull parameter of the constructor holds.
            return new FragmentPaymentsResultsNewBinding((LinearLayout) rootView,
                    barcodeCompletedResultsBody, barcodePprPayLink, bottomDragImage,
                    closeResultsButton, completedOrderPprPayLink, completedOrderResultsBody,
                    feedbackButton, happyTripText, imageAnimation, orderColumn, orderLitres,
                    orderNumber, orderRubbles, orderService, orderedValues,
                    paymentsResults, pprPayThanks, refusedOrderErrorCode,
                    refusedOrderErrorMessage, refusedOrderErrorMessage2,
                    refusedOrderErrorMessageSeparator, refusedOrderPhoneLink, refusedOrderPhoneText,
                    refusedOrderPprPayLink, refusedOrderResultsBody, refusedOrderResultsBody2,
                    resultsHeader, warningAboutPrices, warningAboutRemains);
        }
        // Turns the int id left by the failed lookup back into its package:id/entry name for the
        // message. getResourceName itself throws if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
