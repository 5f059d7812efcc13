/*
 * Binds the create department form. inflate builds the RelativeLayout tree from
 * R.layout.fragment_create_department, and bind finds a name edit text and its TextInputLayout, a
 * FrameLayout bound as progressBar, a save button and a toolbar, storing them in public final
 * fields. bind throws NullPointerException naming the first missing id, so a returned binding
 * holds all five views.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

/** ViewBinding-класс для {@code fragment_create_department.xml}. */
public final class FragmentCreateDepartmentBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextInputEditText nameEditText;
    public final TextInputLayout nameInputLayout;
    /**
     * Declared as FrameLayout, not ProgressBar, though it is bound under the id progressBar.
     */
    public final FrameLayout progressBar;
    public final Button saveButton;
    public final Toolbar toolbar;

    /**
     * Called only from bind, after all five lookups succeed.
     */
    private FragmentCreateDepartmentBinding(
            RelativeLayout rootView,
            TextInputEditText nameEditText,
            TextInputLayout nameInputLayout,
            FrameLayout progressBar,
            Button saveButton,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateDepartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateDepartmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so the returned view is the RelativeLayout root, then attaches it only
        // on request. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_create_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and stop at the first failure; with both saveButton and toolbar
     * missing, only saveButton is reported.
     */
    public static FragmentCreateDepartmentBinding bind(View rootView) {
        int id;
        id = R.id.nameEditText;
        TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
        if (nameEditText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.nameInputLayout;
        TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameInputLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.progressBar;
        FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.saveButton;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }
        // The cast throws ClassCastException if the layout root is not a RelativeLayout.
        return new FragmentCreateDepartmentBinding(
                (RelativeLayout) rootView,
                nameEditText,
                nameInputLayout,
                progressBar,
                saveButton,
                toolbar
        );
    }

    /**
     * Returned rather than thrown; the message ends with the package:id/name form from
     * getResourceName, which throws Resources.NotFoundException for an id the resources do not
     * know.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
