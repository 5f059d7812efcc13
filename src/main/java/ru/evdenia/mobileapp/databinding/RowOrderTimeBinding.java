/*
 * Wraps the row_order_time layout: a ConstraintLayout root holding a selection icon, a separator
 * and a time title. inflate creates the layout detached and passes the root to bind. bind casts
 * the root, then looks up the three children by ID and throws a NullPointerException naming the
 * first one that is missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.evdenia.mobileapp.R;

public final class RowOrderTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken from the root cast rather than an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rowOrderTime;

    @NonNull
    public final ShapeableImageView selectedIconImageView;

    /**
     * Typed as a plain View because only generic view operations apply to it.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleTimeTextView;

    private RowOrderTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rowOrderTime,
            @NonNull ShapeableImageView selectedIconImageView, @NonNull View separator,
            @NonNull TextView titleTimeTextView) {
        this.rootView = rootView;
        this.rowOrderTime = rowOrderTime;
        this.selectedIconImageView = selectedIconImageView;
        this.separator = separator;
        this.titleTimeTextView = titleTimeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the ConstraintLayout root rather than the parent, so
        // bind's cast succeeds.
        View root = inflater.inflate(R.layout.row_order_time, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any ID is checked.
            ConstraintLayout rowOrderTime = (ConstraintLayout) rootView;

            // id is set inside the argument so a failed lookup leaves the correct ID for the
            // message below.
            ShapeableImageView selectedIconImageView = ViewBindings.findChildViewById(rootView, id = R.id.selectedIconImageView);
            if (selectedIconImageView == null) {
                break missingId;
            }

            View separator = ViewBindings.findChildViewById(rootView, id = R.id.separator);
            if (separator == null) {
                break missingId;
            }

            TextView titleTimeTextView = ViewBindings.findChildViewById(rootView, id = R.id.titleTimeTextView);
            if (titleTimeTextView == null) {
                break missingId;
            }

            // Reached only when all three children were found, so the holder never stores a null
            // view.
            return new RowOrderTimeBinding((ConstraintLayout) rootView, rowOrderTime,
                    selectedIconImageView, separator, titleTimeTextView);
        }
        // Converts the failing numeric ID into its resource name, for example the
        // selectedIconImageView entry, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
