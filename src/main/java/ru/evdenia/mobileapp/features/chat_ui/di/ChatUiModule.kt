/*
 * Dagger module that builds the chat view-model factory from the manager chat and account
 * interactors, both supplied by the dependency components of ChatUiComponent.
 */
package ru.evdenia.mobileapp.features.chat_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.chat_ui.view_model.factory.ChatViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class ChatUiModule {

    /**
     * UiScope makes each component instance hand out one shared factory.
     */
    @Provides
    @UiScope
    fun provideChatViewModelFactory(
        managerChatInteractor: IManagerChatInteractor,
        accountInteractor: IAccountInteractor
    ): ChatViewModelFactory {
        return ChatViewModelFactory(
            managerChatInteractor = managerChatInteractor,
            accountInteractor = accountInteractor,
        )
    }

}
