/*
 * Supplies the chat feature's bindings and builds the manager chat chain from a named Retrofit
 * instance: Retrofit creates IManagerChatApi, which backs ManagerChatRepository, which in turn
 * backs ManagerChatInteractor. Every binding is feature scoped, so each ChatComponent holds one
 * instance of each.
 */
package ru.evdenia.mobileapp.features.chat.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.chat.model.data_source.remote.IManagerChatApi
import ru.evdenia.mobileapp.features.chat.model.interactor.ChatBotInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.ManagerChatInteractor
import ru.evdenia.mobileapp.features.chat.model.repository.IManagerChatRepository
import ru.evdenia.mobileapp.features.chat.model.repository.ManagerChatRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class ChatModule {

    @Provides
    @FeatureScope
    fun provideManagerChatInteractor(managerChatRepository: IManagerChatRepository): IManagerChatInteractor =
        ManagerChatInteractor(managerChatRepository)

    @Provides
    @FeatureScope
    fun provideManagerChatRepository(managerChatApi: IManagerChatApi): IManagerChatRepository =
        ManagerChatRepository(managerChatApi)

    /**
     * The core component dependency must provide a Retrofit under exactly this name, or Dagger
     * fails at compile time.
     */
    @Provides
    @FeatureScope
    fun provideManagerChatApi(@Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit): IManagerChatApi =
        retrofit.create(IManagerChatApi::class.java)

    /**
     * The chat bot interactor takes no dependencies.
     */
    @Provides
    @FeatureScope
    fun provideChatBotInteractor(): IChatBotInteractor = ChatBotInteractor()
}
