/*
 * The contract for fines logic that the UI uses. It covers the published filter state, a paged
 * fetch of the fines list, a fine's photos and setting a fine's auto-pay state.
 */
package ru.evdenia.ecosystem.features.fines.interactor

import kotlinx.coroutines.flow.StateFlow

import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.ecosystem.features.fines.model.FinesResponse
import ru.evdenia.ecosystem.features.fines.model.FinesSorting
import ru.evdenia.ecosystem.features.fines_ui.model.FinesListDto

interface IFinesInteractor {

    suspend fun applyFilter(filter: FinesFilter)

    /**
     * The flow is exposed as a read-only StateFlow, although the implementation returns its
     * MutableStateFlow.
     */
    fun getFilterPublisher(): StateFlow<FinesFilter>

    /**
     * limit and offset page the list, and the filter and sorting passed here are the ones applied.
     */
    suspend fun getFines(
        lastBillDate: String = "",
        limit: Long,
        offset: Long,
        q: String,
        finesFilter: FinesFilter,
        finesSorting: FinesSorting
    ): FinesListDto

    /**
     * If no state is given, the fine is set to READY_FOR_AUTO_PAY.
     */
    suspend fun setAutoPayStateToFine(
        idFine: String,
        autoPayState: FineAutoPayState = FineAutoPayState.READY_FOR_AUTO_PAY
    ): FinesResponse

    suspend fun getFinePhotos(idFine: String): List<String>

}
