/*
 * Gives the fines feature its data access by forwarding each request to IFinesApi inside
 * errorFactory.executeSuspend. It also converts the domain arguments into the API's form: the
 * offense date bounds are passed under the API's own parameter names, and the enum-like states
 * become their numeric codes. No state is kept between calls, so the methods can be called in any
 * order.
 */
package ru.evdenia.ecosystem.features.fines.repository

import ru.evdenia.ecosystem.features.fines.data_source.remote.IFinesApi
import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FineWebState
import ru.evdenia.ecosystem.features.fines.model.FinesListResponse
import ru.evdenia.ecosystem.features.fines.model.FinesResponse
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory

internal class FinesRepository(
    private val finesApi: IFinesApi,
    private val errorFactory: ICommonErrorFactory
): IFinesRepository {
    override suspend fun getFines(
        dateFrom: String,
        dateTo: String,
        dateOffenseFrom: String,
        dateOffenseTo: String,
        lastBillDate: String,
        limit: Long,
        offset: Long,
        sortBy: String,
        sortOrder: String,
        q: String,
        payBillAmountMax: Long?,
        payBillAmountMin: Long?,
        fineState: List<FineWebState>
    ): FinesListResponse {
        return errorFactory.executeSuspend {
            // The fine states are joined into one comma-separated string of their numberState
            // codes; for example, states with codes 1 and 3 give "1,3", and an empty list gives
            // "".
            finesApi.getFines(
                dateFrom = dateFrom,
                dateTo = dateTo,
                offenseStartDate = dateOffenseFrom,
                offenseEndDate = dateOffenseTo,
                lastBillDate = lastBillDate,
                limit = limit,
                offset = offset,
                sortBy = sortBy,
                sortOrder = sortOrder,
                q = q,
                payBillAmountMax = payBillAmountMax,
                payBillAmountMin = payBillAmountMin,
                fineStateId = fineState.joinToString(",") { it.numberState.toString() }
            )
        }
    }

    /**
     * Returns whatever the API gives for this fine id, run through the same error factory as the
     * other calls.
     */
    override suspend fun getFinePhotos(idFine: String): List<String> =
        errorFactory.executeSuspend { finesApi.getFinePhotos(idFine) }

    override suspend fun setAutoPayStateToFine(
        idFine: String,
        autoPayState: FineAutoPayState
    ): FinesResponse = errorFactory.executeSuspend {
        // Only the numeric code of the auto-pay state is sent to the API, not the state object
        // itself.
        finesApi.setAutoPayStateToFine(idFine, autoPayState.numberState)
    }

}
