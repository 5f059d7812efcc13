/*
 * Holds typed references to the seven named child views of one inflated main_attention_item layout
 * (four text views, two images and one plain view) beside its ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also be called directly on a view inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws as soon as one is absent, so any instance
 * that exists has every field filled.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

@SuppressWarnings("ALL")
public final class MainAttentionItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so a root of
     * another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mainAttentionActions;

    @NonNull
    public final ImageView mainAttentionArrow;

    @NonNull
    public final TextView mainAttentionDate;

    @NonNull
    public final TextView mainAttentionDeadline;

    @NonNull
    public final ImageView mainAttentionIcon;

    @NonNull
    public final TextView mainAttentionMessage;

    /**
     * Declared as plain View, so bind accepts whatever widget class carries the view2 id.
     */
    @NonNull
    public final View view2;

    /**
     * Private, so bind is the only way to create an instance, and every argument reaching it has
     * passed a null check.
     */
    private MainAttentionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mainAttentionActions, @NonNull ImageView mainAttentionArrow,
            @NonNull TextView mainAttentionDate, @NonNull TextView mainAttentionDeadline,
            @NonNull ImageView mainAttentionIcon, @NonNull TextView mainAttentionMessage,
            @NonNull View view2) {
        this.rootView = rootView;
        this.mainAttentionActions = mainAttentionActions;
        this.mainAttentionArrow = mainAttentionArrow;
        this.mainAttentionDate = mainAttentionDate;
        this.mainAttentionDeadline = mainAttentionDeadline;
        this.mainAttentionIcon = mainAttentionIcon;
        this.mainAttentionMessage = mainAttentionMessage;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the row root itself and the parent only
        // supplies layout parameters; the root is then added by hand. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.main_attention_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAttentionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first missing view
        // and skips the rest. Example: with mainAttentionActions and mainAttentionArrow present
        // but mainAttentionDate absent, the block exits with id equal to R.id.mainAttentionDate.
        missingId: {
            id = R.id.mainAttentionActions;
            TextView mainAttentionActions = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionActions == null) {
                break missingId;
            }

            id = R.id.mainAttentionArrow;
            ImageView mainAttentionArrow = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionArrow == null) {
                break missingId;
            }

            id = R.id.mainAttentionDate;
            TextView mainAttentionDate = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionDate == null) {
                break missingId;
            }

            id = R.id.mainAttentionDeadline;
            TextView mainAttentionDeadline = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionDeadline == null) {
                break missingId;
            }

            id = R.id.mainAttentionIcon;
            ImageView mainAttentionIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionIcon == null) {
                break missingId;
            }

            id = R.id.mainAttentionMessage;
            TextView mainAttentionMessage = ViewBindings.findChildViewById(rootView, id);
            if (mainAttentionMessage == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new MainAttentionItemBinding((ConstraintLayout) rootView, mainAttentionActions,
                    mainAttentionArrow, mainAttentionDate, mainAttentionDeadline, mainAttentionIcon,
                    mainAttentionMessage, view2);
        }
        // getResourceName gives the id's full name in package:type/entry form, so in the case
        // above the message ends in id/mainAttentionDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
