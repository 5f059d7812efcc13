/*
 * Wraps the more_item_main layout, whose LinearLayout root holds a single required TextView,
 * moreText. inflate builds the tree, and bind checks that the text view is present before it
 * constructs the binding.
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

public final class MoreItemMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreText;

    private MoreItemMainBinding(@NonNull LinearLayout rootView, @NonNull TextView moreText) {
        this.rootView = rootView;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreItemMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind casts to
        // LinearLayout; attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.more_item_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreItemMainBinding bind(@NonNull View rootView) {
        TextView moreText = ViewBindings.findChildViewById(rootView, R.id.moreText);
        // With only one child there is no labelled block: the missing case throws at once with
        // this id's resource name, in package:id/moreText form.
        if (moreText == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.moreText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new MoreItemMainBinding((LinearLayout) rootView, moreText);
    }
}
