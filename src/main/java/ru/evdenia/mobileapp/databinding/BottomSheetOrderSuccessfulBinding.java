/*
 * Binds the bottom_sheet_order_successful layout: an accept-order button, a new-order button, a
 * title text view and a NestedScrollView content area, all inside a RelativeLayout root. inflate
 * creates the root and hands it to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only if every one is found; otherwise it throws NullPointerException
 * naming the first missing id. getRoot and layoutBottomSheet refer to the same RelativeLayout.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetOrderSuccessfulBinding implements ViewBinding {
    public final MaterialButton acceptOrderButton;
    public final NestedScrollView content;
    public final RelativeLayout layoutBottomSheet;
    private final RelativeLayout rootView;
    public final MaterialButton newOrderButton;
    public final MaterialTextView titleFuelOrderTextView;

    private BottomSheetOrderSuccessfulBinding(RelativeLayout rootView, MaterialButton acceptOrderButton, NestedScrollView content, RelativeLayout layoutBottomSheet, MaterialButton newOrderButton, MaterialTextView titleFuelOrderTextView) {
        this.rootView = rootView;
        this.acceptOrderButton = acceptOrderButton;
        this.content = content;
        this.layoutBottomSheet = layoutBottomSheet;
        this.newOrderButton = newOrderButton;
        this.titleFuelOrderTextView = titleFuelOrderTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetOrderSuccessfulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; a parent only influences layout parameters unless
     * attachToParent is true, in which case addView attaches the root and parent must not be null.
     */
    public static BottomSheetOrderSuccessfulBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_order_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetOrderSuccessfulBinding bind(View rootView) {
        // Lookup order is acceptOrderButton, content, newOrderButton, titleFuelOrderTextView; i is
        // reassigned before each lookup, so the error message names whichever of these is absent
        // first.
        int i = R.id.acceptOrderButton;
        MaterialButton acceptOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.acceptOrderButton);
        if (acceptOrderButton != null) {
            i = R.id.content;
            NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                // No lookup is needed for layoutBottomSheet because it is the root itself; a root
                // that is not a RelativeLayout fails here with ClassCastException.
                RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;
                i = R.id.newOrderButton;
                MaterialButton newOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.newOrderButton);
                if (newOrderButton != null) {
                    i = R.id.titleFuelOrderTextView;
                    MaterialTextView titleFuelOrderTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.titleFuelOrderTextView);
                    if (titleFuelOrderTextView != null) {
                        return new BottomSheetOrderSuccessfulBinding(layoutBottomSheet, acceptOrderButton, content, layoutBottomSheet, newOrderButton, titleFuelOrderTextView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
