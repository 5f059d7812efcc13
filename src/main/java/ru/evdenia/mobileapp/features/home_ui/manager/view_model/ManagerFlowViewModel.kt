/*
 * Publishes a single view state telling the manager screen whether transactions are available.
 * When the ViewModel is created, it fetches the manager user in viewModelScope and checks the
 * "TRANSACTIONS" permission. Any failure during that fetch or check is stored in the state's
 * throwable field instead of being thrown.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update

class ManagerFlowViewModel(
    private val accountInteractor: IAccountInteractor,
) : ViewModel() {

    data class ViewState(
        val transactionsAvailable: Boolean,
        val throwable: Throwable? = null,
    )

    /**
     * Starts with transactionsAvailable false, so observers see the restricted state until the
     * load succeeds.
     */
    private val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(transactionsAvailable = false)
    )

    /**
     * The observer is tied to the owner's lifecycle and is removed when that lifecycle is
     * destroyed.
     */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    init {
        viewModelScope.launch {
            // runCatching wraps both the fetch and the permission check, so a failure in either
            // leaves transactionsAvailable false and sets only throwable.
            runCatching {
                val user = accountInteractor.getManagerUser()
                viewState.update { it.copy(transactionsAvailable = user.checkPermission("TRANSACTIONS")) }
            }
                .onFailure { throwable ->
                    viewState.update { it.copy(throwable = throwable) }
                }
        }
    }
}
