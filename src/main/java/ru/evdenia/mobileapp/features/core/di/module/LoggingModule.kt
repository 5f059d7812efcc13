/*
 * Supplies logging hooks for the core component: a Crashlytics interceptor tagged with the device
 * UUID and an optional Flipper network interceptor.
 */
package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor

@Module
class LoggingModule(private val appContext: Context) {
    @Provides
    @Singleton
    fun provideCrashlyticsInterceptor(
        @Named(AppModule.DEVICE_UUID) deviceUUID: String
    ): CrashlyticsInterceptor = CrashlyticsInterceptor(deviceUUID)

    @Provides
    @Singleton
    fun provideFlipperClient(): FlipperClient? = null

    @Provides
    @Singleton
    fun provideFlipperOkHttpInterceptor(flipperClient: FlipperClient?): FlipperOkhttpInterceptor? {
        // When a client exists, this reuses an already registered NetworkFlipperPlugin, creating
        // one only if none is found. It then registers the plugin and starts the client before the
        // interceptor is returned.
        val interceptor = flipperClient?.let {
            var plugin =
                it.getPluginByClass(NetworkFlipperPlugin::class.java)
            if (plugin == null) plugin = NetworkFlipperPlugin()
            FlipperOkhttpInterceptor(plugin, true).also { _ ->
                it.addPlugin(plugin)
                it.start()
            }
        }
        return interceptor
    }
}
