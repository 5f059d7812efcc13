/*
 * Gives typed access to the views of the payments configuration warnings layout. Both inflate
 * overloads inflate the layout and pass its root to bind, which also accepts a root inflated
 * elsewhere. bind looks up four required children by id and reuses the root as the fifth view. It
 * calls the private constructor only after every lookup succeeds, so no field is ever null; a
 * missing child ends in a NullPointerException naming its id.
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

public final class FragmentPaymentsConfigurationWarningsBinding implements ViewBinding {
    /**
     * Same object as ppayWarningsLayout, since bind passes the one cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final LinearLayout dontTakePistolsWarning;

    @NonNull
    public final LinearLayout postpayWarning;

    @NonNull
    public final LinearLayout ppayWarningsLayout;

    @NonNull
    public final LinearLayout takePistolsWarning;

    private FragmentPaymentsConfigurationWarningsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnNext, @NonNull LinearLayout dontTakePistolsWarning,
            @NonNull LinearLayout postpayWarning, @NonNull LinearLayout ppayWarningsLayout,
            @NonNull LinearLayout takePistolsWarning) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.dontTakePistolsWarning = dontTakePistolsWarning;
        this.postpayWarning = postpayWarning;
        this.ppayWarningsLayout = ppayWarningsLayout;
        this.takePistolsWarning = takePistolsWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentsConfigurationWarningsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentsConfigurationWarningsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false makes inflate return the layout root rather than parent,
        // while parent still supplies the root's layout params. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_payments_configuration_warnings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentsConfigurationWarningsBinding bind(@NonNull View rootView) {
        int id;
        // break leaves this labeled block as soon as a lookup returns null; id still holds the id
        // that failed, which the code after the block reports.
        missingId: {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dontTakePistolsWarning;
            LinearLayout dontTakePistolsWarning = ViewBindings.findChildViewById(rootView, id);
            if (dontTakePistolsWarning == null) {
                break missingId;
            }

            id = R.id.postpayWarning;
            LinearLayout postpayWarning = ViewBindings.findChildViewById(rootView, id);
            if (postpayWarning == null) {
                break missingId;
            }

            // Not looked up: this field is the root view itself, so a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout ppayWarningsLayout = (LinearLayout) rootView;

            id = R.id.takePistolsWarning;
            LinearLayout takePistolsWarning = ViewBindings.findChildViewById(rootView, id);
            if (takePistolsWarning == null) {
                break missingId;
            }

            return new FragmentPaymentsConfigurationWarningsBinding((LinearLayout) rootView, btnNext,
                    dontTakePistolsWarning, postpayWarning, ppayWarningsLayout, takePistolsWarning);
        }
        // getResourceName gives the full package:id/entry form. For example, if the first three
        // lookups succeed and takePistolsWarning is absent, the message carries that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
