/*
 * Turns an incoming deep link Uri into one DeepLinkCommand, or null when the link is missing or
 * not recognised. The Uri is split once into scheme, host, a copied list of path segments and a
 * read-only map of query parameters. A single when then picks the command by host, falling back to
 * the scheme for web links. Each chosen command receives only the pieces it needs.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink

import android.net.Uri
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenChatEdnaDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenLocatorScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenMainScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenMoreScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenServicesScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenTransactionsScreenDeeplinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenUrlDeepLinkCommand

class DeepLinkCommandFactory : IDeepLinkCommandFactory {

    override fun createDeepLinkCommand(data: Uri?): DeepLinkCommand? {
        // A null Uri yields no command, which processDeepLinkCommand then treats as a no-op.
        data ?: return null

        val scheme = data.scheme
        val hostname = data.host
        // Copied into an ArrayList because the main and more commands take that type, which is
        // Serializable like the commands themselves.
        val segments = ArrayList(data.pathSegments)
        // Each parameter name is stored once, with the first value Uri returns for it, and a null
        // value becomes an empty string.
        val query = mutableMapOf<String, String>().apply {
            data.queryParameterNames.forEach {
                put(it, data.getQueryParameter(it) ?: "")
            }
        }.toMap()

        return when {
            // The chat host is tested before the scheme, so it wins even for an http or https link
            // whose host is chat_edna.
            hostname == OpenChatEdnaDeepLinkCommand.HOST_NAME -> {
                OpenChatEdnaDeepLinkCommand()
            }

            // web links are opened as they are, whatever the host:
            scheme.equals("http") || scheme.equals("https") -> {
                OpenUrlDeepLinkCommand(data.toString())
            }

            else -> when (hostname) {
                "open" -> {
                    val url = data.getQueryParameter("url")
                    when {
                        url == null -> null
                        url.startsWith("http") || url.startsWith("https") -> OpenUrlDeepLinkCommand(url)
                        else -> OpenUrlDeepLinkCommand("https://$url")
                    }
                }

                OpenMainScreenDeepLinkCommand.HOST_NAME -> {
                    // For a link with host main and path /cards, the segments are [cards], which
                    // the command reads through firstOrNull.
                    OpenMainScreenDeepLinkCommand(segments)
                }

                "transactions" -> {
                    OpenTransactionsScreenDeeplinkCommand()
                }

                OpenLocatorScreenDeepLinkCommand.HOST_NAME -> {
                    // The locator gets every query parameter as its filters map.
                    OpenLocatorScreenDeepLinkCommand(query)
                }

                OpenMoreScreenDeepLinkCommand.HOST_NAME -> {
                    OpenMoreScreenDeepLinkCommand(segments)
                }

                "services" -> {
                    // Only the name query parameter is passed on, as null when absent, together
                    // with the unchanged path segments.
                    OpenServicesScreenDeepLinkCommand(query["name"], segments)
                }

                else -> null
            }
        }
    }
}
