/*
 * Opens the carried url through a new AppNavigator built from the given activity and its support
 * fragment manager. The resolver parameter is not used.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity

import java.io.Serializable

import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver

/**
 * Команда для открытия URL.
 */
class OpenUrlDeepLinkCommand(val url: String) : DeepLinkCommand(), Serializable {
    companion object {
        const val HOST_NAME = "open"
    }
    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        AppNavigator(activity, activity.supportFragmentManager).openUrl(url)
    }
}
