/*
 * Holds typed references to the views of the bottom_sheet_order_contact layout: a contact-person
 * field, a phone-number field with their input layouts, a save button and a title. Callers either
 * inflate the layout, which then calls bind on the new root, or call bind directly on a root that
 * is already inflated. bind looks up each required child by id and builds an instance only when
 * all of them are found, so every public view field is non-null once an instance exists. The root
 * RelativeLayout is stored twice, as rootView for getRoot and as layoutBottomSheet.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetOrderContactBinding implements ViewBinding {
    public final TextInputEditText contactPersonEditText;
    public final TextInputLayout contactPersonInputLayout;
    public final RelativeLayout layoutBottomSheet;
    /**
     * Same object as layoutBottomSheet; kept private and exposed only through getRoot.
     */
    private final RelativeLayout rootView;
    public final MaterialButton saveButton;
    public final TextInputEditText numberPhoneEditText;
    public final TextInputLayout numberPhoneInputLayout;
    public final MaterialTextView titleFuelOrderTextView;

    /**
     * Parameter order differs from field order; bind passes the root, cast to RelativeLayout, as
     * both rootView and layoutBottomSheet.
     */
    private BottomSheetOrderContactBinding(RelativeLayout rootView, TextInputEditText contactPersonEditText, TextInputLayout contactPersonInputLayout, RelativeLayout layoutBottomSheet, TextInputEditText numberPhoneEditText, TextInputLayout numberPhoneInputLayout, MaterialButton saveButton, MaterialTextView titleFuelOrderTextView) {
        this.rootView = rootView;
        this.contactPersonEditText = contactPersonEditText;
        this.contactPersonInputLayout = contactPersonInputLayout;
        this.layoutBottomSheet = layoutBottomSheet;
        this.numberPhoneEditText = numberPhoneEditText;
        this.numberPhoneInputLayout = numberPhoneInputLayout;
        this.saveButton = saveButton;
        this.titleFuelOrderTextView = titleFuelOrderTextView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetOrderContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so a non-null parent only supplies
     * layout parameters; attaching, if asked, happens afterwards through addView, which needs
     * parent to be non-null.
     */
    public static BottomSheetOrderContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_order_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i always holds the id currently being looked up, so when a lookup returns null the nested
     * checks fall through with i naming the first missing view; for example, if
     * contactPersonEditText is found but contactPersonInputLayout is not, the exception reads
     * "Missing required view with ID: " followed by the package-qualified name ending in
     * id/contactPersonInputLayout.
     */
    public static BottomSheetOrderContactBinding bind(View rootView) {
        int i = R.id.contactPersonEditText;
        TextInputEditText contactPersonEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.contactPersonEditText);
        if (contactPersonEditText != null) {
            i = R.id.contactPersonInputLayout;
            TextInputLayout contactPersonInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.contactPersonInputLayout);
            if (contactPersonInputLayout != null) {
                // The root itself serves as layoutBottomSheet, so rootView must be a
                // RelativeLayout or this cast throws ClassCastException.
                RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;
                i = R.id.numberPhoneEditText;
                TextInputEditText numberPhoneEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.numberPhoneEditText);
                if (numberPhoneEditText != null) {
                    i = R.id.numberPhoneInputLayout;
                    TextInputLayout numberPhoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.numberPhoneInputLayout);
                    if (numberPhoneInputLayout != null) {
                        i = R.id.saveButton;
                        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.saveButton);
                        if (saveButton != null) {
                            i = R.id.titleFuelOrderTextView;
                            MaterialTextView titleFuelOrderTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.titleFuelOrderTextView);
                            if (titleFuelOrderTextView != null) {
                                return new BottomSheetOrderContactBinding(layoutBottomSheet, contactPersonEditText, contactPersonInputLayout, layoutBottomSheet, numberPhoneEditText, numberPhoneInputLayout, saveButton, titleFuelOrderTextView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
