/*
 * Fetches the warnings for a single transaction, identified by card number and transaction id, and
 * delivers them to a screen as Progress, Success or Error states through LiveData. Screens attach
 * with observeWarningsData and trigger loads with getWarnings.
 */
package ru.evdenia.mobileapp.features.transactions_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse

class ManagerTransactionsDetailsViewModel(
    private val managerTransactionsInteractor: IManagerTransactionsInteractor
) : ViewModel() {

    private val warningsLiveData = MutableLiveData<UpdateTransactionsWarningsResult>()

    /**
     * Each call launches its own coroutine and nothing cancels an earlier one, so with overlapping
     * calls whichever finishes last sets the final value.
     */
    fun getWarnings(cardNumber: String, transactionId: String) {
        viewModelScope.launch {
            try {
                // Progress is posted before the suspending call so observers can show loading;
                // this runs on the main dispatcher, which setting value requires.
                warningsLiveData.value = UpdateTransactionsWarningsResult.Progress
                val warningsResponse =
                    managerTransactionsInteractor.getTransactionWarnings(
                        cardNumber = cardNumber,
                        transactionId = transactionId
                    )
                warningsLiveData.value = UpdateTransactionsWarningsResult.Success(warningsResponse)
            } catch (throwable: Throwable) {
                // Any throwable from the interactor call is wrapped in Error instead of leaving
                // the coroutine.
                warningsLiveData.value = UpdateTransactionsWarningsResult.Error(throwable)
            }
        }
    }

    fun observeWarningsData(owner: LifecycleOwner,
                                         observer: Observer<ManagerTransactionsDetailsViewModel.UpdateTransactionsWarningsResult>
    ) {
        warningsLiveData.observe(owner, observer)
    }

    /**
     * Success carries the whole warnings response as returned by the interactor.
     */
    sealed class UpdateTransactionsWarningsResult {
        object Progress : UpdateTransactionsWarningsResult()
        class Error(val throwable: Throwable) : UpdateTransactionsWarningsResult()
        class Success(val warningResponse: TransactionsWarningResponse) : UpdateTransactionsWarningsResult()
    }

}
