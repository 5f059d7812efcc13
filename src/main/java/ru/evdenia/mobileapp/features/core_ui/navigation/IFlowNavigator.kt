package ru.evdenia.mobileapp.features.core_ui.navigation

import androidx.fragment.app.Fragment

/**
 * A flow that hosts child screens: children open the next screen, close the flow or hand it a
 * back press through this.
 */
interface IFlowNavigator {

    fun openFragment(fragment: Fragment)

    /**
     * Flows that can be closed from their screens override this; for the others it does nothing.
     */
    fun closeFlow() {
    }

    fun onFlowBackPressed()
}
