/*
 * A row view that shows the current account and opens the account choice flow when tapped. It
 * injects itself from the app's component storage when it is constructed. It gets its view model
 * and navigator only when the host calls the two attach methods; until then it shows the bare
 * layout and a tap does nothing. On each loaded list it picks the current account, prefers a
 * manager with the same phone, and fills in the name, the role and the account name.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewAccountChooserBinding
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AccountChoiceViewModel
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.IFlowNavigator
import ru.evdenia.mobileapp.features.domain.Account

/**
 * Shows the current account; a tap opens the account choice flow through the host's flow
 * navigator. The screen that holds it attaches the view model and the navigator.
 */
class AccountChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: ViewAccountChooserBinding

    private var flowNavigator: IFlowNavigator? = null

    init {
        // Inflated with this view as parent, so the layout's views sit directly under this
        // LinearLayout.
        binding = ViewAccountChooserBinding.inflate(LayoutInflater.from(context), this)
        // In the layout editor preview the application context cannot be cast to
        // IComponentStorageHolder, so injection runs only in the running app.
        if (!isInEditMode) {
            (context.applicationContext as IComponentStorageHolder).componentStorage
                .getOrCreateComponent(AccountsUiComponent::class)
                .inject(this)
        }
        setOnClickListener {
            // Does nothing while no navigator is attached, including after the view leaves the
            // window.
            flowNavigator?.openFragment(AccountChoiceFlowFragment.createInstance())
        }
    }

    /**
     * The view model lives in the holder's store, so it survives the view; results are observed for
     * the holder's view lifetime.
     */
    fun attachViewModelLifeCycle(owner: LifecycleOwner, storeOwner: ViewModelStoreOwner) {
        // Must run after construction, since viewModelFactory comes from the injection in init.
        // Any screen that takes AccountChoiceViewModel from the same store owner gets this same
        // instance.
        val viewModel = ViewModelProvider(storeOwner, viewModelFactory)[AccountChoiceViewModel::class.java]
        // Only Loaded results change the view; progress, failure and change results are ignored
        // here.
        viewModel.observeAccountLoadResult(owner) { result ->
            if (result is AccountChoiceViewModel.AccountsChoiceResult.Loaded) {
                showCurrentAccount(result.accounts)
            }
        }
    }

    fun attachFlowNavigator(flowNavigator: IFlowNavigator?) {
        this.flowNavigator = flowNavigator
    }

    private fun showCurrentAccount(accounts: List<Account>) {
        // A manager signed in also as a phone employee is shown as the manager.
        val current = accounts.firstOrNull { it.isCurrent } ?: accounts.firstOrNull()
        // Hidden when the list is empty. Otherwise the current account is used, or the first one
        // when none is marked current.
        isVisible = current != null
        current ?: return
        // Example: the current account is a phone employee with phone 123 and a manager with phone
        // 123 exists, so the manager's name and account name are shown.
        val shown = accounts.firstOrNull {
            it.userRoleEnum == UserRole.MANAGER && it.phone == current.phone
        } ?: current
        // Falls back to the card number, or empty text, when the name is null or empty.
        binding.nameTextView.text = if (shown.name.isNullOrEmpty()) shown.cardNumber.orEmpty() else shown.name
        when (shown.userRoleEnum) {
            // PRECLIENT is also shown as a manager, with its account name. Every other role shows
            // as an employee and hides the details line.
            UserRole.MANAGER, UserRole.PRECLIENT -> {
                binding.positionTextView.text = context.getString(R.string.manager)
                binding.accountDetailsTextView.isVisible = true
                binding.accountDetailsTextView.text = shown.accountName
            }
            else -> {
                binding.positionTextView.text = context.getString(R.string.employee)
                binding.accountDetailsTextView.isVisible = false
            }
        }
        // Always checked, because this view shows only the current account.
        binding.checkAccount.isChecked = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the navigator so the view keeps no reference to its host after it leaves the
        // window; after reattaching, attachFlowNavigator must be called again.
        flowNavigator = null
    }
}
