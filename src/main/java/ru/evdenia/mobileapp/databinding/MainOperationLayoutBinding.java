/*
 * Holds typed references to the seven required children of one inflated main_operation_layout (two
 * images, four text views and a LinearLayout named operationsAll) under a ConstraintLayout root.
 * Either inflate overload inflates the layout and hands the root to bind, which can also be called
 * directly. bind resolves the children in a fixed order and throws on the first missing id, naming
 * it by resource name, so an existing instance has all seven views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

@SuppressWarnings("ALL")
public final class MainOperationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView operationArrowImageView;

    @NonNull
    public final TextView operationDateTextView;

    @NonNull
    public final TextView operationDescriptionTextView;

    @NonNull
    public final TextView operationTypeTextView;

    /**
     * Typed as LinearLayout, so bind throws ClassCastException if the view with this id is a
     * different container.
     */
    @NonNull
    public final LinearLayout operationsAll;

    @NonNull
    public final TextView textLoadingData;

    /**
     * Private; bind calls it only after every lookup returned non-null.
     */
    private MainOperationLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView13, @NonNull ImageView operationArrowImageView,
            @NonNull TextView operationDateTextView,
            @NonNull TextView operationDescriptionTextView,
            @NonNull TextView operationTypeTextView, @NonNull LinearLayout operationsAll,
            @NonNull TextView textLoadingData) {
        this.rootView = rootView;
        this.imageView13 = imageView13;
        this.operationArrowImageView = operationArrowImageView;
        this.operationDateTextView = operationDateTextView;
        this.operationDescriptionTextView = operationDescriptionTextView;
        this.operationTypeTextView = operationTypeTextView;
        this.operationsAll = operationsAll;
        this.textLoadingData = textLoadingData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no attach, and no parent layout parameters on the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the root itself comes back for bind; when
        // attachToParent is true the root is added afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.main_operation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainOperationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so when a search fails the break carries the failing id
        // out. Example: if text_loading_data alone is missing, all six earlier lookups succeed and
        // id ends as R.id.text_loading_data.
        missingId: {
            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.operationArrowImageView;
            ImageView operationArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (operationArrowImageView == null) {
                break missingId;
            }

            id = R.id.operationDateTextView;
            TextView operationDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (operationDateTextView == null) {
                break missingId;
            }

            id = R.id.operationDescriptionTextView;
            TextView operationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (operationDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.operationTypeTextView;
            TextView operationTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (operationTypeTextView == null) {
                break missingId;
            }

            id = R.id.operationsAll;
            LinearLayout operationsAll = ViewBindings.findChildViewById(rootView, id);
            if (operationsAll == null) {
                break missingId;
            }

            // The layout id is snake_case while the field is textLoadingData.
            id = R.id.text_loading_data;
            TextView textLoadingData = ViewBindings.findChildViewById(rootView, id);
            if (textLoadingData == null) {
                break missingId;
            }

            return new MainOperationLayoutBinding((ConstraintLayout) rootView, imageView13,
                    operationArrowImageView, operationDateTextView, operationDescriptionTextView,
                    operationTypeTextView, operationsAll, textLoadingData);
        }
        // Runs only after a break; getResourceName turns id into package:type/entry form for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
