/*
 * Closed root of all deep link commands; each navigates through the given resolver, and its fields
 * must stay Serializable.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver

sealed class DeepLinkCommand : Serializable {
    abstract fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity)
}
