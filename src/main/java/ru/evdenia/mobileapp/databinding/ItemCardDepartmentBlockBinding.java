/*
 * Binds item_card_department_block, a LinearLayout with a department name text and a plain view.
 * inflate produces the tree and bind requires both children before calling the private
 * constructor. A missing child ends in a NullPointerException naming it.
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

public final class ItemCardDepartmentBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView departmentName;

    @NonNull
    public final View view;

    private ItemCardDepartmentBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView departmentName, @NonNull View view) {
        this.rootView = rootView;
        this.departmentName = departmentName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardDepartmentBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardDepartmentBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the block's own root as the return value while still using parent for layout
        // parameters. The optional addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_card_department_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardDepartmentBlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The name is checked before the view, so when both are missing only department_name is
        // reported.
        missingId: {
            id = R.id.department_name;
            TextView departmentName = ViewBindings.findChildViewById(rootView, id);
            if (departmentName == null) {
                break missingId;
            }

            // R.id.view is one id shared with other layouts. The lookup only searches this block's
            // descendants, so it cannot pick up a view from another layout.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root throws ClassCastException after
            // both lookups succeed.
            return new ItemCardDepartmentBlockBinding((LinearLayout) rootView, departmentName,
                    view);
        }
        // Reached only by a break; id then names the first child found missing, for example view
        // when department_name exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
