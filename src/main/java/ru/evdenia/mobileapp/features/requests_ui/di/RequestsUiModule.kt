/*
 * Supplies the requests view model factory to RequestsUiComponent. It combines the requests,
 * manager chat and account interactors, which the component gets from its dependency APIs, into
 * one factory.
 */
package ru.evdenia.mobileapp.features.requests_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class RequestsUiModule {

    /**
     * Scoped, so every fragment injected by one component shares this factory instance.
     */
    @UiScope
    @Provides
    fun provideRequestsViewModelFactory(
        requestsInteractor: IRequestsInteractor,
        managerChatInteractor: IManagerChatInteractor,
        accountInteractor: IAccountInteractor
    ): RequestsViewModelFactory =
        RequestsViewModelFactory(
            requestsInteractor = requestsInteractor,
            managerChatInteractor = managerChatInteractor,
            accountInteractor = accountInteractor
        )
}
