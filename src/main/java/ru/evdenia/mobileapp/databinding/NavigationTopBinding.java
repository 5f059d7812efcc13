/*
 * Binds the navigation_top layout, a LinearLayout root holding six required children: two layouts
 * or image views and text views. inflate builds the views and delegates to bind, which resolves
 * each child by id and reuses the root for choiceParent. Any absent child stops the search with a
 * NullPointerException carrying its resource name. Callers read the public final fields after a
 * successful bind; the constructor is private, so bind is the only way a binding is made.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class NavigationTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final ImageView changeAccountButton;

    /**
     * Set to the root view by bind, so choiceParent and getRoot() are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout choiceParent;

    @NonNull
    public final ImageView logoutImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView positionImageView;

    @NonNull
    public final TextView positionTextView;

    private NavigationTopBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout accountLayout,
                                 @NonNull ImageView changeAccountButton,
                                 @NonNull LinearLayout choiceParent,
                                 @NonNull ImageView logoutImageView, @NonNull TextView nameTextView,
                                 @NonNull ImageView positionImageView,
                                 @NonNull TextView positionTextView) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.changeAccountButton = changeAccountButton;
        this.choiceParent = choiceParent;
        this.logoutImageView = logoutImageView;
        this.nameTextView = nameTextView;
        this.positionImageView = positionImageView;
        this.positionTextView = positionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree; the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationTopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the return value, which bind needs; parent, when
        // given, only provides layout parameters unless attachToParent adds the view afterwards.
        View root = inflater.inflate(R.layout.navigation_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step assigns id and then looks up; a break jumps to the throw with id still naming
        // the failing resource. The report therefore matches the first missing view in the order
        // accountLayout, changeAccountButton, logout_image_view, nameTextView, positionImageView,
        // positionTextView.
        missingId: {
            id = R.id.accountLayout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.changeAccountButton;
            ImageView changeAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (changeAccountButton == null) {
                break missingId;
            }

            // Sits between lookups but needs no null check: for a non-null root the cast cannot
            // give null, only a ClassCastException if the root is not a LinearLayout.
            LinearLayout choiceParent = (LinearLayout) rootView;

            id = R.id.logout_image_view;
            ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoutImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.positionImageView;
            ImageView positionImageView = ViewBindings.findChildViewById(rootView, id);
            if (positionImageView == null) {
                break missingId;
            }

            id = R.id.positionTextView;
            TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
            if (positionTextView == null) {
                break missingId;
            }

            // rootView is cast again for the constructor and is the same object already held as
            // choiceParent.
            return new NavigationTopBinding((LinearLayout) rootView, accountLayout,
                    changeAccountButton, choiceParent, logoutImageView, nameTextView,
                    positionImageView, positionTextView);
        }
        // Resolves the int id to its package:id/name form, so a missing logout view yields a
        // message ending in id/logout_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
