/*
 * An activity that, on first creation, puts a fresh AnonymousFlowFragment into the content area as
 * its primary navigation fragment. It ties the AnonymousUiComponentApi component to its own
 * lifetime through componentStorage, getting or creating it in initComponent and releasing the
 * same class key in releaseComponent.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.evdenia.mobileapp.features.core_ui.activity.BaseActivity

internal class AnonymousActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AnonymousActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing flow fragment, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            val flowFragment = AnonymousFlowFragment.createInstance()
            // Because it is the primary navigation fragment, back handling and popBackStack calls
            // are offered to the flow's child fragment manager first.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, flowFragment, flowFragment.javaClass.simpleName)
                .setPrimaryNavigationFragment(flowFragment)
                .commit()
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(kClass = AnonymousUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(kClass = AnonymousUiComponentApi::class)
    }
}
