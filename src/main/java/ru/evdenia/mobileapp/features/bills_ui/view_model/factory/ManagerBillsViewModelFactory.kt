/*
 * Builds the bills-screen view models from one shared set of interactors and a device id, for use
 * with ViewModelProvider. create tests the requested class against each known view model in turn
 * and builds the first match. Only ManagerCreateBillViewModel gets the account and companies
 * interactors and deviceUuid, while the others get just the bills interactor. A class that matches
 * none of them raises IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.bills_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.bills_ui.view_model.ManagerCreateBillViewModel
import ru.evdenia.mobileapp.features.bills_ui.view_model.ManagerInvoicesListViewModel
import ru.evdenia.mobileapp.features.bills_ui.view_model.TinkoffPaymentViewModel
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor

class ManagerBillsViewModelFactory(
    private val accountInteractor: IAccountInteractor,
    private val companiesInteractor: ICompaniesInteractor,
    private val managerBillsInteractor: IManagerBillsInteractor,
    private val deviceUuid: String,
) : ViewModelProvider.Factory {
    /**
     * The cast holds because isAssignableFrom means the built object is a subtype of the requested
     * class, for example TinkoffPaymentViewModel when T is itself or ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The branches are tried in order, so a request for the base ViewModel type matches the
        // first branch and gets ManagerCreateBillViewModel.
        return when {
            modelClass.isAssignableFrom(ManagerCreateBillViewModel::class.java) ->
                ManagerCreateBillViewModel(managerBillsInteractor, accountInteractor, companiesInteractor, deviceUuid) as T
            modelClass.isAssignableFrom(ManagerInvoicesListViewModel::class.java) ->
                ManagerInvoicesListViewModel(managerBillsInteractor) as T
            modelClass.isAssignableFrom(TinkoffPaymentViewModel::class.java) ->
                TinkoffPaymentViewModel(managerBillsInteractor) as T
            else -> throw IllegalArgumentException()
        }
    }
}
