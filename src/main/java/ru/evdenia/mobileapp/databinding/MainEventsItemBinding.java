/*
 * Gives typed access to the six child views of one inflated main_events_item row (two images,
 * three text views and a plain view) under a ConstraintLayout root. Inflation through either
 * inflate overload ends in bind, the single path that builds an instance. bind rejects a layout
 * lacking any of the six ids by throwing with the missing id's resource name.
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

@SuppressWarnings("ALL")
public final class MainEventsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView mainEventsCheckList;

    @NonNull
    public final TextView mainEventsDate;

    @NonNull
    public final TextView mainEventsDescription;

    @NonNull
    public final TextView mainEventsTitle;

    /**
     * Field named view, typed as the base View class; bind accepts any widget carrying R.id.view.
     */
    @NonNull
    public final View view;

    private MainEventsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView15,
            @NonNull ImageView mainEventsCheckList, @NonNull TextView mainEventsDate,
            @NonNull TextView mainEventsDescription, @NonNull TextView mainEventsTitle,
            @NonNull View view) {
        this.rootView = rootView;
        this.imageView15 = imageView15;
        this.mainEventsCheckList = mainEventsCheckList;
        this.mainEventsDate = mainEventsDate;
        this.mainEventsDescription = mainEventsDescription;
        this.mainEventsTitle = mainEventsTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainEventsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the returned View is the row root, which bind needs;
        // attachment, when requested, happens on the next lines and requires a non-null parent.
        View root = inflater.inflate(R.layout.main_events_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainEventsItemBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every failed lookup breaks out with id already pointing at that view,
        // while success returns from inside the block, so code after it runs only for a missing
        // view. Example: imageView15 found, mainEventsCheckList not, so id ends as
        // R.id.mainEventsCheckList.
        missingId: {
            id = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.mainEventsCheckList;
            ImageView mainEventsCheckList = ViewBindings.findChildViewById(rootView, id);
            if (mainEventsCheckList == null) {
                break missingId;
            }

            id = R.id.mainEventsDate;
            TextView mainEventsDate = ViewBindings.findChildViewById(rootView, id);
            if (mainEventsDate == null) {
                break missingId;
            }

            id = R.id.mainEventsDescription;
            TextView mainEventsDescription = ViewBindings.findChildViewById(rootView, id);
            if (mainEventsDescription == null) {
                break missingId;
            }

            id = R.id.mainEventsTitle;
            TextView mainEventsTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainEventsTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of a different class throws
            // ClassCastException even when all six children were found.
            return new MainEventsItemBinding((ConstraintLayout) rootView, imageView15,
                    mainEventsCheckList, mainEventsDate, mainEventsDescription, mainEventsTitle,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
