/*
 * Shows the choice of top-up method and hands each choice to the enclosing flow's navigator, then
 * logs an analytics click event. Two buttons open ManagerCreateBillFragment, differing only in the
 * TopUpType passed, and the third opens the invoice list. The toolbar back arrow defers to the
 * activity's back handling.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment

import android.os.Bundle
import android.view.View
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAccountTopupTypeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AccountTopUpTypeFragment : BaseFragment(R.layout.fragment_account_topup_type) {

    companion object {
        fun createInstance() = AccountTopUpTypeFragment()
    }

    private val binding: FragmentAccountTopupTypeBinding by viewBinding(FragmentAccountTopupTypeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar()
        binding.createBillButton.setOnClickListener {
            // flowNavigator may be null; then nothing opens, but the analytics event below is
            // still sent.
            flowNavigator?.openFragment(ManagerCreateBillFragment.createInstance(ManagerCreateBillFragment.TopUpType.CREATE_BILL))
            // All three events share the last two arguments and differ only in the first one.
            trackAnalyticEvent(ElementClickEvent("Выставить счёт", "account_refill_type", "Выбор способа пополнения счёта"))
        }
        binding.billHistoryButton.setOnClickListener {
            flowNavigator?.openFragment(ManagerInvoicesListFragment.createInstance())
            trackAnalyticEvent(ElementClickEvent("История выставленных счетов", "account_refill_type", "Выбор способа пополнения счёта"))
        }
        binding.onlinePaymentButton.setOnClickListener {
            // Same screen as the bill button, but ONLINE_PAYMENT selects the online payment
            // variant.
            flowNavigator?.openFragment(ManagerCreateBillFragment.createInstance(ManagerCreateBillFragment.TopUpType.ONLINE_PAYMENT))
            trackAnalyticEvent(ElementClickEvent("Пополнить онлайн", "account_refill_type", "Выбор способа пополнения счёта"))
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the activity's back press handling instead of removing this fragment
            // directly.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Requests the same component type that AccountTopUpFlowFragment obtains and releases.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(ManagerBillsUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerBillsUiComponentApi::class)
    }


}
