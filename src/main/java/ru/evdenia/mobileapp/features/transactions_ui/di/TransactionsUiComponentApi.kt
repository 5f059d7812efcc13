/*
 * Declares what the transactions UI graph hands out: a view model factory and an error resolver,
 * plus one member-injection method per transactions fragment. The component built by
 * TransactionsUiComponentFactory implements this interface, so a fragment holding it calls the
 * inject overload for its own type and has its fields filled from the graph. Dagger picks the
 * overload by the static parameter type, so each fragment class needs its own method here.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionDetailsFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionFilterFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterBrandFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterCardFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterServiceFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterBrandFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterCarFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterDepartmentFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterEmployeeFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterRegionFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterServiceFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterTypeFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

interface TransactionsUiComponentApi {

    fun provideTransactionsViewModelFactory(): TransactionsViewModelFactory

    /**
     * TransactionsUiModule does not bind ErrorUiResolver, so Dagger resolves it through a
     * provision method of one of the component's dependency APIs.
     */
    fun provideErrorUiResolver(): ErrorUiResolver

    // region inject

    fun inject(employeeTransactionDetailsFragment: EmployeeTransactionDetailsFragment)

    fun inject(employeeTransactionFilterFragment: EmployeeTransactionFilterFragment)

    fun inject(employeeTransactionsDetailsFlowFragment: EmployeeTransactionsDetailsFlowFragment)

    fun inject(employeeTransactionsFilterBrandFragment: EmployeeTransactionsFilterBrandFragment)

    fun inject(employeeTransactionsFilterCardFragment: EmployeeTransactionsFilterCardFragment)

    fun inject(employeeTransactionsFilterServiceFragment: EmployeeTransactionsFilterServiceFragment)

    fun inject(employeeTransactionsFragment: EmployeeTransactionsFragment)

    /**
     * Manager-side fragments use the same component as the employee-side ones above, and so the
     * same scoped view model factory.
     */
    fun inject(managerTransactionsDetailsFlowFragment: ManagerTransactionsDetailsFlowFragment)

    fun inject(managerTransactionsDetailsFragment: ManagerTransactionsDetailsFragment)

    fun inject(managerTransactionsFilterBrandFragment: ManagerTransactionsFilterBrandFragment)

    fun inject(managerTransactionsFilterCarFragment: ManagerTransactionsFilterCarFragment)

    fun inject(managerTransactionsFilterDepartmentFragment: ManagerTransactionsFilterDepartmentFragment)

    fun inject(managerTransactionsFilterEmployeeFragment: ManagerTransactionsFilterEmployeeFragment)

    fun inject(managerTransactionsFilterRegionFragment: ManagerTransactionsFilterRegionFragment)

    fun inject(managerTransactionsFilterServiceFragment: ManagerTransactionsFilterServiceFragment)

    fun inject(managerTransactionsFilterTypeFragment: ManagerTransactionsFilterTypeFragment)

    fun inject(managerTransactionsFiltersFlowFragment: ManagerTransactionsFiltersFlowFragment)

    fun inject(managerTransactionsFiltersFragment: ManagerTransactionsFiltersFragment)

    fun inject(managerTransactionsFragment: ManagerTransactionsFragment)

    // endregion
}
