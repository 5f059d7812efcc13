/*
 * Binds the agreement layout from R.layout.layout_cards_order_agreement, a LinearLayout with one
 * required TextView that bind finds by id. inflate creates the layout, and bind either returns the
 * binding or throws with the missing id's name.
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

public final class LayoutCardsOrderAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view this binding exposes; any other views in the layout are reachable only
     * through getRoot.
     */
    @NonNull
    public final TextView agreementSubHeaderTextView;

    private LayoutCardsOrderAgreementBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView agreementSubHeaderTextView) {
        this.rootView = rootView;
        this.agreementSubHeaderTextView = agreementSubHeaderTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardsOrderAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardsOrderAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates without attaching so the returned root is this layout, not parent. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cards_order_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardsOrderAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, a failed bind always reports this id.
            id = R.id.agreementSubHeaderTextView;
            TextView agreementSubHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (agreementSubHeaderTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, so a root of another class throws
            // ClassCastException instead of the missing-view message.
            return new LayoutCardsOrderAgreementBinding((LinearLayout) rootView,
                    agreementSubHeaderTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
