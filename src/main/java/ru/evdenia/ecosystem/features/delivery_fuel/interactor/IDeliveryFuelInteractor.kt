/*
 * Contract for submitting a fuel order. aboutCar and orderComment default to "", so callers may
 * omit them, but account must then be passed by name.
 */
package ru.evdenia.ecosystem.features.delivery_fuel.interactor

import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse

interface IDeliveryFuelInteractor {

    suspend fun sendRequestToOrderFuel(
        deliveryAddress: String,
        typeAndVolumeFuel: String,
        deliveryDate: String,
        contact: String,
        aboutCar: String = "",
        orderComment: String = "",
        account: Account
    ): CreatedRequestResponse
}
