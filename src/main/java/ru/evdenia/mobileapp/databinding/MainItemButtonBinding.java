/*
 * Wraps one inflated main_item_button layout, a LinearLayout root with a single required Button,
 * which bind finds and exposes as itemButton.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

@SuppressWarnings("ALL")
public final class MainItemButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button itemButton;

    private MainItemButtonBinding(@NonNull LinearLayout rootView, @NonNull Button itemButton) {
        this.rootView = rootView;
        this.itemButton = itemButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached so bind receives the LinearLayout itself; with
        // attachToParent true, parent must be non-null before addView.
        View root = inflater.inflate(R.layout.main_item_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemButtonBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup, so on failure id always equals R.id.itemButton and the message names
        // that id; a view with that id that is not a Button throws ClassCastException at the
        // assignment instead.
        missingId: {
            id = R.id.itemButton;
            Button itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException unless the given view is a
            // LinearLayout.
            return new MainItemButtonBinding((LinearLayout) rootView, itemButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
