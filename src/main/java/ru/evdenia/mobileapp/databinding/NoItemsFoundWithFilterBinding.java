/*
 * Binds the no_items_found_with_filter layout, a LinearLayout root with two GlassButton children
 * and a TextView. inflate creates the tree and defers to bind, which resolves changeFiltersBtn,
 * filtersText and resetFiltersBtn in that order. The first absent view stops the search, and its
 * resource name goes into a NullPointerException. The root is kept only as rootView, with no
 * second field for it.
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

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.common.view.GlassButton;

public final class NoItemsFoundWithFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A custom view type. If the layout uses this id on a view of another class, the typed
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final GlassButton changeFiltersBtn;

    @NonNull
    public final TextView filtersText;

    @NonNull
    public final GlassButton resetFiltersBtn;

    private NoItemsFoundWithFilterBinding(@NonNull LinearLayout rootView,
                                          @NonNull GlassButton changeFiltersBtn,
                                          @NonNull TextView filtersText,
                                          @NonNull GlassButton resetFiltersBtn) {
        this.rootView = rootView;
        this.changeFiltersBtn = changeFiltersBtn;
        this.filtersText = filtersText;
        this.resetFiltersBtn = resetFiltersBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoItemsFoundWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoItemsFoundWithFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // false returns the layout root itself for bind to cast; attaching happens afterwards only
        // on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.no_items_found_with_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoItemsFoundWithFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break carries the failing id to the throw. With
        // filtersText and resetFiltersBtn both absent, only filtersText is reported.
        missingId: {
            id = R.id.changeFiltersBtn;
            GlassButton changeFiltersBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeFiltersBtn == null) {
                break missingId;
            }

            id = R.id.filtersText;
            TextView filtersText = ViewBindings.findChildViewById(rootView, id);
            if (filtersText == null) {
                break missingId;
            }

            id = R.id.resetFiltersBtn;
            GlassButton resetFiltersBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetFiltersBtn == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the root must be a
            // LinearLayout or this cast throws.
            return new NoItemsFoundWithFilterBinding((LinearLayout) rootView, changeFiltersBtn,
                    filtersText, resetFiltersBtn);
        }
        // Resolves the int id to package:id/name, so for example a message ends in
        // id/resetFiltersBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
