/*
 * Binds the additional-limit layout, whose LinearLayout root holds four TextViews plus a ChipGroup
 * and a LinearProgressIndicator from the Material components library. inflate builds it from
 * R.layout.layout_additional_limit and passes the root to bind. bind looks up the six children in
 * a fixed order and throws with the resource name of the first missing id. Callers then read or
 * update those views through the final public fields.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.evdenia.mobileapp.R;

public final class LayoutAdditionalLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftValueLabel;

    @NonNull
    public final TextView leftValueTextView;

    /**
     * ChipGroup and LinearProgressIndicator are Material classes, so the layout must use those
     * classes at these ids for the typed lookups in bind to succeed.
     */
    @NonNull
    public final ChipGroup namesContainer;

    @NonNull
    public final LinearProgressIndicator remnantsProgress;

    @NonNull
    public final TextView rightValueLabel;

    @NonNull
    public final TextView rightValueTextView;

    private LayoutAdditionalLimitBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView leftValueLabel,
                                         @NonNull TextView leftValueTextView,
                                         @NonNull ChipGroup namesContainer,
                                         @NonNull LinearProgressIndicator remnantsProgress,
                                         @NonNull TextView rightValueLabel,
                                         @NonNull TextView rightValueTextView) {
        this.rootView = rootView;
        this.leftValueLabel = leftValueLabel;
        this.leftValueTextView = leftValueTextView;
        this.namesContainer = namesContainer;
        this.remnantsProgress = remnantsProgress;
        this.rightValueLabel = rightValueLabel;
        this.rightValueTextView = rightValueTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdditionalLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes yield no LayoutParams and the layout stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdditionalLimitBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false keeps the inflater from returning parent, so bind receives and casts this layout's
        // own LinearLayout root.
        View root = inflater.inflate(R.layout.layout_additional_limit, parent, false);
        // This attach step needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdditionalLimitBinding bind(@NonNull View rootView) {
        int id;
        // A break from any of the six checks lands after this block, where id still holds the
        // failing constant.
        missingId: {
            id = R.id.leftValueLabel;
            TextView leftValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftValueLabel == null) {
                break missingId;
            }

            id = R.id.leftValueTextView;
            TextView leftValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftValueTextView == null) {
                break missingId;
            }

            id = R.id.namesContainer;
            ChipGroup namesContainer = ViewBindings.findChildViewById(rootView, id);
            if (namesContainer == null) {
                break missingId;
            }

            id = R.id.remnantsProgress;
            // The generic lookup takes its type from this local, so a view of a different class at
            // this id raises ClassCastException instead of the missing-view error.
            LinearProgressIndicator remnantsProgress = ViewBindings.findChildViewById(rootView, id);
            if (remnantsProgress == null) {
                break missingId;
            }

            id = R.id.rightValueLabel;
            TextView rightValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightValueLabel == null) {
                break missingId;
            }

            id = R.id.rightValueTextView;
            TextView rightValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightValueTextView == null) {
                break missingId;
            }

            // Example: if rightValueLabel is absent, lookups one through four succeed, the fifth
            // breaks with id at R.id.rightValueLabel, and rightValueTextView is never searched
            // for.
            return new LayoutAdditionalLimitBinding((LinearLayout) rootView, leftValueLabel,
                    leftValueTextView, namesContainer, remnantsProgress, rightValueLabel,
                    rightValueTextView);
        }
        // The resource name turns the numeric id into readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
