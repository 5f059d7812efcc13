/*
 * Holds the state of a fuel delivery order form and submits the order. Six update methods each
 * replace one field of an immutable OrderData by copying it through the update helper, and
 * clearOrderData resets all six to null. sendRequest works separately: it takes the order as plain
 * strings plus the current account, sends it through the delivery fuel interactor, and reports
 * Progress, then Success or Error, on a second LiveData. Both LiveData objects live as long as the
 * view model, so an observer attached later gets the latest value.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.AboutCarDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.ContactDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.DateAndTimeOrderDeliveryDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.DeliveryAddressDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.TypeAndVolumeFuelDto
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor

class DeliveryFuelCreateOrderViewModel(
    private val deliveryFuelInteractor: IDeliveryFuelInteractor,
    private val requestsInteractor: IRequestsInteractor,
    private val accountsInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Each submission publishes Progress and then one of Success or Error, because the try/catch
     * in sendRequest covers every path after Progress is set.
     */
    sealed class CreatedOrderState {
        data class Success(val response: CreatedRequestResponse) : CreatedOrderState()
        data class Error(val throwable: Throwable) : CreatedOrderState()
        data object Progress : CreatedOrderState()
    }

    /**
     * Every field defaults to null, so OrderData() is an empty form, and the fields can be filled
     * in any order.
     */
    data class OrderData(
        val deliveryAddress: DeliveryAddressDto? = null,
        val typeAndVolumeFuel: TypeAndVolumeFuelDto? = null,
        val deliveryDate: DateAndTimeOrderDeliveryDto? = null,
        val contact: ContactDto? = null,
        val aboutCar: AboutCarDto? = null,
        val orderComment: String? = null,
    )

    /**
     * Starts with an empty OrderData rather than no value, so the first observer receives an
     * object with all fields null.
     */
    private val orderDataMutableLiveData = MutableLiveData(OrderData())
    /**
     * Has no initial value, so observers receive nothing until the first call to sendRequest.
     */
    private val createdOrderState = MutableLiveData<CreatedOrderState>()

    fun sendRequest(
        deliveryAddress: String,
        typeAndVolumeFuel: String,
        deliveryDate: String,
        contact: String,
        aboutCar: String,
        orderComment: String,
    ) {
        /**
         * The coroutine runs in viewModelScope, on the main dispatcher that LiveData.setValue
         * requires, and is cancelled when the view model is cleared.
         */
        viewModelScope.launch {
            createdOrderState.value = CreatedOrderState.Progress
            // Any failure before the server has created the order ends in the error state
            try {
                // The strings are passed through unchanged and come from the caller, so the
                // OrderData held above is not read when sending.
                val response = deliveryFuelInteractor.sendRequestToOrderFuel(
                    deliveryAddress,
                    typeAndVolumeFuel,
                    deliveryDate,
                    contact,
                    aboutCar,
                    orderComment,
                    accountsInteractor.getCurrentAccount(),
                )
                // Success is published once the server has created the order; a failure while
                // applying the created request locally does not replace it with Error.
                createdOrderState.value = CreatedOrderState.Success(response)
                runCatching { requestsInteractor.applyCreatedRequest(response.newRequest) }
            } catch (error: Throwable) {
                createdOrderState.value = CreatedOrderState.Error(error)
            }
        }
    }

    fun clearOrderData() {
        // Sets all six fields to null, which gives the same content as a fresh OrderData().
        orderDataMutableLiveData.update {
            it.copy(
                deliveryAddress = null,
                typeAndVolumeFuel = null,
                deliveryDate = null,
                contact = null,
                aboutCar = null,
                orderComment = null,
            )
        }
    }

    /**
     * Each update method changes only its own field and keeps the other five; calling it twice
     * keeps the later value.
     */
    fun updateDeliveryAddress(deliveryAddress: DeliveryAddressDto) {
        orderDataMutableLiveData.update {
            it.copy(deliveryAddress = deliveryAddress)
        }
    }

    fun updateTypeAndVolume(typeAndVolumeFuel: TypeAndVolumeFuelDto) {
        orderDataMutableLiveData.update {
            it.copy(typeAndVolumeFuel = typeAndVolumeFuel)
        }
    }

    fun updateDeliveryDate(deliveryDate: DateAndTimeOrderDeliveryDto) {
        orderDataMutableLiveData.update {
            it.copy(deliveryDate = deliveryDate)
        }
    }

    fun updateContact(contact: ContactDto) {
        orderDataMutableLiveData.update {
            it.copy(contact = contact)
        }
    }

    fun updateAboutCar(aboutCar: AboutCarDto) {
        orderDataMutableLiveData.update {
            it.copy(aboutCar = aboutCar)
        }
    }

    /**
     * An empty string is stored as is, which differs from the null that clearOrderData sets.
     */
    fun updateOrderComment(orderComment: String) {
        orderDataMutableLiveData.update {
            it.copy(orderComment = orderComment)
        }
    }

    /**
     * The observer is tied to the owner's lifecycle, so it stops receiving values once that owner
     * is destroyed.
     */
    fun observeOrderData(owner: LifecycleOwner, observer: Observer<OrderData>) {
        orderDataMutableLiveData.observe(owner, observer)
    }

    fun observeCreatedOrderState(
        owner: LifecycleOwner,
        observer: Observer<CreatedOrderState>,
    ) {
        // Because the last state is kept, an observer attached after a submission finished
        // receives that Success or Error again.
        createdOrderState.observe(owner, observer)
    }
}
