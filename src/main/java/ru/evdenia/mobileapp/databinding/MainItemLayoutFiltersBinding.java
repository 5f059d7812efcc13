/*
 * Binds the main_item_layout_filters card, which carries the same three ids as main_item_layout
 * (circle, mainItemTitle and optionImageView) under a CardView root. Callers inflate through
 * either inflate overload or pass a ready view to bind. bind checks the three children in order
 * and throws naming the first absent id, so every instance holds all three views.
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
public final class MainItemLayoutFiltersBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView circle;

    @NonNull
    public final TextView mainItemTitle;

    @NonNull
    public final ImageView optionImageView;

    /**
     * bind is the only caller, and it passes the cast root plus the three views it found.
     */
    private MainItemLayoutFiltersBinding(@NonNull CardView rootView, @NonNull ImageView circle,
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
    public static MainItemLayoutFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemLayoutFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses main_item_layout_filters, not main_item_layout; since lookups search only within
        // the given root, sharing id constants with another layout does not mix their views.
        View root = inflater.inflate(R.layout.main_item_layout_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemLayoutFiltersBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the view that failed: with circle and mainItemTitle found but
        // optionImageView missing, id ends as R.id.optionImageView.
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

            // A root that is not a CardView fails this cast with ClassCastException.
            return new MainItemLayoutFiltersBinding((CardView) rootView, circle, mainItemTitle,
                    optionImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
