/*
 * Hosts the manager transaction filter screens in its child fragment manager, all scoped to one
 * card number passed through the fragment arguments. When the view is created it shows the root
 * filters screen. openFragment then routes each known filter screen type: the root clears the
 * child back stack, and each sub-filter passes true to replaceFragment instead. initComponent and
 * releaseComponent both build their component factory from the same card number.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import studio.inprogress.componentstorage.componentstorage.core.factory.IComponentFactory

class ManagerTransactionsFiltersFlowFragment :
    FlowFragment(R.layout.fragment_manager_transactions_filters_flow) {

    companion object {

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The default empty string stands for no card number. The value goes into the arguments
         * Bundle so that the framework restores it when the fragment is recreated.
         */
        fun createInstance(cardNumber: String = ""): ManagerTransactionsFiltersFlowFragment {
            return ManagerTransactionsFiltersFlowFragment()
                .apply {
                    this.arguments = Bundle().apply { putString(EXT_CARD_NUMBER, cardNumber) }
                }
        }
    }

    /**
     * Lazy, so the arguments are read only on first use, after createInstance has attached them. A
     * missing key falls back to "".
     */
    private val cardNumber by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the flow always restarts at the root filters screen.
        startTransactionsFiltersFlow()
    }

    private fun startTransactionsFiltersFlow() {
        openFragment(ManagerTransactionsFiltersFragment.createInstance(cardNumber))
    }

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent<TransactionsUiComponentApi>(TransactionsUiComponentFactory(cardNumber) as IComponentFactory<TransactionsUiComponentApi>)
            .inject(this@ManagerTransactionsFiltersFlowFragment)
    }

    override fun releaseComponent() {
        getComponentStorage()
            .releaseComponent(TransactionsUiComponentFactory(cardNumber) as IComponentFactory<TransactionsUiComponentApi>)
    }

    override fun openFragment(fragment: Fragment) {
        // The when has no else branch, so a fragment of any other type is silently not opened.
        when (fragment) {
            is ManagerTransactionsFiltersFragment -> {
                // The root filters screen clears the whole child back stack
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment((fragment), false)
            }

            is ManagerTransactionsFilterTypeFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterDepartmentFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterEmployeeFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterCarFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterServiceFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterBrandFragment ->
                replaceFragment((fragment), true)

            is ManagerTransactionsFilterRegionFragment ->
                replaceFragment((fragment), true)
        }
    }
}
