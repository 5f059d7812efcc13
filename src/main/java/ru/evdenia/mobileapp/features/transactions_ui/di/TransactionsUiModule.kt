/*
 * Dagger module that binds TransactionsViewModelFactory for the transactions UI graph, using the
 * manager, employee and cards interactors supplied by the dependency components.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

@Module
class TransactionsUiModule {
    @UiScope
    @Provides
    fun provideTransactionsViewModelFactory(
        managerTransactionsInteractor: IManagerTransactionsInteractor,
        employeeTransactionsInteractor: IEmployeeTransactionsInteractor,
        employeeCardsInteractor: IEmployeeCardsInteractor,
    ): TransactionsViewModelFactory =
        TransactionsViewModelFactory(
            employeeTransactionsInteractor,
            employeeCardsInteractor,
            managerTransactionsInteractor,
        )
}
