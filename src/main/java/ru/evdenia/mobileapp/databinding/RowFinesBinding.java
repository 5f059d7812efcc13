/*
 * Wraps the row_fines card layout and gives direct, typed access to its fields for the fine, such
 * as the plate, STS and UIN numbers, offense date and article, the full, current and discounted
 * prices, payment date, and status icon and text. Both inflate overloads inflate the layout
 * detached and pass the card root to bind. bind resolves fifteen children by ID in a fixed order
 * and reuses the root itself as rowFines. If any child is absent, the first missing ID is reported
 * in a NullPointerException and no holder is built.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * Instances cannot change after construction; all seventeen view references are set once by the
 * private constructor.
 */
public final class RowFinesBinding implements ViewBinding {
    /**
     * The MaterialCardView root of the row; getRoot returns it, narrowed from View.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView carRegistrationNumberTextView;

    @NonNull
    public final MaterialTextView currentPriceFinesTextView;

    @NonNull
    public final MaterialTextView dateOffenseTextView;

    @NonNull
    public final MaterialTextView discountDateTextView;

    /**
     * Declared as a plain TextView, unlike its sibling text fields, so only TextView methods are
     * available through this reference without a cast.
     */
    @NonNull
    public final TextView discountPriceFinesTextView;

    @NonNull
    public final MaterialTextView fullPriceFinesTextView;

    /**
     * Container for the status icon and text, exposed so the status group can be handled as one
     * view.
     */
    @NonNull
    public final LinearLayout layoutStatusFine;

    @NonNull
    public final MaterialTextView offenseArticleTextView;

    @NonNull
    public final MaterialTextView payDateTextView;

    @NonNull
    public final MaterialTextView payFinesTextView;

    /**
     * The same object as rootView, obtained by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final MaterialCardView rowFines;

    /**
     * Typed as a plain View, since only generic View operations are needed on it.
     */
    @NonNull
    public final View separatorUseService;

    @NonNull
    public final ShapeableImageView statusImageView;

    @NonNull
    public final MaterialTextView statusTextView;

    @NonNull
    public final MaterialTextView stsNumberTextView;

    @NonNull
    public final MaterialTextView stsTitleTextView;

    @NonNull
    public final MaterialTextView uinNumberTextView;

