/*
 * Opens ChatBotFlowFragment as a new root regardless of role or current screen. It carries no
 * data, and HOST_NAME is the host the factory matches before checking the scheme.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command

import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkResolver

class OpenChatEdnaDeepLinkCommand : DeepLinkCommand(), Serializable {

    override fun execute(deepLinkResolver: IDeepLinkResolver, activity: FragmentActivity) {
        deepLinkResolver.openFragmentAsRoot(ChatBotFlowFragment.createInstance())
    }

    companion object {
        const val HOST_NAME = "chat_edna"
    }
}
