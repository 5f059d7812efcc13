/*
 * Dagger component at UI scope that builds chat screen dependencies from ChatUiModule and the
 * auth, core UI and chat component APIs, then injects them into the two chat fragments.
 */
package ru.evdenia.mobileapp.features.chat_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    modules = [ChatUiModule::class],
    dependencies = [AuthComponentApi::class, CoreUiComponentApi::class, ChatComponentApi::class],
)
interface ChatUiComponent {

    fun inject(chatBotFragment: ChatBotFlowFragment)
    fun inject(requestDetailsChatFragment: RequestDetailsChatFragment)
}
