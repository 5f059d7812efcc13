/*
 * Binds item_card_employee_block, a LinearLayout with name, phone, car and department text views,
 * two Buttons, an ImageView held as editEmployeeButton, and a plain view. inflate makes the tree
 * and bind resolves eight required children in a fixed order, stopping at the first one absent.
 * The root is reachable only by getRoot. Every field is final and non-null after construction, so
 * callers read or wire the views directly.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemCardEmployeeBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carTextView;

    @NonNull
    public final Button changeEmployeeButton;

    @NonNull
    public final Button chooseEmployeeButton;

    @NonNull
    public final TextView departmentNameTextView;

    /**
     * Declared as ImageView, so the element with this id must be an ImageView or subclass; another
     * widget would fail the cast in bind.
     */
    @NonNull
    public final ImageView editEmployeeButton;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView phoneTextView;

    @NonNull
    public final View view;

    /**
     * Private, so the only way to get an instance is through bind, after all eight lookups have
     * succeeded.
     */
    private ItemCardEmployeeBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carTextView, @NonNull Button changeEmployeeButton,
            @NonNull Button chooseEmployeeButton, @NonNull TextView departmentNameTextView,
            @NonNull ImageView editEmployeeButton, @NonNull TextView nameTextView,
            @NonNull TextView phoneTextView, @NonNull View view) {
        this.rootView = rootView;
        this.carTextView = carTextView;
        this.changeEmployeeButton = changeEmployeeButton;
        this.chooseEmployeeButton = chooseEmployeeButton;
        this.departmentNameTextView = departmentNameTextView;
        this.editEmployeeButton = editEmployeeButton;
        this.nameTextView = nameTextView;
        this.phoneTextView = phoneTextView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardEmployeeBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardEmployeeBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned because attach is false, and parent only provides layout
        // parameters. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_card_employee_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardEmployeeBlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so the break below leaves it pointing at the view that
        // was not found.
        missingId: {
            id = R.id.carTextView;
            TextView carTextView = ViewBindings.findChildViewById(rootView, id);
            if (carTextView == null) {
                break missingId;
            }

            id = R.id.changeEmployeeButton;
            // Both buttons are assigned to Button variables, so a view of another class under
            // these ids throws ClassCastException, not the missing-view error.
            Button changeEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeEmployeeButton == null) {
                break missingId;
            }

            id = R.id.chooseEmployeeButton;
            Button chooseEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseEmployeeButton == null) {
                break missingId;
            }

            id = R.id.departmentNameTextView;
            TextView departmentNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (departmentNameTextView == null) {
                break missingId;
            }

            id = R.id.editEmployeeButton;
            ImageView editEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (editEmployeeButton == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.phoneTextView;
            TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextView == null) {
                break missingId;
            }

            // R.id.view is an id shared with other layouts. This lookup is limited to the employee
            // block's own descendants.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast runs last; a non-LinearLayout root fails only after every child was
            // found.
            return new ItemCardEmployeeBlockBinding((LinearLayout) rootView, carTextView,
                    changeEmployeeButton, chooseEmployeeButton, departmentNameTextView,
                    editEmployeeButton, nameTextView, phoneTextView, view);
        }
        // For example, if the name, phone and car views exist but departmentNameTextView is
        // missing, id holds that id, and the edit button and later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
