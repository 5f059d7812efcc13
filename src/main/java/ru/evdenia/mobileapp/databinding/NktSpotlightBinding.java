/*
 * Binds the nkt_spotlight layout, a ConstraintLayout root with one required FrameLayout child,
 * hint_layout, while the root also serves as spotlightLayout. inflate builds the tree, and bind
 * throws a NullPointerException naming hint_layout when that child is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class NktSpotlightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout hintLayout;

    @NonNull
    public final ConstraintLayout spotlightLayout;

    private NktSpotlightBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FrameLayout hintLayout,
                                @NonNull ConstraintLayout spotlightLayout) {
        this.rootView = rootView;
        this.hintLayout = hintLayout;
        this.spotlightLayout = spotlightLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NktSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; root layout parameters from the XML are not applied
        // to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NktSpotlightBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value, which bind casts; a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.nkt_spotlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NktSpotlightBinding bind(@NonNull View rootView) {
        // A single lookup, so the failure path throws inline with this id instead of using a
        // labelled block.
        FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, R.id.hint_layout);
        if (hintLayout == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.hint_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast rather than looked up, so spotlightLayout and getRoot() return the same view; a
        // root of another type throws ClassCastException here.
        ConstraintLayout spotlightLayout = (ConstraintLayout) rootView;

        return new NktSpotlightBinding((ConstraintLayout) rootView, hintLayout, spotlightLayout);
    }
}
