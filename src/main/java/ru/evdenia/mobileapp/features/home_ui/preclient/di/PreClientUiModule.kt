/*
 * Supplies the pre-client view-model factory, wiring in account, chat-bot and biometric
 * interactors taken from the auth and chat dependencies.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class PreClientUiModule {
    /**
     * UiScope matches the component's scope, so every injection from one component instance shares
     * one factory; a mismatched scope would fail Dagger's compile check.
     */
    @Provides
    @UiScope
    fun providePreClientViewModelFactory(
        accountInteractor: IAccountInteractor,
        chatBotInteractor: IChatBotInteractor,
        biometricInteractor: IBiometricInteractor
    ): PreClientViewModelFactory {
        return PreClientViewModelFactory(accountInteractor, chatBotInteractor, biometricInteractor)
    }
}
