/*
 * Provides application-wide Android objects to the core component. These are the context, a hashed
 * device identifier, the location service and an activity counter. All are singletons, so every
 * consumer shares one instance.
 */
package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.core_ui.activity.RunningActivityCounter

@Module
class AppModule(
    private val appContext: Context,
) {

    @Provides
    @Singleton
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @Named(DEVICE_UUID)
    @Singleton
    fun provideDeviceUUID(): String {
        // ANDROID_ID is stable for a given app signing key and user on the device.
        val uniqueId: String = Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        // nameUUIDFromBytes hashes the id deterministically, so the same ANDROID_ID always gives
        // the same UUID string across launches.
        return UUID.nameUUIDFromBytes(uniqueId.toByteArray()).toString()
    }

    @Provides
    @Singleton
    fun provideLocationManager(context: Context): LocationManager {
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @Provides
    @Singleton
    fun provideRunningActivityCounter(): IRunningActivityCounter {
        // A single shared counter lets all consumers see the same running-activity count.
        return RunningActivityCounter()
    }

    companion object {
        const val DEVICE_UUID = "DEVICE_UUID"
    }
}
