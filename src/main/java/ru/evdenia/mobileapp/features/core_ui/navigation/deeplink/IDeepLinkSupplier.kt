/*
 * Single entry point for running a command, where a null command is allowed.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink

import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand

interface IDeepLinkSupplier {
    fun processDeepLinkCommand(deepLinkCommand: DeepLinkCommand?)
}
