/*
 * Passes each debounced page request from the view model's search flow straight to loadCarList,
 * which starts the load.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import kotlinx.coroutines.flow.FlowCollector

internal class SearchFlowCollector(
    private val model: OsagoCarListViewModel
) : FlowCollector<OsagoCarListViewModel.LoadingParams> {

    override suspend fun emit(value: OsagoCarListViewModel.LoadingParams) {
        model.loadCarList(value)
    }

}
