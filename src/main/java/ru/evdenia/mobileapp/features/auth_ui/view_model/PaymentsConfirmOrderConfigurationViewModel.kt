/*
 * Holds the payment order configuration and matches its stored service against the services
 * available for a card. getOrderConfiguration pushes the interactor's current configuration to
 * observers at once, while loadServices loads the card's service filters in a coroutine and
 * publishes the match, or the error, as a GetServiceResult. closePayments only passes a true flag
 * to the payments interactor and exposes no outcome.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.analytics.events.ServerCrashlyticsApiError
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class PaymentsConfirmOrderConfigurationViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val transactionsInteractor: IEmployeeTransactionsInteractor
) : ViewModel() {
    private val orderConfigurationLiveData = MutableLiveData<OrderConfiguration>()

    private val getServiceResult = MutableLiveData<GetServiceResult>()

    fun getOrderConfiguration() {
        // The interactor is read synchronously here, so observers receive the configuration as it
        // stands at the moment of the call.
        orderConfigurationLiveData.value = paymentsInteractor.getOrderConfiguration()
    }

    fun observeOrderConfiguration(owner: LifecycleOwner, observer: Observer<OrderConfiguration>) {
        orderConfigurationLiveData.observe(owner, observer)
    }

    fun observeGetServiceResult(owner: LifecycleOwner, observer: Observer<GetServiceResult>) {
        getServiceResult.observe(owner, observer)
    }

    fun closePayments() {
        viewModelScope.launch {
            paymentsInteractor.applyNeedClosePayments(true)
        }
    }

    fun loadServices(cardNumber: String) {
        viewModelScope.launch {
            try {
                val availableServices = transactionsInteractor.loadAvailableServiceFilters(cardNumber)
                val serviceData = paymentsInteractor.getOrderConfiguration().service

                // When the stored configuration has no service, nothing is posted, and observers
                // of getServiceResult get no value from this call.
                serviceData?.let { serviceStored ->
                    val service = availableServices.lastOrNull {
                        // The id is converted with toInt before comparing, so a serviceId of 7
                        // matches a stored id of 7.
                        it.serviceId.toInt() == serviceStored.id
                    }

                    getServiceResult.value = GetServiceResult.Success(service)
                }
            } catch (error: Throwable) {
                // Only a fixed message is reported here, while the caught error itself goes to
                // observers through Error.
                trackThrowable(ServerCrashlyticsApiError("Error when services loaded"))
                getServiceResult.value = GetServiceResult.Error(error)
            }
        }
    }

    sealed class GetServiceResult {
        class Error(
            val throwable: Throwable
        ) : GetServiceResult()

        class Success(
            val selectedServiceWithGroup: Service?
        ) : GetServiceResult()
    }
}
