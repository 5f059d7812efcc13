/*
 * Binds a layout whose only bound child, fragmentContainer, is a FrameLayout inside a FrameLayout
 * root. inflate builds the tree and passes it to bind, which finds that child or throws a
 * NullPointerException naming the missing id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/** ViewBinding-класс для {@code fragment_company_cards_flow.xml}. */
public final class FragmentCompanyCardsFlowBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Found below the root, so it is a different view from rootView even though both are
     * FrameLayouts.
     */
    public final FrameLayout fragmentContainer;

    private FragmentCompanyCardsFlowBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCompanyCardsFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCompanyCardsFlowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and then added by hand, so the returned root is the layout's root
        // rather than parent. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_company_cards_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompanyCardsFlowBinding bind(View rootView) {
        int id;
        id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw missingId(rootView, id);
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new FragmentCompanyCardsFlowBinding((FrameLayout) rootView, fragmentContainer);
    }

    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
