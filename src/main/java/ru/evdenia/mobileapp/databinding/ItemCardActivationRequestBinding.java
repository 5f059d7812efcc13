/*
 * Binds item_card_activation_request, a CardView with description, date and number text views plus
 * a notification row and a notification text. inflate creates the tree and bind collects five
 * required children in a fixed order, failing on the first one absent. The CardView root is
 * exposed by getRoot and also as cardActivationRequestItem. All references are final and set once,
 * so later code reads them without searching the tree again.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemCardActivationRequestBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardActivationRequestItem;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final TextView notificationTextView;

    @NonNull
    public final TextView requestDateTextView;

    @NonNull
    public final TextView requestNumberTextView;

    private ItemCardActivationRequestBinding(@NonNull CardView rootView,
            @NonNull CardView cardActivationRequestItem, @NonNull TextView descriptionTextView,
            @NonNull LinearLayout notificationLayout, @NonNull TextView notificationTextView,
            @NonNull TextView requestDateTextView, @NonNull TextView requestNumberTextView) {
        this.rootView = rootView;
        this.cardActivationRequestItem = cardActivationRequestItem;
        this.descriptionTextView = descriptionTextView;
        this.notificationLayout = notificationLayout;
        this.notificationTextView = notificationTextView;
        this.requestDateTextView = requestDateTextView;
        this.requestNumberTextView = requestNumberTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardActivationRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardActivationRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the CardView, not the parent, is returned for bind. A true
        // attachToParent with a null parent throws when addView is called.
        View root = inflater.inflate(R.layout.item_card_activation_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardActivationRequestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The card is the root itself, since findChildViewById never matches the root. A
            // non-CardView root fails with ClassCastException before any lookup.
            CardView cardActivationRequestItem = (CardView) rootView;

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.notificationLayout;
            // The declared type is checked when the generic result is assigned, so a view of
            // another class with this id throws ClassCastException rather than the missing-view
            // error.
            LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.notificationTextView;
            // The search covers all descendants, so this text view is found whether or not it sits
            // inside notificationLayout.
            TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
            if (notificationTextView == null) {
                break missingId;
            }

            id = R.id.requestDateTextView;
            TextView requestDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (requestDateTextView == null) {
                break missingId;
            }

            id = R.id.requestNumberTextView;
            TextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (requestNumberTextView == null) {
                break missingId;
            }

            // The constructor is private, so instances exist only after all five lookups succeed
            // and no field is null.
            return new ItemCardActivationRequestBinding((CardView) rootView,
                    cardActivationRequestItem, descriptionTextView, notificationLayout,
                    notificationTextView, requestDateTextView, requestNumberTextView);
        }
        // Suppose descriptionTextView and notificationLayout exist but notificationTextView does
        // not. Then id holds R.id.notificationTextView, the message names it, and the date and
        // number views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
