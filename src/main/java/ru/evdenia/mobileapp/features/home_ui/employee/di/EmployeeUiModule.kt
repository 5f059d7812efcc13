/*
 * Provides the one binding this module adds: an EmployeeViewModelFactory assembled from six
 * interactors. Those interactors come from the feature components that EmployeeUiComponent depends
 * on.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

@Module
class EmployeeUiModule {

    /**
     * UiScope keeps a single factory per component instance. Every fragment injected by that
     * component therefore shares one factory and its interactors.
     */
    @UiScope
    @Provides
    fun provideEmployeeViewModelFactory(
        transactionInteractor: IEmployeeTransactionsInteractor,
        employeeCardsInteractor: IEmployeeCardsInteractor,
        locationPointsFilterInteractor: ILocationPointsFilterInteractor,
        accountInteractor: IAccountInteractor,
        chatBotInteractor: IChatBotInteractor,
        activePaymentsInteractor: IActivePaymentsInteractor,
    ): EmployeeViewModelFactory {
        // Named arguments tie each interactor to the right parameter even though two names differ:
        // transactionInteractor goes to transactionsInteractor, and employeeCardsInteractor goes
        // to cardsInteractor. Reordering the list changes nothing.
        return EmployeeViewModelFactory(
            transactionsInteractor = transactionInteractor,
            accountInteractor = accountInteractor,
            locationPointsFilterInteractor = locationPointsFilterInteractor,
            cardsInteractor = employeeCardsInteractor,
            chatBotInteractor = chatBotInteractor,
            activePaymentsInteractor = activePaymentsInteractor
        )
    }
}
