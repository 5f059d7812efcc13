/*
 * Lists the stored accounts in rows and lets the user switch account, log out of a row or of all
 * accounts, or add one. Results from the view model go to onAccountsResult. It shows progress,
 * fills the adapter with rows from groupAccounts, shows a toast on failure, or restarts the app
 * after a switch. onCreate reads viewModelFactory, so the injection in initComponent must have run
 * by then. The binding exists only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAccountChoiceBinding
import ru.evdenia.mobileapp.databinding.ItemAccountChoiceV2Binding
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.item.AccountChoiceItem
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AccountChoiceViewModel
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core.use_case.impl.RestartAppUseCase
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.domain.Account

/**
 * The stored accounts. A tap makes an account current and restarts the app into it; the logout icon
 * logs out of that row's accounts; the link below logs out of all of them; the button adds one.
 */
class AccountChoiceFragment : BaseFragment(R.layout.fragment_account_choice) {

    companion object {
        fun createInstance(): AccountChoiceFragment = AccountChoiceFragment()

        /**
         * A manager and the phone employee with the same phone are one person, so they share a
         * row; every other account has a row of its own. Rows keep the order of the accounts.
         */
        fun groupAccounts(accounts: List<Account>): List<List<Account>> =
            accounts.groupBy {
                // Example: a manager and a phone employee both with phone 123 get the key
                // phone:123 and share a row, while any other role is keyed by its own internalId.
                // groupBy keeps keys in first-seen order, so each row sits where its first account
                // stood.
                when (it.userRoleEnum) {
                    UserRole.MANAGER, UserRole.EMPLOYEE_BY_PHONE -> "phone:${it.phone}"
                    else -> "id:${it.internalId}"
                }
            }.values.toList()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountChoiceViewModel

    private var _binding: FragmentAccountChoiceBinding? = null

    /** valid only between onViewCreated and onDestroyView */
    private val binding get() = _binding!!

    /**
     * The adapters belong to the fragment, not the view, so they outlive a view recreation and are
     * attached to each new RecyclerView in initUI.
     */
    private val itemAdapter = ItemAdapter<AccountChoiceItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its loaded state survive a view
        // recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[AccountChoiceViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAccountChoiceBinding.bind(view)
        initUI()
        // Given the view's lifecycle owner, because onAccountsResult writes to the binding, which
        // is null outside the view's life.
        viewModel.observeAccountLoadResult(viewLifecycleOwner, ::onAccountsResult)
    }

    private fun initUI() = with(binding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        accountsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        accountsRecyclerView.adapter = fastAdapter

        // A tap anywhere on a row switches to that row's account; returning true marks the click
        // as handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            onAccountClick(item.accounts)
            true
        }
        fastAdapter.addEventHook(object : ClickEventHook<AccountChoiceItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The hook attaches only to rows bound as ItemAccountChoiceV2Binding, and then
                // only to their logout icon; null leaves any other holder without the hook.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAccountChoiceV2Binding) {
                    (viewHolder.binding as ItemAccountChoiceV2Binding).logoutImageView
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AccountChoiceItem>,
                item: AccountChoiceItem
            ) {
                // Logs out of every account in the tapped row, for example both the manager and
                // the phone employee of a shared row.
                confirmLogout("Выйти из аккаунта?") { viewModel.logoutFromAccounts(item.accounts) }
            }
        })

        addAccountButton.setOnClickListener {
            startActivity(AppActivity.createIntent(requireContext(), AppActivity.Screen.ADD_ACCOUNT))
        }
        logoutLinkTextView.setOnClickListener {
            confirmLogout("Выйти из всех аккаунтов?") { viewModel.logoutApp() }
        }
    }

    /**
     * The current row is left as it is. In a manager row the manager account becomes current.
     */
    private fun onAccountClick(accounts: List<Account>) {
        if (accounts.any { it.isCurrent }) return
        // Example: a row of a phone employee and a manager switches to the manager, and a
        // one-account row switches to that account. first() cannot fail here, since groupBy never
        // makes an empty row.
        val account = accounts.firstOrNull { it.userRoleEnum == UserRole.MANAGER } ?: accounts.first()
        viewModel.changeCurrentAccount(account)
    }

    private fun confirmLogout(title: String, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setPositiveButton("Выйти") { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun onAccountsResult(result: AccountChoiceViewModel.AccountsChoiceResult) {
        when (result) {
            AccountChoiceViewModel.AccountsChoiceResult.Progress -> binding.progressBar.isVisible = true
            is AccountChoiceViewModel.AccountsChoiceResult.Loaded -> {
                binding.progressBar.isVisible = false
                // Each load rebuilds the rows: set replaces all earlier items with the newly
                // grouped list.
                itemAdapter.set(groupAccounts(result.accounts).map { AccountChoiceItem(it) })
            }
            is AccountChoiceViewModel.AccountsChoiceResult.Failed -> {
                binding.progressBar.isVisible = false
                showToast("Не удалось загрузить аккаунты")
            }
            // The session belongs to the previous account, so the app starts again in the new one.
            AccountChoiceViewModel.AccountsChoiceResult.Changed ->
                RestartAppUseCase(requireContext().applicationContext).invoke()
        }
    }

    override fun initComponent() {
        val component =
            getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
        // Fills viewModelFactory, which onCreate reads.
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super so that the binding getter fails fast instead of holding a dead view.
        _binding = null
    }
}
