/*
 * Binds the company cards screen layout. inflate builds the view tree from
 * R.layout.fragment_company_cards and passes it to bind, which finds sixteen child views by id and
 * stores them in public final fields next to the RelativeLayout root. Callers can inflate here, or
 * pass an already inflated root straight to bind. The private constructor sets these references
 * once and nothing reassigns them. If an id is missing, bind stops with a NullPointerException
 * that names the resource, so dropping or renaming a view in the layout fails at bind time rather
 * than on first use.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.cards_ui.view.CardOrderActionsView;

/** ViewBinding-класс для {@code fragment_company_cards.xml}. */
public final class FragmentCompanyCardsBinding implements ViewBinding {

    /**
     * Private root of the inflated tree, exposed only through getRoot so the ViewBinding contract
     * returns the concrete RelativeLayout type.
     */
    private final RelativeLayout rootView;

    /**
     * Every public field below is non-null once bind returns, because bind throws before
     * construction if any lookup fails. Each declared type must match the view class in the
     * layout, or the assignment in bind throws ClassCastException.
     */
    public final AppBarLayout appbar;
    public final ProgressBar bottomProgressBar;
    public final LinearLayout cardFiltersLayout;
    public final CardOrderActionsView cardOrderActionsView;
    public final RecyclerView cardsRecyclerView;
    public final ImageView clearSearchInputButton;
    public final CollapsingToolbarLayout collapsingToolBar;
    public final TextView emptyResultTextView;
    public final TextView filtersCounterTextView;
    /**
     * Declared as FrameLayout, not ProgressBar, so this view with id progressBar is a container
     * and a different view from bottomProgressBar above.
     */
    public final FrameLayout progressBar;
    /**
     * Bound from the id search_bar; every other id in this class is spelled the same as its field,
     * but this one uses an underscore.
     */
    public final FrameLayout searchBar;
    public final EditText searchInput;
    public final TextView sortingChooserTextView;
    public final SwipeRefreshLayout swipeToRefresh;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    /**
     * Called only from bind, after every lookup has succeeded, so none of these arguments is null.
     */
    private FragmentCompanyCardsBinding(
            RelativeLayout rootView,
            AppBarLayout appbar,
            ProgressBar bottomProgressBar,
            LinearLayout cardFiltersLayout,
            CardOrderActionsView cardOrderActionsView,
            RecyclerView cardsRecyclerView,
            ImageView clearSearchInputButton,
            CollapsingToolbarLayout collapsingToolBar,
            TextView emptyResultTextView,
            TextView filtersCounterTextView,
            FrameLayout progressBar,
            FrameLayout searchBar,
            EditText searchInput,
            TextView sortingChooserTextView,
            SwipeRefreshLayout swipeToRefresh,
            TabLayout tabLayout,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomProgressBar = bottomProgressBar;
        this.cardFiltersLayout = cardFiltersLayout;
        this.cardOrderActionsView = cardOrderActionsView;
        this.cardsRecyclerView = cardsRecyclerView;
        this.clearSearchInputButton = clearSearchInputButton;
        this.collapsingToolBar = collapsingToolBar;
        this.emptyResultTextView = emptyResultTextView;
        this.filtersCounterTextView = filtersCounterTextView;
        this.progressBar = progressBar;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.sortingChooserTextView = sortingChooserTextView;
        this.swipeToRefresh = swipeToRefresh;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root given to bind; if inflate ran with attachToParent true, this view is
     * already a child of that parent.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * any container.
     */
    public static FragmentCompanyCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCompanyCardsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToParent false and attaches afterwards, so the result is the
        // layout's own root rather than parent, while passing parent still lets its layout params
        // apply. Calling with attachToParent true and a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_company_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and reuses id, so the check that fails reports the id
     * it was checking. The first missing view ends the method, so one call reports only one
     * absence: if both emptyResultTextView and toolbar were missing, the message names
     * emptyResultTextView.
     */
    public static FragmentCompanyCardsBinding bind(View rootView) {
        int id;
        id = R.id.appbar;
        // ViewBindings.findChildViewById searches below rootView, not rootView itself, and its
        // result type is inferred from this variable's declared type.
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bottomProgressBar;
        ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomProgressBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.cardFiltersLayout;
        LinearLayout cardFiltersLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardFiltersLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.cardOrderActionsView;
        CardOrderActionsView cardOrderActionsView = ViewBindings.findChildViewById(rootView, id);
        if (cardOrderActionsView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.cardsRecyclerView;
        RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (cardsRecyclerView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.clearSearchInputButton;
        ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
        if (clearSearchInputButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.collapsingToolBar;
        CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.emptyResultTextView;
        TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
        if (emptyResultTextView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.filtersCounterTextView;
        TextView filtersCounterTextView = ViewBindings.findChildViewById(rootView, id);
        if (filtersCounterTextView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.progressBar;
        FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.search_bar;
        FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
        if (searchBar == null) {
            throw missingId(rootView, id);
        }
        id = R.id.searchInput;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw missingId(rootView, id);
        }
        id = R.id.sortingChooserTextView;
        TextView sortingChooserTextView = ViewBindings.findChildViewById(rootView, id);
        if (sortingChooserTextView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.swipeToRefresh;
        SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeToRefresh == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }
        // The cast runs only after all sixteen lookups succeed; a root of any other type throws
        // ClassCastException here.
        return new FragmentCompanyCardsBinding(
                (RelativeLayout) rootView,
                appbar,
                bottomProgressBar,
                cardFiltersLayout,
                cardOrderActionsView,
                cardsRecyclerView,
                clearSearchInputButton,
                collapsingToolBar,
                emptyResultTextView,
                filtersCounterTextView,
                progressBar,
                searchBar,
                searchInput,
                sortingChooserTextView,
                swipeToRefresh,
                tabLayout,
                toolbar
        );
    }

    /**
     * Builds the exception without throwing it, so each null branch reads throw missingId(...) and
     * visibly ends there. getResourceName gives the package:type/entry form, ending for example in
     * id/appbar; an id unknown to the resources makes it throw Resources.NotFoundException
     * instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
