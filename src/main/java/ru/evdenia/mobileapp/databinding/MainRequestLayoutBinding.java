/*
 * Binds the main_request_layout resource to typed view fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. A binding is created only when every child is found; otherwise bind throws
 * a NullPointerException naming the first id that is absent. The root ConstraintLayout is held
 * twice, as rootView and as mainRequestParent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class MainRequestLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind stores the same object in
     * mainRequestParent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView14;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout mainRequestParent;

    @NonNull
    public final ImageView mainRequestStatus;

    @NonNull
    public final TextView mainStatus;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final TextView requestIdDate;

    @NonNull
    public final TextView subStatus;

    private MainRequestLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView imageView14, @NonNull ConstraintLayout mainRequestParent,
                                     @NonNull ImageView mainRequestStatus, @NonNull TextView mainStatus,
                                     @NonNull TextView mainTitle, @NonNull TextView requestIdDate,
                                     @NonNull TextView subStatus) {
        this.rootView = rootView;
        this.imageView14 = imageView14;
        this.mainRequestParent = mainRequestParent;
        this.mainRequestStatus = mainRequestStatus;
        this.mainStatus = mainStatus;
        this.mainTitle = mainTitle;
        this.requestIdDate = requestIdDate;
        this.subStatus = subStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against any container; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent, which is what bind expects; parent still supplies layout parameters. When
        // attachToParent is true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_request_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRequestLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding exactly the resource
        // that was not found. Lookups run in a fixed order, so if two children are missing the
        // earlier one is reported.
        missingId: {
            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            // Cast rather than looked up because this field is the root itself; a root of another
            // type throws ClassCastException here instead of taking the missing-view path.
            ConstraintLayout mainRequestParent = (ConstraintLayout) rootView;

            id = R.id.mainRequestStatus;
            ImageView mainRequestStatus = ViewBindings.findChildViewById(rootView, id);
            if (mainRequestStatus == null) {
                break missingId;
            }

            id = R.id.main_status;
            TextView mainStatus = ViewBindings.findChildViewById(rootView, id);
            if (mainStatus == null) {
                break missingId;
            }

            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.requestIdDate;
            TextView requestIdDate = ViewBindings.findChildViewById(rootView, id);
            if (requestIdDate == null) {
                break missingId;
            }

            id = R.id.sub_status;
            TextView subStatus = ViewBindings.findChildViewById(rootView, id);
            if (subStatus == null) {
                break missingId;
            }

            return new MainRequestLayoutBinding((ConstraintLayout) rootView, imageView14,
                    mainRequestParent, mainRequestStatus, mainStatus, mainTitle, requestIdDate,
                    subStatus);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing title
        // gives a message ending in id/main_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
