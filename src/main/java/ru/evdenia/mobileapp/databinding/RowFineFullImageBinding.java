/*
 * Holds the views of the row_fine_full_image layout: a LinearLayoutCompat root and one
 * ShapeableImageView child. inflate creates the layout and hands the root to bind. bind finds the
 * image by ID and reuses the root as the rowFineFullImage field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.evdenia.mobileapp.R;

public final class RowFineFullImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView fineImageView;

    /**
     * The same object as rootView, cast from the root rather than looked up, so it needs no ID
     * check.
     */
    @NonNull
    public final LinearLayoutCompat rowFineFullImage;

    private RowFineFullImageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeableImageView fineImageView,
            @NonNull LinearLayoutCompat rowFineFullImage) {
        this.rootView = rootView;
        this.fineImageView = fineImageView;
        this.rowFineFullImage = rowFineFullImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFineFullImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFineFullImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, not the parent, so bind can cast it; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.row_fine_full_image, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFineFullImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is assigned inside the argument, so if the lookup fails, id already names
            // fineImageView for the exception message below.
            ShapeableImageView fineImageView = ViewBindings.findChildViewById(rootView, id = R.id.fineImageView);
            if (fineImageView == null) {
                break missingId;
            }

            // No lookup here; a root that is not a LinearLayoutCompat fails with
            // ClassCastException.
            LinearLayoutCompat rowFineFullImage = (LinearLayoutCompat) rootView;

            return new RowFineFullImageBinding((LinearLayoutCompat) rootView, fineImageView,
                    rowFineFullImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
