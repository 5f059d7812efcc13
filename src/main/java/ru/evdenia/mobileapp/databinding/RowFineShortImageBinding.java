/*
 * Wraps the row_fine_short_image layout, whose root is itself a ShapeableImageView with no
 * children to look up. bind only rejects null and casts the root, so the root and the
 * rowFineImageView field refer to the same view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.evdenia.mobileapp.R;

public final class RowFineShortImageBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    /**
     * The same object as rootView, kept as a named field for callers that address the image
     * directly.
     */
    @NonNull
    public final ShapeableImageView rowFineImageView;

    private RowFineShortImageBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView rowFineImageView) {
        this.rootView = rootView;
        this.rowFineImageView = rowFineImageView;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFineShortImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFineShortImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the image view itself rather than the parent, which bind then
        // casts.
        View root = inflater.inflate(R.layout.row_fine_short_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFineShortImageBinding bind(@NonNull View rootView) {
        // With no child lookup to hit a null, this check is what keeps a null root from being
        // stored in the holder.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ShapeableImageView fails here with ClassCastException.
        ShapeableImageView rowFineImageView = (ShapeableImageView) rootView;

        return new RowFineShortImageBinding((ShapeableImageView) rootView, rowFineImageView);
    }
}
