/*
 * Wraps the row_service card layout, whose children include a nested badge layout handled by its
 * own LayoutServiceBadgeBinding. inflate creates the card detached and passes it to bind. bind
 * finds the badge view and binds it through that class, then looks up the container, icon and name
 * views. If any lookup fails, no holder is built and a NullPointerException names the missing ID.
 * The root card is also exposed as rowService.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class RowServiceBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A nested binding rather than a view: the badge's own child views are reached through this
     * object's fields.
     */
    @NonNull
    public final LayoutServiceBadgeBinding badgeServiceLayout;

    /**
     * The ConstraintLayout inside the card that holds the row's content.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ShapeableImageView iconServiceImageView;

    @NonNull
    public final MaterialTextView nameServiceTextView;

    /**
     * The same object as rootView, obtained by casting the root rather than by lookup.
     */
    @NonNull
    public final MaterialCardView rowService;

    private RowServiceBinding(@NonNull MaterialCardView rootView,
            @NonNull LayoutServiceBadgeBinding badgeServiceLayout,
            @NonNull ConstraintLayout cardContainer,
            @NonNull ShapeableImageView iconServiceImageView,
            @NonNull MaterialTextView nameServiceTextView,
            @NonNull MaterialCardView rowService) {
        this.rootView = rootView;
        this.badgeServiceLayout = badgeServiceLayout;
        this.cardContainer = cardContainer;
        this.iconServiceImageView = iconServiceImageView;
        this.nameServiceTextView = nameServiceTextView;
        this.rowService = rowService;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the MaterialCardView root rather than the parent, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.row_service, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, if the badge view is missing, the exception
            // names badgeServiceLayout.
            id = R.id.badgeServiceLayout;
            View badgeServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeServiceLayout == null) {
                break missingId;
            }
            // The found view is bound by LayoutServiceBadgeBinding.bind before the remaining
            // lookups run, so any exception it raises propagates out of this method first.
            LayoutServiceBadgeBinding binding_badgeServiceLayout = LayoutServiceBadgeBinding.bind(badgeServiceLayout);

            // Lookups resume with id reassigned inside each argument, keeping the error message
            // aligned with the view that failed.
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id = R.id.cardContainer);
            if (cardContainer == null) {
                break missingId;
            }

            ShapeableImageView iconServiceImageView = ViewBindings.findChildViewById(rootView, id = R.id.iconServiceImageView);
            if (iconServiceImageView == null) {
                break missingId;
            }

            MaterialTextView nameServiceTextView = ViewBindings.findChildViewById(rootView, id = R.id.nameServiceTextView);
            if (nameServiceTextView == null) {
                break missingId;
            }

            // Any root that is not a MaterialCardView fails here with ClassCastException; id is
            // not updated for this step.
            MaterialCardView rowService = (MaterialCardView) rootView;

            // Stores the nested badge binding in place of the raw badge view, so callers go
            // through its typed fields.
            return new RowServiceBinding((MaterialCardView) rootView, binding_badgeServiceLayout,
                    cardContainer, iconServiceImageView, nameServiceTextView, rowService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
