/*
 * Binds the attachment-file row, a RelativeLayout holding an ImageView and a TextView. inflate
 * builds it from R.layout.layout_attachment_file, and bind finds both children by id, throwing
 * with the resource name of whichever is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class LayoutAttachmentFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView attachedFileImageView;

    @NonNull
    public final TextView fileNameTextView;

    private LayoutAttachmentFileBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView attachedFileImageView,
                                        @NonNull TextView fileNameTextView) {
        this.rootView = rootView;
        this.attachedFileImageView = attachedFileImageView;
        this.fileNameTextView = fileNameTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // false keeps the inflater from returning parent, so bind always receives the row's own
        // root. Attaching on the next lines needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_attachment_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttachmentFileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ImageView is looked up first, so when both children are missing the error names
            // attachedFileImageView.
            id = R.id.attachedFileImageView;
            ImageView attachedFileImageView = ViewBindings.findChildViewById(rootView, id);
            if (attachedFileImageView == null) {
                break missingId;
            }

            id = R.id.fileNameTextView;
            TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTextView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // after both children were found.
            return new LayoutAttachmentFileBinding((RelativeLayout) rootView, attachedFileImageView,
                    fileNameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
