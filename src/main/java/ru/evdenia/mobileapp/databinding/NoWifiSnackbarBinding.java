/*
 * Binds the no_wifi_snackbar layout, whose LinearLayout root is its only bound view. bind does no
 * child lookups and stores the root both as rootView and as snackbarView.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class NoWifiSnackbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout snackbarView;

    private NoWifiSnackbarBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout snackbarView) {
        this.rootView = rootView;
        this.snackbarView = snackbarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoWifiSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoWifiSnackbarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attaching afterwards needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.no_wifi_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoWifiSnackbarBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView. Since there
        // are no lookups, the only other failure bind can raise is a ClassCastException from the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // snackbarView is the root itself, so it and getRoot() are the same LinearLayout.
        LinearLayout snackbarView = (LinearLayout) rootView;

        return new NoWifiSnackbarBinding((LinearLayout) rootView, snackbarView);
    }
}
