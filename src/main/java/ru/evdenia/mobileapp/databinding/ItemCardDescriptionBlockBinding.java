/*
 * Binds item_card_description_block, a LinearLayout holding a description name text and a plain
 * view. inflate creates the tree and bind verifies both children, in that order, before the
 * private constructor stores them. When a child is missing, bind throws instead of returning a
 * partial object.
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

import ru.evdenia.mobileapp.R;

public final class ItemCardDescriptionBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionName;

    @NonNull
    public final View view;

    private ItemCardDescriptionBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView descriptionName, @NonNull View view) {
        this.rootView = rootView;
        this.descriptionName = descriptionName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardDescriptionBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps default layout parameters until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardDescriptionBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the LinearLayout root for bind, even when a parent
        // is given. Manual attaching then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_card_description_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardDescriptionBlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id is stored before searching so a failed lookup can report it. Only children
            // are searched, never the root itself.
            id = R.id.description_name;
            TextView descriptionName = ViewBindings.findChildViewById(rootView, id);
            if (descriptionName == null) {
                break missingId;
            }

            id = R.id.view;
            // The plain View type accepts any widget with this id. R.id.view is shared with other
            // layouts but resolves only within this tree.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // All references are set once here, and the constructor is reachable only after both
            // null checks pass.
            return new ItemCardDescriptionBlockBinding((LinearLayout) rootView, descriptionName,
                    view);
        }
        // For example, a tree with description_name but no view child leaves id at R.id.view, and
        // the message ends with "id/view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
