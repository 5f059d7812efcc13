/*
 * Binds item_address_catalog, a LinearLayout row holding one address TextView. The root is stored
 * twice, as rootView for getRoot and as itemAddressCatalogInfo, so both fields refer to the same
 * object. inflate creates the tree and bind checks its single required child before building the
 * instance.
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

public final class ItemAddressCatalogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final LinearLayout itemAddressCatalogInfo;

    private ItemAddressCatalogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressTextView, @NonNull LinearLayout itemAddressCatalogInfo) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.itemAddressCatalogInfo = itemAddressCatalogInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, which bind needs; the optional
        // addView then attaches it and fails if parent is null.
        View root = inflater.inflate(R.layout.item_address_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressCatalogBinding bind(@NonNull View rootView) {
        String missingId;
        // Only descendants of the root are searched, so this id must sit on a child, not on the
        // row itself.
        TextView addressTextView = ViewBindings.findChildViewById(rootView, R.id.addressTextView);
        if (addressTextView == null) {
            // With a single required child, the error names R.id.addressTextView directly instead
            // of tracking the id in a variable.
            missingId = rootView.getResources().getResourceName(R.id.addressTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any other type fails this cast with ClassCastException.
        LinearLayout itemAddressCatalogInfo = (LinearLayout) rootView;

        return new ItemAddressCatalogBinding((LinearLayout) rootView, addressTextView, itemAddressCatalogInfo);
    }
}
