/*
 * Builds the view models for the transaction screens so a ViewModelProvider can create them with
 * constructor arguments. The factory holds three interactors and passes each view model the ones
 * it needs: the manager screens get the manager interactor, and the employee screens get the
 * employee transactions interactor. One card filter screen also gets the cards interactor. The
 * `when` tests its branches from top to bottom and the first match wins. An unknown class throws
 * IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.BrandFilterViewModel
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionFilterViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterBrandViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterCardViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterServiceViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsDetailsViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterBrandViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterCarViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterDepartmentViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterEmployeeViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterRegionViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterServiceViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterTypeViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFiltersViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsViewModel

/**
 * The three interactors are shared. Every view model this factory creates receives the same
 * instances rather than new copies made per call.
 */
class TransactionsViewModelFactory(
    private val employeeTransactionsInteractor: IEmployeeTransactionsInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModelProvider.Factory {
    /**
     * Each branch yields a concrete view model, which is cast to T. The cast holds because a
     * branch is taken only when that view model's class is assignable to modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so a broader requested type matches the first branch whose class extends it. When adding
        // a view model that subclasses an existing one, place it above its parent, or the parent's
        // branch will catch it.
        return when {
            modelClass.isAssignableFrom(ManagerTransactionsViewModel::class.java) ->
                ManagerTransactionsViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFiltersViewModel::class.java) ->
                ManagerTransactionsFiltersViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterTypeViewModel::class.java) ->
                ManagerTransactionsFilterTypeViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterDepartmentViewModel::class.java) ->
                ManagerTransactionsFilterDepartmentViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterEmployeeViewModel::class.java) ->
                ManagerTransactionsFilterEmployeeViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterCarViewModel::class.java) ->
                ManagerTransactionsFilterCarViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterServiceViewModel::class.java) ->
                ManagerTransactionsFilterServiceViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterBrandViewModel::class.java) ->
                ManagerTransactionsFilterBrandViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsFilterRegionViewModel::class.java) ->
                ManagerTransactionsFilterRegionViewModel(
                    managerTransactionsInteractor
                )

            modelClass.isAssignableFrom(ManagerTransactionsDetailsViewModel::class.java) ->
                ManagerTransactionsDetailsViewModel(
                    managerTransactionsInteractor
                )

            // This group of branches builds the employee-side view models, each on the employee
            // transactions interactor.
            modelClass.isAssignableFrom(EmployeeTransactionsViewModel::class.java) ->
                EmployeeTransactionsViewModel(employeeTransactionsInteractor)

            // BrandFilterViewModel comes from the employee home package but is built here from the
            // same employee transactions interactor as the screens below it.
            modelClass.isAssignableFrom(BrandFilterViewModel::class.java) ->
                BrandFilterViewModel(employeeTransactionsInteractor)

            modelClass.isAssignableFrom(EmployeeTransactionsFilterServiceViewModel::class.java) ->
                EmployeeTransactionsFilterServiceViewModel(employeeTransactionsInteractor)

            modelClass.isAssignableFrom(EmployeeTransactionsFilterBrandViewModel::class.java) ->
                EmployeeTransactionsFilterBrandViewModel(employeeTransactionsInteractor)

            // This is the only branch that uses employeeCardsInteractor. It needs both the
            // transactions interactor and the cards interactor, passed in that order.
            modelClass.isAssignableFrom(EmployeeTransactionsFilterCardViewModel::class.java) ->
                EmployeeTransactionsFilterCardViewModel(
                    employeeTransactionsInteractor,
                    employeeCardsInteractor
                )

            // EmployeeTransactionFilterViewModel (singular "Transaction") is a separate class from
            // the EmployeeTransactionsFilter*ViewModel classes above. Keep both names distinct
            // when matching.
            modelClass.isAssignableFrom(EmployeeTransactionFilterViewModel::class.java) ->
                EmployeeTransactionFilterViewModel(employeeTransactionsInteractor)

            else -> throw IllegalArgumentException()
        } as T
    }
}
