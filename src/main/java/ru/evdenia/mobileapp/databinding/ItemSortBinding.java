/*
 * Binds the sort-option item. inflate creates it from R.layout.item_sort, and bind resolves its
 * five child views by id, throwing with the resource name of the first missing one. The root is
 * typed as ConstraintLayout and exposed both through getRoot and as the public parentLayout field,
 * and both refer to the same object.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id. bind assigns it the root view itself, so it is always the object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView sortByTextView;

    @NonNull
    public final ImageView sortDirectionImageView;

    @NonNull
    public final TextView sortEntityTextView;

    @NonNull
    public final RadioButton sortItemRadioButton;

    @NonNull
    public final View view;

    private ItemSortBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout parentLayout, @NonNull TextView sortByTextView,
                            @NonNull ImageView sortDirectionImageView,
                            @NonNull TextView sortEntityTextView,
                            @NonNull RadioButton sortItemRadioButton, @NonNull View view) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.sortByTextView = sortByTextView;
        this.sortDirectionImageView = sortDirectionImageView;
        this.sortEntityTextView = sortEntityTextView;
        this.sortItemRadioButton = sortItemRadioButton;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the item itself, not parent. The parent only
        // supplies LayoutParams, and attaching, which needs a non-null parent, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.item_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every child is present.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;
            id = R.id.sortByTextView;
            TextView sortByTextView = ViewBindings.findChildViewById(rootView, id);
            if (sortByTextView == null) {
                break missingId;
            }

            id = R.id.sortDirectionImageView;
            ImageView sortDirectionImageView = ViewBindings.findChildViewById(rootView, id);
            if (sortDirectionImageView == null) {
                break missingId;
            }

            id = R.id.sortEntityTextView;
            TextView sortEntityTextView = ViewBindings.findChildViewById(rootView, id);
            if (sortEntityTextView == null) {
                break missingId;
            }

            id = R.id.sortItemRadioButton;
            RadioButton sortItemRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (sortItemRadioButton == null) {
                break missingId;
            }

            // The child with id view is typed as plain View, so a widget of any class at that id
            // passes the lookup.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A missing child instead leaves id at its
            // constant and falls through to the throw.
            return new ItemSortBinding((ConstraintLayout) rootView, parentLayout, sortByTextView,
                    sortDirectionImageView, sortEntityTextView, sortItemRadioButton, view);
        }
        // Example: in a layout without sortEntityTextView, the first two lookups pass, the third
        // breaks with id equal to R.id.sortEntityTextView, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
