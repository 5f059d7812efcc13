/*
 * Declares the contract for getting fines, their photos and changing a fine's auto-pay state, with
 * FinesRepository as the implementation shown here.
 */
package ru.evdenia.ecosystem.features.fines.repository

import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FineWebState
import ru.evdenia.ecosystem.features.fines.model.FinesListResponse
import ru.evdenia.ecosystem.features.fines.model.FinesResponse

interface IFinesRepository {
    /**
     * The offense date bounds default to empty strings. Kotlin gives these defaults to every
     * override, so callers going through this interface can leave them out.
     */
    suspend fun getFines(
        dateFrom: String,
        dateTo: String,
        dateOffenseFrom: String = "",
        dateOffenseTo: String = "",
        lastBillDate: String,
        limit: Long,
        offset: Long,
        sortBy: String,
        sortOrder: String,
        q: String,
        payBillAmountMax: Long?,
        payBillAmountMin: Long?,
        fineState: List<FineWebState>
    ): FinesListResponse

    suspend fun getFinePhotos(idFine: String): List<String>
    /**
     * The new state is sent for one fine, identified by idFine, and the answer comes back as a
     * FinesResponse.
     */
    suspend fun setAutoPayStateToFine(idFine: String, autoPayState: FineAutoPayState): FinesResponse
}