    /**
     * Parameters are positional; their order must match the argument order in the constructor call
     * at the end of bind, or fields of the same type would silently swap.
     */
    private RowFinesBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView carRegistrationNumberTextView,
            @NonNull MaterialTextView currentPriceFinesTextView,
            @NonNull MaterialTextView dateOffenseTextView,
            @NonNull MaterialTextView discountDateTextView,
            @NonNull TextView discountPriceFinesTextView,
            @NonNull MaterialTextView fullPriceFinesTextView, @NonNull LinearLayout layoutStatusFine,
            @NonNull MaterialTextView offenseArticleTextView,
            @NonNull MaterialTextView payDateTextView, @NonNull MaterialTextView payFinesTextView,
            @NonNull MaterialCardView rowFines, @NonNull View separatorUseService,
            @NonNull ShapeableImageView statusImageView, @NonNull MaterialTextView statusTextView,
            @NonNull MaterialTextView stsNumberTextView, @NonNull MaterialTextView stsTitleTextView,
            @NonNull MaterialTextView uinNumberTextView) {
        this.rootView = rootView;
        this.carRegistrationNumberTextView = carRegistrationNumberTextView;
        this.currentPriceFinesTextView = currentPriceFinesTextView;
        this.dateOffenseTextView = dateOffenseTextView;
        this.discountDateTextView = discountDateTextView;
        this.discountPriceFinesTextView = discountPriceFinesTextView;
        this.fullPriceFinesTextView = fullPriceFinesTextView;
        this.layoutStatusFine = layoutStatusFine;
        this.offenseArticleTextView = offenseArticleTextView;
        this.payDateTextView = payDateTextView;
        this.payFinesTextView = payFinesTextView;
        this.rowFines = rowFines;
        this.separatorUseService = separatorUseService;
        this.statusImageView = statusImageView;
        this.statusTextView = statusTextView;
        this.stsNumberTextView = stsNumberTextView;
        this.stsTitleTextView = stsTitleTextView;
        this.uinNumberTextView = uinNumberTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the card root, not the parent, so bind's cast to
        // MaterialCardView holds; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.row_fines, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFinesBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null from any lookup breaks to the throw below with id naming that
        // view. The first missing child in this order decides the message, and later children are
        // not checked.
        missingId: {
            // Assigning id inside the argument records which ID is being resolved before the
            // lookup, which is what the error message relies on.
            MaterialTextView carRegistrationNumberTextView = ViewBindings.findChildViewById(rootView, id = R.id.carRegistrationNumberTextView);
            if (carRegistrationNumberTextView == null) {
                break missingId;
            }

            MaterialTextView currentPriceFinesTextView = ViewBindings.findChildViewById(rootView, id = R.id.currentPriceFinesTextView);
            if (currentPriceFinesTextView == null) {
                break missingId;
            }

            MaterialTextView dateOffenseTextView = ViewBindings.findChildViewById(rootView, id = R.id.dateOffenseTextView);
            if (dateOffenseTextView == null) {
                break missingId;
            }

            MaterialTextView discountDateTextView = ViewBindings.findChildViewById(rootView, id = R.id.discountDateTextView);
            if (discountDateTextView == null) {
                break missingId;
            }

            // Returned as a TextView to match the field type; findChildViewById is generic, so the
            // assignment decides the cast.
            TextView discountPriceFinesTextView = ViewBindings.findChildViewById(rootView, id = R.id.discountPriceFinesTextView);
            if (discountPriceFinesTextView == null) {
                break missingId;
            }

            MaterialTextView fullPriceFinesTextView = ViewBindings.findChildViewById(rootView, id = R.id.fullPriceFinesTextView);
            if (fullPriceFinesTextView == null) {
                break missingId;
            }

            LinearLayout layoutStatusFine = ViewBindings.findChildViewById(rootView, id = R.id.layoutStatusFine);
            if (layoutStatusFine == null) {
                break missingId;
            }

            MaterialTextView offenseArticleTextView = ViewBindings.findChildViewById(rootView, id = R.id.offenseArticleTextView);
            if (offenseArticleTextView == null) {
                break missingId;
            }

            MaterialTextView payDateTextView = ViewBindings.findChildViewById(rootView, id = R.id.payDateTextView);
            if (payDateTextView == null) {
                break missingId;
            }

            MaterialTextView payFinesTextView = ViewBindings.findChildViewById(rootView, id = R.id.payFinesTextView);
            if (payFinesTextView == null) {
                break missingId;
            }

            // Not a lookup: id is left at the previous ID, and a root that is not a
            // MaterialCardView fails here with ClassCastException.
            MaterialCardView rowFines = (MaterialCardView) rootView;

            // Lookups resume after the root cast; a null here reports separatorUseService.
            View separatorUseService = ViewBindings.findChildViewById(rootView, id = R.id.separatorUseService);
            if (separatorUseService == null) {
                break missingId;
            }

            ShapeableImageView statusImageView = ViewBindings.findChildViewById(rootView, id = R.id.statusImageView);
            if (statusImageView == null) {
                break missingId;
            }

            MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id = R.id.statusTextView);
            if (statusTextView == null) {
                break missingId;
            }

            MaterialTextView stsNumberTextView = ViewBindings.findChildViewById(rootView, id = R.id.stsNumberTextView);
            if (stsNumberTextView == null) {
                break missingId;
            }

            MaterialTextView stsTitleTextView = ViewBindings.findChildViewById(rootView, id = R.id.stsTitleTextView);
            if (stsTitleTextView == null) {
                break missingId;
            }

            MaterialTextView uinNumberTextView = ViewBindings.findChildViewById(rootView, id = R.id.uinNumberTextView);
            if (uinNumberTextView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, so every field of the
            // holder is non-null.
            return new RowFinesBinding((MaterialCardView) rootView, carRegistrationNumberTextView,
                    currentPriceFinesTextView, dateOffenseTextView, discountDateTextView,
                    discountPriceFinesTextView, fullPriceFinesTextView, layoutStatusFine,
                    offenseArticleTextView, payDateTextView, payFinesTextView, rowFines,
                    separatorUseService, statusImageView, statusTextView, stsNumberTextView,
                    stsTitleTextView, uinNumberTextView);
        }
        // For example, if layoutStatusFine is absent, id holds its ID and the message ends with
        // the resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
