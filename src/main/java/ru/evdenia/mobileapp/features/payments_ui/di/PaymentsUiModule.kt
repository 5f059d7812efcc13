/*
 * Supplies the one binding the payments screens inject, a ViewModelProvider.Factory. It builds it
 * by passing interactors and payments preferences, taken from the component dependencies, to
 * PaymentsViewModelFactory.
 */
package ru.evdenia.mobileapp.features.payments_ui.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.payments_ui.view_model.factory.PaymentsViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

/**
 * Dagger модуль, создаёт зависимости фичи.
 *
 */
@Module
class PaymentsUiModule {

    @UiScope
    @Provides
    fun providePaymentsViewModelFactory(
        authInteractor: IAuthInteractor,
        paymentsInteractor: IPaymentsInteractor,
        activePaymentsInteractor: IActivePaymentsInteractor,
        transactionsInteractor: IEmployeeTransactionsInteractor,
        cardsInteractor: IEmployeeCardsInteractor,
        paymentsPreferences: IPaymentsPreferences,
        biometricInteractor: IBiometricInteractor,
        mapInteractor: IMapInteractor
    ): ViewModelProvider.Factory {
        // The arguments are positional, so their order must match the PaymentsViewModelFactory
        // constructor.
        return PaymentsViewModelFactory(authInteractor, paymentsInteractor,
            activePaymentsInteractor, transactionsInteractor, cardsInteractor, paymentsPreferences,
            biometricInteractor, mapInteractor)
    }
}
