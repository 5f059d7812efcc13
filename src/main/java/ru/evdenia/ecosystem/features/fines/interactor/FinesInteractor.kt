/*
 * Implements IFinesInteractor by keeping the current fines filter and passing fetches on to the
 * repository. applyFilter stores a filter and emits it on a MutableStateFlow, so collectors of
 * getFilterPublisher always hold the latest value. getFines turns a filter and a sorting into the
 * repository's string and number parameters, then maps the response to a FinesListDto. The photo
 * and auto-pay calls go straight through.
 */
package ru.evdenia.ecosystem.features.fines.interactor

import android.text.format.DateFormat

import kotlinx.coroutines.flow.MutableStateFlow

import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.ecosystem.features.fines.model.FinesResponse
import ru.evdenia.ecosystem.features.fines.model.FinesSorting
import ru.evdenia.ecosystem.features.fines.repository.IFinesRepository
import ru.evdenia.ecosystem.features.fines_ui.model.FinesListDto
import ru.evdenia.ecosystem.features.fines_ui.model.mapTo

internal class FinesInteractor(
    private val finesRepository: IFinesRepository
) : IFinesInteractor {

    /**
     * Starts as FinesFilter.EMPTY, which is also the flow's initial value.
     */
    private var currentFilter = FinesFilter.EMPTY

    private val filterPublisher = MutableStateFlow(currentFilter)

    override suspend fun applyFilter(filter: FinesFilter) {
        this.currentFilter = filter
        // A StateFlow skips a value equal to its current one, so applying an equal filter again
        // does not notify collectors.
        getFilterPublisher().emit(this.currentFilter)
    }

    override fun getFilterPublisher(): MutableStateFlow<FinesFilter> = filterPublisher

    override suspend fun getFines(
        lastBillDate: String,
        limit: Long,
        offset: Long,
        q: String,
        finesFilter: FinesFilter,
        finesSorting: FinesSorting
    ): FinesListDto {
        // Uses the finesFilter argument rather than currentFilter, so the caller chooses which
        // filter applies.
        return finesRepository.getFines(
            dateFrom = DateFormat
                .format("dd.MM.yyyy", finesFilter.dateRange.dateFrom())
                .toString(),
            dateTo = DateFormat
                .format("dd.MM.yyyy", finesFilter.dateRange.dateTo())
                .toString(),
            lastBillDate = lastBillDate,
            limit = limit,
            offset = offset,
            sortBy = finesSorting.sortBy.name,
            sortOrder = finesSorting.sortOrder.name,
            q = q,
            payBillAmountMax = finesFilter.finesAmountRange.toAmount,
            payBillAmountMin = finesFilter.finesAmountRange.fromAmount,
            fineState = finesFilter.getModifiedFineStates()
        ).mapTo()
    }

    override suspend fun getFinePhotos(idFine: String): List<String> {
        return finesRepository.getFinePhotos(idFine)
    }

    override suspend fun setAutoPayStateToFine(
        idFine: String,
        autoPayState: FineAutoPayState
    ): FinesResponse {
        return finesRepository.setAutoPayStateToFine(idFine, autoPayState)
    }
}
