/*
 * Binds the item_action_settings layout to typed fields: an image, a text view and the
 * LinearLayout root, which is exposed both by getRoot and as actionSettingsItem. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * creates the instance through the private constructor. bind can also be called on a tree inflated
 * elsewhere. The object holds only final view references, so it is valid exactly as long as those
 * views are.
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

public final class ItemActionSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final LinearLayout actionSettingsItem;

    @NonNull
    public final TextView actionText;

    private ItemActionSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImage,
            @NonNull LinearLayout actionSettingsItem, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionSettingsItem = actionSettingsItem;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops LayoutInflater from returning the parent instead of the new root,
        // while a non-null parent still supplies layout parameters. Attaching is then done by
        // hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_action_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id in id, so a break out of this block carries the id of
        // the failed lookup to the error below.
        missingId: {
            id = R.id.action_image;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            // The item is the root itself, because findChildViewById searches only below the root
            // and would never match it. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout actionSettingsItem = (LinearLayout) rootView;

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            return new ItemActionSettingsBinding((LinearLayout) rootView, actionImage,
                    actionSettingsItem, actionText);
        }
        // Reached only through a break. If the image is found but the text is not, id still holds
        // R.id.action_text and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
