/*
 * Binds ViewModelProvider.Factory to AccountsViewModelFactory, built from the account and auth
 * interactors exposed by AuthComponentApi.
 */
package ru.evdenia.mobileapp.features.accounts_ui.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.accounts_ui.view_model.factory.AccountsViewModelFactory
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class AccountsUiModule {

    /**
     * UiScope keeps one factory instance per component, so all targets it injects share that
     * instance.
     */
    @UiScope
    @Provides
    fun provideAccountsViewModelFactory(
        accountInteractor: IAccountInteractor,
        authInteractor: IAuthInteractor
    ): ViewModelProvider.Factory {
        return AccountsViewModelFactory(accountInteractor, authInteractor)
    }
}
