/*
 * Contract for turning a possibly null Uri into a command, where null means no command.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink

import android.net.Uri
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand

interface IDeepLinkCommandFactory {
    fun createDeepLinkCommand(data: Uri?): DeepLinkCommand?
}
