/*
 * Binds the connect service layout. inflate builds the LinearLayout tree from
 * R.layout.fragment_connect_service, and bind finds four child views (two buttons, an image and a
 * toolbar) and stores them in public final fields. bind checks them in field order and throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding never holds a
 * null view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/** ViewBinding-класс для {@code fragment_connect_service.xml}. */
public final class FragmentConnectServiceBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * This class sets no listeners on either agreement button; callers attach any behaviour after
     * bind returns.
     */
    public final Button downloadAgreementButton;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final Button uploadAgreementButton;

    private FragmentConnectServiceBinding(
            LinearLayout rootView,
            Button downloadAgreementButton,
            ImageView imageView,
            Toolbar toolbar,
            Button uploadAgreementButton
    ) {
        this.rootView = rootView;
        this.downloadAgreementButton = downloadAgreementButton;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.uploadAgreementButton = uploadAgreementButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentConnectServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConnectServiceBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToParent false so inflate returns the LinearLayout itself, which
        // bind needs, and added to parent only on request.
        View root = inflater.inflate(R.layout.fragment_connect_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order; if both downloadAgreementButton and toolbar were absent, only
     * downloadAgreementButton is reported.
     */
    public static FragmentConnectServiceBinding bind(View rootView) {
        int id;
        id = R.id.downloadAgreementButton;
        Button downloadAgreementButton = ViewBindings.findChildViewById(rootView, id);
        if (downloadAgreementButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.uploadAgreementButton;
        Button uploadAgreementButton = ViewBindings.findChildViewById(rootView, id);
        if (uploadAgreementButton == null) {
            throw missingId(rootView, id);
        }
        // The cast to LinearLayout happens after all four lookups succeed; a root of another type
        // throws ClassCastException.
        return new FragmentConnectServiceBinding(
                (LinearLayout) rootView,
                downloadAgreementButton,
                imageView,
                toolbar,
                uploadAgreementButton
        );
    }

    /**
     * Returned rather than thrown, so each call site reads throw missingId(...); the message ends
     * with the package:id/name form from getResourceName.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
