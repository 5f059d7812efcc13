/*
 * Wraps the row_filling_order layout and exposes its seven child views, from the barrier to the
 * title text, as final fields so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout without attaching it and pass its root to bind. bind looks up each
 * required child by ID and builds the holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. A binding for a view that is already inflated
 * comes from calling bind directly.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * Instances cannot change after construction: each view reference is fixed when the holder is
 * built and points into the tree whose root getRoot returns.
 */
public final class RowFillingOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierButton;

    @NonNull
    public final AppCompatImageButton editFillingOrderImageButton;

    @NonNull
    public final MaterialTextView fillingTextOrderTextView;

    @NonNull
    public final MaterialTextView hintFillingOrderTextView;

    @NonNull
    public final AppCompatImageButton newFillingOrderImageButton;

    @NonNull
    public final MaterialTextView optionalFillingOrderTextView;

    @NonNull
    public final MaterialTextView titleFillingOrderTextView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private RowFillingOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierButton,
            @NonNull AppCompatImageButton editFillingOrderImageButton,
            @NonNull MaterialTextView fillingTextOrderTextView,
            @NonNull MaterialTextView hintFillingOrderTextView,
            @NonNull AppCompatImageButton newFillingOrderImageButton,
            @NonNull MaterialTextView optionalFillingOrderTextView,
            @NonNull MaterialTextView titleFillingOrderTextView) {
        this.rootView = rootView;
        this.barrierButton = barrierButton;
        this.editFillingOrderImageButton = editFillingOrderImageButton;
        this.fillingTextOrderTextView = fillingTextOrderTextView;
        this.hintFillingOrderTextView = hintFillingOrderTextView;
        this.newFillingOrderImageButton = newFillingOrderImageButton;
        this.optionalFillingOrderTextView = optionalFillingOrderTextView;
        this.titleFillingOrderTextView = titleFillingOrderTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFillingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are applied to the inflated root, and it is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFillingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params. bind therefore receives the
        // ConstraintLayout it expects.
        View root = inflater.inflate(R.layout.row_filling_order, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFillingOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, and id still
        // holds the ID that failed. For example, if barrierButton is found but
        // editFillingOrderImageButton is not, the message names editFillingOrderImageButton.
        // Lookups run in this fixed order and stop at the first missing view.
        missingId: {
            id = R.id.barrierButton;
            Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
            if (barrierButton == null) {
                break missingId;
            }

            id = R.id.editFillingOrderImageButton;
            AppCompatImageButton editFillingOrderImageButton = ViewBindings.findChildViewById(rootView, id);
            if (editFillingOrderImageButton == null) {
                break missingId;
            }

            id = R.id.fillingTextOrderTextView;
            MaterialTextView fillingTextOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (fillingTextOrderTextView == null) {
                break missingId;
            }

            id = R.id.hintFillingOrderTextView;
            MaterialTextView hintFillingOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintFillingOrderTextView == null) {
                break missingId;
            }

            id = R.id.newFillingOrderImageButton;
            AppCompatImageButton newFillingOrderImageButton = ViewBindings.findChildViewById(rootView, id);
            if (newFillingOrderImageButton == null) {
                break missingId;
            }

            id = R.id.optionalFillingOrderTextView;
            MaterialTextView optionalFillingOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionalFillingOrderTextView == null) {
                break missingId;
            }

            id = R.id.titleFillingOrderTextView;
            MaterialTextView titleFillingOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleFillingOrderTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type fails with
            // ClassCastException instead of the missing-view message.
            return new RowFillingOrderBinding((ConstraintLayout) rootView, barrierButton,
                    editFillingOrderImageButton, fillingTextOrderTextView, hintFillingOrderTextView,
                    newFillingOrderImageButton, optionalFillingOrderTextView, titleFillingOrderTextView);
        }
        // getResourceName turns the numeric ID into its package:type/entry form so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
