/*
 * Binds the main_item_layout card: a CardView root with two image views, circle and
 * optionImageView, and the mainItemTitle text view. The inflate overloads inflate the layout and
 * delegate to bind. bind finds the three children in order and throws with the first missing id's
 * resource name, so no instance is built with a null view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

@SuppressWarnings("ALL")
public final class MainItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView circle;

    @NonNull
    public final TextView mainItemTitle;

    @NonNull
    public final ImageView optionImageView;

    /**
     * Reached only from bind, after all three lookups succeeded.
     */
    private MainItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView circle,
            @NonNull TextView mainItemTitle, @NonNull ImageView optionImageView) {
        this.rootView = rootView;
        this.circle = circle;
        this.mainItemTitle = mainItemTitle;
        this.optionImageView = optionImageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the CardView itself; parent, if any, only supplies
        // layout parameters, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.main_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Example: circle present but mainItemTitle absent breaks out with id equal to
        // R.id.mainItemTitle, and optionImageView is never searched.
        missingId: {
            id = R.id.circle;
            ImageView circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.mainItemTitle;
            TextView mainItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainItemTitle == null) {
                break missingId;
            }

            id = R.id.optionImageView;
            ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
            if (optionImageView == null) {
                break missingId;
            }

            return new MainItemLayoutBinding((CardView) rootView, circle, mainItemTitle,
                    optionImageView);
        }
        // Only a break gets here; getResourceName turns the stored id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
