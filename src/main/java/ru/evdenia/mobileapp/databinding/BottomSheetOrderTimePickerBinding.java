/*
 * Exposes the views of the bottom_sheet_order_time_picker layout: title and description text
 * views, a RecyclerView of times, a save button and a NestedScrollView content area under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks five required children one
 * after another. It returns a binding only when none of them is missing. The root fills two
 * fields, the private rootView returned by getRoot and the public layoutBottomSheet, so both
 * always point to the same view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetOrderTimePickerBinding implements ViewBinding {
    public final NestedScrollView content;
    public final MaterialTextView descriptionTimePickerTextView;
    public final RelativeLayout layoutBottomSheet;
    private final RelativeLayout rootView;
    public final MaterialButton saveButton;
    public final RecyclerView timesRecyclerView;
    public final MaterialTextView titleTimePickerTextView;

    private BottomSheetOrderTimePickerBinding(RelativeLayout rootView, NestedScrollView content, MaterialTextView descriptionTimePickerTextView, RelativeLayout layoutBottomSheet, MaterialButton saveButton, RecyclerView timesRecyclerView, MaterialTextView titleTimePickerTextView) {
        this.rootView = rootView;
        this.content = content;
        this.descriptionTimePickerTextView = descriptionTimePickerTextView;
        this.layoutBottomSheet = layoutBottomSheet;
        this.saveButton = saveButton;
        this.timesRecyclerView = timesRecyclerView;
        this.titleTimePickerTextView = titleTimePickerTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are not resolved against any
     * container, and nothing is attached.
     */
    public static BottomSheetOrderTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after being inflated unattached.
     */
    public static BottomSheetOrderTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_order_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetOrderTimePickerBinding bind(View rootView) {
        // Each failed lookup leaves i at that view's id; for example, a layout missing only
        // timesRecyclerView passes the content, description and saveButton checks, sets i to
        // R.id.timesRecyclerView and then throws with that resource name.
        int i = R.id.content;
        NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            i = R.id.descriptionTimePickerTextView;
            MaterialTextView descriptionTimePickerTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTimePickerTextView);
            if (descriptionTimePickerTextView != null) {
                // The cast assumes the layout's top-level element is a RelativeLayout.
                RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;
                i = R.id.saveButton;
                MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.saveButton);
                if (saveButton != null) {
                    i = R.id.timesRecyclerView;
                    RecyclerView timesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.timesRecyclerView);
                    if (timesRecyclerView != null) {
                        i = R.id.titleTimePickerTextView;
                        MaterialTextView titleTimePickerTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.titleTimePickerTextView);
                        if (titleTimePickerTextView != null) {
                            return new BottomSheetOrderTimePickerBinding(layoutBottomSheet, content, descriptionTimePickerTextView, layoutBottomSheet, saveButton, timesRecyclerView, titleTimePickerTextView);
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the id, which is appended to the
        // message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
