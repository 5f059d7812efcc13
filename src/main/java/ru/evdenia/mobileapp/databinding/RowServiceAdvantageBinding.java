/*
 * Binds the row_service_advantage layout, which is inflated directly into a caller-supplied parent
 * instead of having a root of its own. inflate adds the layout's views to the parent and then
 * binds the parent itself. The holder's root is therefore the parent, with the icon and text views
 * found beneath it.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class RowServiceAdvantageBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or the view passed to bind, rather than a view created
     * from the layout; it is typed as plain View for that reason.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView iconAdvantageImageView;

    @NonNull
    public final MaterialTextView textAdvantageTextView;

    private RowServiceAdvantageBinding(@NonNull View rootView,
            @NonNull ShapeableImageView iconAdvantageImageView,
            @NonNull MaterialTextView textAdvantageTextView) {
        this.rootView = rootView;
        this.iconAdvantageImageView = iconAdvantageImageView;
        this.textAdvantageTextView = textAdvantageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload: a parent is mandatory because the layout's views have nowhere
     * else to go.
     */
    @NonNull
    public static RowServiceAdvantageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails here with the message "parent" instead of inside
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the layout's views to parent
        // at once.
        inflater.inflate(R.layout.row_service_advantage, parent);
        // Binding the parent, not the value inflate returned, makes the child lookups search the
        // views just added under it.
        return bind(parent);
    }

    @NonNull
    public static RowServiceAdvantageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned inside the argument so a failed lookup reports iconAdvantageImageView
            // by name.
            ShapeableImageView iconAdvantageImageView = ViewBindings.findChildViewById(rootView, id = R.id.iconAdvantageImageView);
            if (iconAdvantageImageView == null) {
                break missingId;
            }

            MaterialTextView textAdvantageTextView = ViewBindings.findChildViewById(rootView, id = R.id.textAdvantageTextView);
            if (textAdvantageTextView == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new RowServiceAdvantageBinding(rootView, iconAdvantageImageView,
                    textAdvantageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
