/*
 * Defines what the chat feature exports to other components: the manager chat and chat bot
 * interactors, supplied by ChatComponent.
 */
package ru.evdenia.mobileapp.features.chat.di

import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor

interface ChatComponentApi {
    fun provideManagerChatInteractor(): IManagerChatInteractor
    fun provideChatBotInteractor(): IChatBotInteractor
}
