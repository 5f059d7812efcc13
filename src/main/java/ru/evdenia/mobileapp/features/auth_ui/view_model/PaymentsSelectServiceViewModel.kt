/*
 * Holds the screen state for picking a payment service. The chosen service is written into the
 * order configuration kept by the payments interactor. Loading service filters for a card reports,
 * through observable results, whether the order's column offers any gas-group service. Limits are
 * stored separately and read back synchronously.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.main.petrolpay.model.ServiceDTO
import ru.evdenia.mobileapp.features.analytics.events.ServerCrashlyticsApiError
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.ServiceGroup
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

class PaymentsSelectServiceViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
    private val transactionsInteractor: IEmployeeTransactionsInteractor
) : ViewModel() {

    /**
     * Filled with postValue, so getLimits can return null or a stale value until the main thread
     * applies the posted one.
     */
    private val limitsLiveData =  MutableLiveData<LimitsViewData>()
    private val getServicesResult = MutableLiveData<GetServicesResult>()

    fun updateLimits(limits: LimitsViewData) {
        limitsLiveData.postValue(limits)
    }

    fun getLimits(): LimitsViewData? = limitsLiveData.value

    fun getOrderConfiguration(): OrderConfiguration {
        return paymentsInteractor.getOrderConfiguration()
    }

    fun selectService(service: ServiceDTO) {
        viewModelScope.launch {
            // Copies the current configuration with only the service replaced, then applies it
            // back.
            val orderConfiguration = paymentsInteractor.getOrderConfiguration().copy(
                service = service
            )
            paymentsInteractor.applyOrderConfiguration(orderConfiguration)
        }
    }

    fun loadServices(cardNumber: String) {
        viewModelScope.launch {
            runCatching {
                // Progress is emitted before the request. Any exception in the block, including
                // from the lookup below, becomes Error.
                getServicesResult.value = GetServicesResult.Progress
                val result = transactionsInteractor.loadAvailableServiceFilters(cardNumber)
                val serves = paymentsInteractor.getOrderConfiguration().column?.services
                // True when a column service id matches a loaded filter in the gas group. For
                // example, services 5 and 7 with filter 7 in GAS give true. A null column or
                // service list, or no matching filter, gives false.
                val hasGasService = serves != null && serves.filter { service ->
                    result.find { it.serviceId.toInt() == service.id }?.group == ServiceGroup.GAS.id
                }.isNotEmpty()
                getServicesResult.value = GetServicesResult.Success(hasGasService)
            }.onFailure { log ->
                trackThrowable(ServerCrashlyticsApiError("Error when services loaded"))
                getServicesResult.value = GetServicesResult.Error(log)
            }
        }
    }

    fun closePayments() {
        viewModelScope.launch {
            paymentsInteractor.applyNeedClosePayments(true)
        }
    }

    fun observeHasGasService(owner: LifecycleOwner, observer: Observer<GetServicesResult>) {
        getServicesResult.observe(owner, observer)
    }

    sealed class GetServicesResult {
        data object Progress : GetServicesResult()
        class Error(val throwable: Throwable) : GetServicesResult()
        class Success(val hasGasServices: Boolean) : GetServicesResult()
    }

}
