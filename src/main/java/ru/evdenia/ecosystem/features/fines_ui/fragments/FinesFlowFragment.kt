/*
 * Hosts the fines screens as child fragments. The history screen is the root: opening it empties
 * the child back stack first. Filter, details and image-slider screens are added on top with true
 * as the second argument to addFragment. On a fresh start the history screen is created in
 * onCreate and opened once the view exists.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentApi
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class FinesFlowFragment :
    FlowFragment(R.layout.fragment_fines_flow) {

    /**
     * Holds the first screen from onCreate until onViewCreated, when it can be opened.
     */
    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the child fragment manager restores its own
        // stack, and a new history screen would stack a second root on it.
        if (savedInstanceState == null) {
            startFragment = FinesHistoryFragment.newInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment?.let {
            openFragment(it)
            // Cleared so a later view recreation of this flow does not open the history screen
            // again.
            startFragment = null
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(FinesUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(FinesUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Fragments of any other type match no branch and are not opened.
        when (fragment) {
            is FinesHistoryFragment -> {
                // Pops every entry including the first, so the history screen ends up as the only
                // screen.
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                addFragment(fragment, false)
            }
            is FinesFilterFragment -> addFragment(fragment, true)
            is FinesDetailsFragment -> addFragment(fragment, true)
            is FineImagesSliderFragment -> addFragment(fragment, true)
        }
    }

    companion object {
        fun newInstance(): FinesFlowFragment {
            return FinesFlowFragment()
        }
    }
}
