/*
 * Hosts the pre-client flow. On first creation it places PreClientFlowFragment into the content
 * view as the primary navigation fragment. It hands an AppNavigator built on its fragment manager
 * to callers through INavigatorHolder. The initComponent and releaseComponent hooks create and
 * release PreClientUiComponentApi in componentStorage.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import ru.evdenia.mobileapp.features.core_ui.activity.BaseActivity
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentApi

class PreClientHomeActivity : BaseActivity(), INavigatorHolder {

    /**
     * Assigned in onCreate, so calling getNavigator before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appNavigator: INavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Rebuilt on every onCreate so it refers to the current activity instance after
        // recreation.
        appNavigator = AppNavigator(this, supportFragmentManager)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = PreClientFlowFragment.createInstance()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(PreClientUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PreClientUiComponentApi::class)
    }

    override fun getNavigator(): INavigator = appNavigator

    companion object {

        fun createIntent(context: Context) =
            Intent(context, PreClientHomeActivity::class.java)
    }
}
