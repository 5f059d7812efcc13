package ru.evdenia.mobileapp.features.insurance_ui.view_model

import kotlinx.coroutines.flow.FlowCollector

import ru.evdenia.mobileapp.features.insurance.model.events.OsagoInfoChangeEvent

internal class InfoChangeCollector(
    private val model: OsagoCarListViewModel
) : FlowCollector<OsagoInfoChangeEvent> {
    override suspend fun emit(value: OsagoInfoChangeEvent) {
        // Reload from the start, covering at least as many items as were already loaded
        val offset = if (model.lastLoadingParams.offset == 0L) {
            model.lastLoadingParams.limit
        } else model.lastLoadingParams.offset + model.lastLoadingParams.limit

        // For example, offset 0 reloads with its current limit, and offset 40 with limit 20 reloads
        // items 0 to 59 in one request.
        model.lastLoadingParams = model.lastLoadingParams.copy(
            offset = 0,
            limit = offset
        )
        // This skips the debounce and passes the event on in the Success result.
        model.loadCarList(model.lastLoadingParams, value)
    }

}
