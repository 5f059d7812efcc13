/*
 * Wraps one inflated main_message_item layout: a LinearLayout root and its single required
 * messageTextView, looked up by bind.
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

@SuppressWarnings("ALL")
public final class MainMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageTextView;

    private MainMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent, so it is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the result is the LinearLayout root that bind casts; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.main_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMessageItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always leaves id as R.id.messageTextView; a match of a
        // non-TextView class throws ClassCastException at the assignment rather than breaking.
        missingId: {
            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            return new MainMessageItemBinding((LinearLayout) rootView, messageTextView);
        }
        // The message names the id by its resource name, so it reads as messageTextView rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
