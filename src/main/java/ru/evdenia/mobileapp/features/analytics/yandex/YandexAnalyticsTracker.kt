package ru.evdenia.mobileapp.features.analytics.yandex

import android.content.Context

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.UserProfile

import ru.evdenia.mobileapp.features.analytics.configs.YandexMetricaAnalyticsProperties
import ru.evdenia.mobileapp.features.utils.debug

class YandexAnalyticsTracker(context: Context) {

    /**
     * Activation happens on construction, so every report made through this instance follows
     * YandexMetrica.activate with this config.
     */
    init {
        val builder = YandexMetricaConfig.newConfigBuilder(API_KEY).withLogs()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // An app that has been updated since install reports its first activation as an update
        val wasUpdatedSinceInstall = packageInfo.firstInstallTime != packageInfo.lastUpdateTime
        builder.handleFirstActivationAsUpdate(wasUpdatedSinceInstall)

        YandexMetrica.activate(context, builder.build())
    }

    fun init(properties: YandexMetricaAnalyticsProperties) {
        // Sets only the profile id, because activation already ran in the constructor.
        YandexMetrica.setUserProfileID(properties.idCont)
    }

    /**
     * The whole property map is written to the debug log before it is reported.
     */
    fun sendBasicEvent(eventName: String, eventProperties: Map<String, Any?>) {
        debug("Yandex $eventName: $eventProperties", "APP_ANALYTICS")
        YandexMetrica.reportEvent(eventName, eventProperties)
    }

    fun sendBasicEvent(eventName: String) {
        debug("Yandex $eventName", "APP_ANALYTICS")
        YandexMetrica.reportEvent(eventName)
    }

    /**
     * Sends profile attributes rather than an event.
     */
    fun updateCustomUserProfileEvent(userProfile: UserProfile) {
        debug("Yandex updateCustomUserProfileEvent", "APP_ANALYTICS")
        YandexMetrica.reportUserProfile(userProfile)
    }

    companion object {

        /**
         * The analytics account's key, in the UUID form AppMetrica checks; this one names no
         * account, so nothing is received anywhere.
         */
        private const val API_KEY = "7a1c5e3b-2d4f-4a6b-8c9d-0e1f2a3b4c5d"
    }
}
