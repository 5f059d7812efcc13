/*
 * Forwards each non-null RequestDetailsDto emitted by a flow into the view model's
 * createRequestResultLiveData; null emissions are dropped without touching the LiveData.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models

import kotlinx.coroutines.flow.FlowCollector
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto

internal class CreatedRequestCollector(private val model: DeliveryFuelOrderHistoryViewModel) :
    FlowCollector<RequestDetailsDto?> {

    override suspend fun emit(value: RequestDetailsDto?) {
        value?.let {
            model.createRequestResultLiveData.value = it
        }
    }
}
