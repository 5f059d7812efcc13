/*
 * Sends card-payment outcomes to the backend through the bills interactor and publishes each step
 * as LiveData for the screen. Both logging methods launch a coroutine in viewModelScope that first
 * posts Progress, then awaits logPayment with a LogPaymentRequestDto built from the given values,
 * and ends by posting one terminal result. Failures are reported through trackThrowable and turned
 * into a failed result, so the coroutine does not crash. On the error path the payment's error
 * description travels inside the result, so the UI can still show it whether or not logging
 * worked.
 */
package ru.evdenia.mobileapp.features.bills_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto

class TinkoffPaymentViewModel(
    private val managerBillsInteractor: IManagerBillsInteractor,
) : ViewModel() {
    /**
     * One stream is shared by both methods, and LiveData keeps only its latest value, so with
     * overlapping calls an observer sees whichever result was set last.
     */
    private val logPaymentLiveData = MutableLiveData<LogPaymentResult>()

    fun logPaymentSuccess(
        amount: BigDecimal,
        orderId: String,
        paymentId: Long,
        receiptEmail: String,
        status: String,
    ) {
        // Assigning value directly, not via postValue, works because viewModelScope runs on the
        // main dispatcher by default.
        viewModelScope.launch {
            try {
                logPaymentLiveData.value = LogPaymentResult.Progress
                managerBillsInteractor.logPayment(
                    // A successful payment is logged with error code 0 and an empty description
                    LogPaymentRequestDto(
                        amount,
                        0,
                        "",
                        orderId,
                        paymentId,
                        receiptEmail,
                        status,
                        true,
                    )
                )
                logPaymentLiveData.value = LogPaymentResult.LogPaymentSuccess
            } catch (e: Throwable) {
                trackThrowable(e, "log tinkoff payment error")
                logPaymentLiveData.value = LogPaymentResult.LogPaymentFailed
            }
        }
    }

    fun logPaymentError(
        amount: BigDecimal,
        paymentId: Long,
        errorCode: Int,
        errorDescription: String,
        orderId: String,
        receiptEmail: String,
        status: String,
    ) {
        viewModelScope.launch {
            try {
                logPaymentLiveData.value = LogPaymentResult.Progress
                managerBillsInteractor.logPayment(
                    LogPaymentRequestDto(
                        amount,
                        errorCode,
                        errorDescription,
                        orderId,
                        paymentId,
                        receiptEmail,
                        status,
                        false,
                    )
                )
                // The description is handed back so the screen can show the payment error once it
                // has been logged.
                logPaymentLiveData.value = LogPaymentResult.LogErrorSuccess(errorDescription)
            } catch (e: Throwable) {
                trackThrowable(e, "log tinkoff payment error")
                logPaymentLiveData.value = LogPaymentResult.LogErrorFailed(e, errorDescription)
            }
        }
    }

    fun observeLogPayment(owner: LifecycleOwner, observer: Observer<LogPaymentResult>) {
        logPaymentLiveData.observe(owner, observer)
    }

    /**
     * Each call emits Progress and then one terminal state: LogPaymentSuccess or LogPaymentFailed
     * on the success path, and LogErrorSuccess or LogErrorFailed on the error path.
     */
    sealed class LogPaymentResult {
        object Progress : LogPaymentResult()
        class LogErrorSuccess(val errorDescription: String) : LogPaymentResult()
        class LogErrorFailed(val throwable: Throwable, val errorDescription: String = "") : LogPaymentResult()
        object LogPaymentSuccess : LogPaymentResult()
        object LogPaymentFailed : LogPaymentResult()
    }
}
