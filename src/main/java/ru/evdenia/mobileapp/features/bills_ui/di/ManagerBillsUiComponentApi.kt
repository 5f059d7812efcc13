/*
 * Lists the member injection entry points of the manager bills UI component: each inject method
 * fills the injected fields of one of three fragment types.
 */
package ru.evdenia.mobileapp.features.bills_ui.di

import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerCreateBillFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.TinkoffPaymentFragment

interface ManagerBillsUiComponentApi {

    fun inject(mangerInvoicesListFragment: ManagerInvoicesListFragment)

    fun inject(managerCreateBillFragment: ManagerCreateBillFragment)

    fun inject(tinkoffPaymentFragment: TinkoffPaymentFragment)
}
