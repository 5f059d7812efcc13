/*
 * Shows one selectable FastAdapter row for a group of accounts. bindView adds one details view per
 * shown account into accountDetailsContainer, sets the name, position and a detail line that
 * depends on the role, and reflects whether the group holds a current account. unbindView clears
 * those views.
 */
package ru.evdenia.mobileapp.features.accounts_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemAccountChoiceV2Binding
import ru.evdenia.mobileapp.databinding.ViewAccountChoiceDetailsBinding
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class AccountChoiceItem(
    val accounts: List<Account>,
) :
    AbstractBindingItem<ItemAccountChoiceV2Binding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAccountChoiceV2Binding {
        return ItemAccountChoiceV2Binding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemAccountChoiceV2Binding,
        payloads: List<Any>
    ) {
        binding.apply {
            val context = root.context
            val inflater = LayoutInflater.from(context)

            // A manager together with a phone employee is shown as a single manager entry
            if (accounts.map { it.userRole }.containsAll(listOf(
                    UserRole.MANAGER.serverName, UserRole.EMPLOYEE_BY_PHONE.serverName
            ))) {
                // first cannot throw here, because the containsAll check guarantees a MANAGER
                // entry. For roles [MANAGER, EMPLOYEE_BY_PHONE], only the manager's name appears.
                accounts.first { it.userRole == UserRole.MANAGER.serverName }.let { account ->
                    val accountDetailsBinding = ViewAccountChoiceDetailsBinding.inflate(
                        inflater,
                        binding.accountDetailsContainer,
                        true
                    )
                    accountDetailsBinding.nameTextView.text = "${account.name}"
                    accountDetailsBinding.positionTextView.text = "Менеджер"
                }
                // The check mark follows the whole group: if either the manager or the phone
                // employee is current, the merged row is selected.
                val isSelected = accounts.any { it.isCurrent }
                root.isSelected = isSelected
                checkAccount.isChecked = isSelected
            } else {
                // Every other group, including a lone MANAGER, gets one details view per account.
                // Each view is appended in list order, because inflate attaches it to the
                // container.
                for (account in accounts) {
                    val accountDetailsBinding = ViewAccountChoiceDetailsBinding.inflate(
                        inflater,
                        binding.accountDetailsContainer,
                        true
                    )
                    accountDetailsBinding.nameTextView.text = "${account.name}"
                    // A null or empty name falls back to the card number, so the row still shows
                    // an identifier.
                    if (account.name.isNullOrEmpty()) {
                        accountDetailsBinding.nameTextView.text = "${account.cardNumber}"
                    } else {
                        accountDetailsBinding.nameTextView.text = "${account.name}"
                    }

                    // Here the role is matched through userRoleEnum, whereas the merge check
                    // compares the raw userRole strings with serverName. Other roles keep the
                    // layout's defaults.
                    when (account.userRoleEnum) {
                        UserRole.EMPLOYEE_BY_CARD,
                        UserRole.ANONYMOUS -> {
                            accountDetailsBinding.positionTextView.text =
                                context.getString(R.string.employee)
                            accountDetailsBinding.accountDetailsTextView.hide()
                        }

                        UserRole.EMPLOYEE_BY_PHONE -> {
                            accountDetailsBinding.positionTextView.text =
                                context.getString(R.string.employee)
                            // The phone line is hidden when there is no phone or when the name
                            // already equals the phone, so the same number is never shown twice.
                            if (account.phone.isNullOrEmpty() || account.name == account.phone) {
                                accountDetailsBinding.accountDetailsTextView.hide()
                            } else {
                                accountDetailsBinding.accountDetailsTextView.apply {
                                    show()
                                    // The raw phone is passed through MaskTextWatcher with this
                                    // pattern, where '#' is the placeholder character.
                                    text =
                                        MaskTextWatcher("+# (###) ###-##-##", '#').formatText(account.phone)
                                }
                            }
                        }

                        UserRole.MANAGER -> {
                            accountDetailsBinding.positionTextView.text =
                                context.getString(R.string.manager)
                            accountDetailsBinding.accountDetailsTextView.apply {
                                show()
                                text = account.accountName
                            }
                        }

                        // PRECLIENT is labelled as a manager and, like MANAGER, shows accountName
                        // as its detail line.
                        UserRole.PRECLIENT -> {
                            accountDetailsBinding.positionTextView.text =
                                context.getString(R.string.manager)
                            accountDetailsBinding.accountDetailsTextView.apply {
                                show()
                                text = account.accountName
                            }
                        }

                        else -> {

                        }
                    }
                    // Selection comes from the whole group, not from the account in the current
                    // iteration, so every pass writes the same value.
                    val isSelected = accounts.any { it.isCurrent }
                    root.isSelected = isSelected
                    checkAccount.isChecked = isSelected
                }
            }
        }
    }

    /**
     * This clearing is needed because bindView only appends to accountDetailsContainer. Without
     * it, a reused view would also show the previous item's accounts.
     */
    override fun unbindView(binding: ItemAccountChoiceV2Binding) = binding.run {
        accountDetailsContainer.removeAllViews()
    }

    override val type: Int
        get() = R.id.accountChoiceItem
}
