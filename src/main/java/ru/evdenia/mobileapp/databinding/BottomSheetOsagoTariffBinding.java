/*
 * Binds the bottom_sheet_osago_tariff layout: a LinearLayout root holding an apply Button and a
 * RecyclerView of tariffs. inflate creates the root and passes it to bind, which requires both
 * children by id and throws NullPointerException naming the first one missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetOsagoTariffBinding implements ViewBinding {
    public final Button applyButton;
    public final LinearLayout insuranceTariffContent;
    /**
     * Same LinearLayout as insuranceTariffContent, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final RecyclerView tariffRecyclerView;

    private BottomSheetOsagoTariffBinding(LinearLayout rootView, Button applyButton, LinearLayout insuranceTariffContent, RecyclerView tariffRecyclerView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.insuranceTariffContent = insuranceTariffContent;
        this.tariffRecyclerView = tariffRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetOsagoTariffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, which
     * then requires parent to be non-null.
     */
    public static BottomSheetOsagoTariffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_osago_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetOsagoTariffBinding bind(View rootView) {
        // Only applyButton and tariffRecyclerView are looked up; insuranceTariffContent is the
        // root cast to LinearLayout, so a root of another type throws ClassCastException here
        // rather than the missing-view exception.
        int i = R.id.applyButton;
        Button applyButton = (Button) ViewBindings.findChildViewById(rootView, R.id.applyButton);
        if (applyButton != null) {
            LinearLayout insuranceTariffContent = (LinearLayout) rootView;
            i = R.id.tariffRecyclerView;
            RecyclerView tariffRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.tariffRecyclerView);
            if (tariffRecyclerView != null) {
                // The root is passed twice, once as rootView and once as insuranceTariffContent.
                return new BottomSheetOsagoTariffBinding(insuranceTariffContent, applyButton, insuranceTariffContent, tariffRecyclerView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
