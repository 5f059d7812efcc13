/*
 * Builds the view models for the employee home screens from six interactors given once at
 * construction, so every view model this factory makes shares the same interactor instances.
 * create compares the requested class with four view model types in a fixed order and passes each
 * one only the interactors it needs. Any other class is rejected.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.AboutCardInfoViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.EmployeeCardDetailsViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.EmployeeHomeViewModel
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class EmployeeViewModelFactory(
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
    private val cardsInteractor: IEmployeeCardsInteractor,
    private val chatBotInteractor: IChatBotInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor
) : ViewModelProvider.Factory {

    /**
     * The branches use isAssignableFrom, so a request matches the first listed type that is the
     * requested class or a subclass of it. For example, asking for ViewModel itself matches the
     * first branch and returns an EmployeeHomeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T at the end holds for every branch that returns, because each
        // branch builds an instance of the class it just tested.
        return when {
            modelClass.isAssignableFrom(EmployeeHomeViewModel::class.java) -> {
                EmployeeHomeViewModel(
                    cardsInteractor,
                    accountInteractor,
                    locationPointsFilterInteractor,
                    activePaymentsInteractor
                )
            }
            modelClass.isAssignableFrom(EmployeeCardDetailsViewModel::class.java) -> {
                EmployeeCardDetailsViewModel(cardsInteractor)
            }
            modelClass.isAssignableFrom(AboutCardInfoViewModel::class.java) -> {
                AboutCardInfoViewModel(cardsInteractor)
            }
            modelClass.isAssignableFrom(MoreViewModel::class.java) -> {
                MoreViewModel(accountInteractor, chatBotInteractor)
            }
            else -> {
                // An unlisted class ends here with an exception that carries no message.
                throw IllegalArgumentException()
            }
        } as T
    }
}
