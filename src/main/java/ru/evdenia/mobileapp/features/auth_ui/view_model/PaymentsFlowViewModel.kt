/*
 * Runs the payments flow screen logic: it turns a selected point, a stored card number, an order
 * type and a region into an order configuration, applies it through the payments interactor, and
 * reports results on three LiveData streams that the UI observes. For COMMON orders it signals
 * that cards should open. For TRK orders it fetches and applies the point config. Closing is
 * routed through a flag held by the interactor: closePayments and clear set it, and the collector
 * started at construction turns a true value into Success.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class PaymentsFlowViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences
) : ViewModel() {
    /**
     * Carries both the Success close signal and Error messages, so observers handle both on one
     * stream.
     */
    private val closePaymentsLiveData = MutableLiveData<ClosePaymentsResult>()
    private val pointConfigLiveData = MutableLiveData<LoadPointConfigResult>()
    private val openCardsLiveData = MutableLiveData<OrderType>()

    init {
        // Started at construction so that a flag set later by closePayments always reaches
        // closePaymentsLiveData.
        subscribeNeedClosePaymentsPublisher()
    }

    fun initialize(selectedPoint: Point?, orderType: OrderType, region: String) {
        selectedPoint?.let {
            val lastOrderCardNumber = paymentsPreferences.getLastOrderCardNumber()
            // With no saved card number, the configuration gets an empty string.
            val configuration = OrderConfiguration(lastOrderCardNumber ?: "", orderType, region, selectedPoint = selectedPoint)
            viewModelScope.launch {
                paymentsInteractor.applyOrderConfiguration(configuration)
                // Order types other than COMMON and TRK stop after the configuration is applied.
                when (orderType) {
                    OrderType.COMMON -> openCardsLiveData.postValue(orderType)
                    OrderType.TRK -> loadPointConfig(selectedPoint)
                    else -> {}
                }
            }
        } ?: run {
            // A null point skips the configuration entirely and only posts an error.
            closePaymentsLiveData.postValue(ClosePaymentsResult.Error("Выберите АЗС"))
        }
    }

    fun pinTimeIsOver(): Boolean {
        return paymentsPreferences.timeEnteredPinCodeIsOver()
    }

    fun onlyOneCard(): Boolean {
        // A null card list yields a null size, so the result is false; true only for exactly one
        // card.
        return paymentsInteractor.getAllCards()?.size == 1
    }

    fun loadPointConfig(selectedPoint: Point) {
        viewModelScope.launch {
            try {
                // Takes the first terminal flagged ppayTRK. Null terminals, no flagged terminal or
                // a null idCont all fall through to the elvis branch below.
                val trk = selectedPoint.terminals?.find { it.ppayTRK }
                trk?.idCont?.let {
                    pointConfigLiveData.setValue(LoadPointConfigResult.Progress)
                    val dto = paymentsInteractor.getPointConfigById(it)
                    val error = dto.error
                    if (error != null) {
                        error.description?.let { description ->
                            closePaymentsLiveData.setValue(ClosePaymentsResult.Error(description))
                        }
                    } else {
                        paymentsInteractor.applyPointConfiguration(dto)
                        pointConfigLiveData.setValue(LoadPointConfigResult.SuccessPointConfig(dto))
                    }
                    // Makes the let block non-null, so the elvis branch does not fire when
                    // error.description is null and its inner let returns null.
                    Unit
                } ?: closePaymentsLiveData.postValue(ClosePaymentsResult.Error("Для выбранной карты недоступна оплата из машины, выберите другую карту в фильтрах"))
            } catch (thr: Throwable) {
                // Any failure here, from the lookup or from the interactor, goes to the config
                // stream, not the close stream.
                pointConfigLiveData.setValue(LoadPointConfigResult.Error(thr))
            }
        }
    }

    fun observeConfigPoint(owner: LifecycleOwner, observer: Observer<LoadPointConfigResult>) {
        pointConfigLiveData.observe(owner, observer)
    }

    fun observeClosePayments(owner: LifecycleOwner, observer: Observer<ClosePaymentsResult>) {
        closePaymentsLiveData.observe(owner, observer)
    }

    fun observeOpenCards(owner: LifecycleOwner, observer: Observer<OrderType>) {
        openCardsLiveData.observe(owner, observer)
    }

    fun closePayments() {
        viewModelScope.launch {
            // Setting true makes the collector emit Success on closePaymentsLiveData.
            paymentsInteractor.applyNeedClosePayments(true)
        }
    }

    fun clear() {
        viewModelScope.launch {
            // Resets the flag to false, which the collector ignores.
            paymentsInteractor.applyNeedClosePayments(false)
        }
    }

    private fun subscribeNeedClosePaymentsPublisher() {
        viewModelScope.launch {
            paymentsInteractor.getNeedClosePaymentsPublisher().collect {
                // Only true values emit, so false from clear produces nothing.
                if (it) {
                    closePaymentsLiveData.setValue(ClosePaymentsResult.Success)
                }
            }
        }
    }

    sealed class ClosePaymentsResult {
        object Success : ClosePaymentsResult()
        class Error(val errorMessage: String) : ClosePaymentsResult()
    }

    sealed class LoadPointConfigResult {
        class SuccessPointConfig(val configPoint: PointConfigDTO) : LoadPointConfigResult()
        object Progress : LoadPointConfigResult()
        class Error(val throwable: Throwable) : LoadPointConfigResult()
    }
}
