/*
 * Application entry point that keeps a static reference to itself. Only in the main process, it
 * sets up native libraries, logging, resources, the map SDK, activity tracking and a receiver for
 * update broadcasts. onCreate stores the instance before anything else, so App.get works for all
 * code run after that point. The component storage is created along with the application and
 * supplies the core component whose activity counter is registered for lifecycle callbacks.
 */
package ru.evdenia.mobileapp

import android.app.Application
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.facebook.soloader.SoLoader
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.directions.DirectionsFactory
import com.yandex.mapkit.search.SearchFactory

import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.chat.model.dto.ChatBotHelper
import ru.evdenia.mobileapp.features.core.ProcessHelper
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.ComponentStorageImpl
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.feedback_ui.InAppReviewManager
import ru.evdenia.mobileapp.features.updates.AppUpdatesReceiver
import ru.evdenia.mobileapp.features.utils.initLogger

class App : Application(), IComponentStorageHolder {

    override val componentStorage: IComponentStorageApi =
        ComponentStorageImpl(this)

    /**
     * Passed to MapKitFactory.setApiKey in initMap.
     */
    private val MAPKIT_API_KEY = "YOUR_MAPKIT_API_KEY"

    companion object {
        /**
         * Assigned in onCreate; calling get before that throws
         * UninitializedPropertyAccessException, as any unset lateinit does.
         */
        private lateinit var instance: App

        fun get(): App = instance
    }

    fun isAppUpdated(): Boolean {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Both times are equal after a fresh install and differ once the package has been
        // installed over an existing copy, so true means at least one update has happened.
        return packageInfo.firstInstallTime != packageInfo.lastUpdateTime
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Secondary processes of the app skip every step below, including map and receiver setup.
        if (ProcessHelper.isMainProcess(this)) {
            ChatBotHelper.initChatBotEdna(this)
            SoLoader.init(this, false)
            initLogger()
            ResourceManager.init(this)
            // Set on every main-process start, not only after an update.
            InAppReviewManager.needIncreaseCountAppLoginAfterUpdate = true
            initMap()
            registerActivityLifecycleCallbacks(
                componentStorage
                    .getOrCreateComponent(CoreComponentApi::class.java)
                    .provideRunningActivityCounter()
            )

            // ACTION_MY_PACKAGE_REPLACED is sent by the system after this app is updated; the
            // second action is a custom string that arrives only from a sender using that exact
            // text.
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_MY_PACKAGE_REPLACED)
                addAction("ACTION_INSTALL_UPDATES")
            }
            // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver, while system
            // broadcasts such as package replacement still arrive.
            ContextCompat.registerReceiver(
                this,
                AppUpdatesReceiver(),
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun initMap() {
        // Catching AssertionError keeps a refused setApiKey from stopping initMap, so MapKit,
        // Search and Directions are still initialized after the key step.
        try {
            MapKitFactory.setApiKey(MAPKIT_API_KEY)
        } catch (e: AssertionError) {
            // The key may already be set
        }
        MapKitFactory.initialize(this)
        SearchFactory.initialize(this)
        DirectionsFactory.initialize(this)
    }
}
