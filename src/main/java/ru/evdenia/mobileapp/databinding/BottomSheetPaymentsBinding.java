/*
 * Binds the bottom_sheet_payments layout: a LinearLayout root containing a drag handle view, a
 * FrameLayout container for fragments and a PpayProgressView progress bar. inflate feeds the new
 * root to bind, which finds the three children by id in order and constructs the binding only when
 * all of them exist. The root is stored as both rootView and bottomSheetPayments.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.PpayProgressView;

public final class BottomSheetPaymentsBinding implements ViewBinding {
    /**
     * Held as a plain View with no cast, so any view type with id bottom_drag_image is accepted.
     */
    public final View bottomDragImage;
    public final LinearLayout bottomSheetPayments;
    public final FrameLayout fragmentContainer;
    public final PpayProgressView progressBar;
    private final LinearLayout rootView;

    private BottomSheetPaymentsBinding(LinearLayout rootView, View bottomDragImage, LinearLayout bottomSheetPayments, FrameLayout fragmentContainer, PpayProgressView progressBar) {
        this.rootView = rootView;
        this.bottomDragImage = bottomDragImage;
        this.bottomSheetPayments = bottomSheetPayments;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetPaymentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent contributes layout parameters during inflation; attachment happens only
     * through addView when attachToParent is true.
     */
    public static BottomSheetPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPaymentsBinding bind(View rootView) {
        // If bottom_drag_image is present but fragmentContainer is absent, i is
        // R.id.fragmentContainer when control falls through, and the thrown message names that id.
        int i = R.id.bottom_drag_image;
        View bottomDragImage = ViewBindings.findChildViewById(rootView, R.id.bottom_drag_image);
        if (bottomDragImage != null) {
            // The root must be a LinearLayout for this cast to succeed.
            LinearLayout bottomSheetPayments = (LinearLayout) rootView;
            i = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
            if (fragmentContainer != null) {
                i = R.id.progressBar;
                PpayProgressView progressBar = (PpayProgressView) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    return new BottomSheetPaymentsBinding(bottomSheetPayments, bottomDragImage, bottomSheetPayments, fragmentContainer, progressBar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
