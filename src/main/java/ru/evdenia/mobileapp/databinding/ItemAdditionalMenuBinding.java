/*
 * Binds item_additional_menu to an icon and a text view under a LinearLayout root. inflate builds
 * the tree from this fixed layout and hands it to bind. bind requires both children and otherwise
 * throws, so a returned object always has all three references set.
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

public final class ItemAdditionalMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView additionalMenuIcon;

    @NonNull
    public final TextView additionalMenuText;

    private ItemAdditionalMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView additionalMenuIcon, @NonNull TextView additionalMenuText) {
        this.rootView = rootView;
        this.additionalMenuIcon = additionalMenuIcon;
        this.additionalMenuText = additionalMenuText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdditionalMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdditionalMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value and lets parent only supply layout
        // parameters. Adding to parent happens separately, so attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_additional_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdditionalMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order and the first null breaks out, so only the first missing
        // child is ever reported.
        missingId: {
            id = R.id.additionalMenuIcon;
            ImageView additionalMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (additionalMenuIcon == null) {
                break missingId;
            }

            id = R.id.additionalMenuText;
            TextView additionalMenuText = ViewBindings.findChildViewById(rootView, id);
            if (additionalMenuText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException rather than the missing-view error.
            return new ItemAdditionalMenuBinding((LinearLayout) rootView, additionalMenuIcon,
                    additionalMenuText);
        }
        // getResourceName gives the full "package:id/name" form. For example, it ends in
        // id/additionalMenuText when the icon exists but the text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
