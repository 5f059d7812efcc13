/*
 * Bundles a date range, amount range and chosen fine states, and turns the NOT_PAID choice into
 * the state list sent to the server.
 */
package ru.evdenia.ecosystem.features.fines.model

import ru.evdenia.mobileapp.features.utils.DateRange

data class FinesFilter(
    val dateRange: DateRange,
    val finesAmountRange: FinesAmountRange,
    val fineStates: List<FineWebState>
) {

    /**
     * Преобразовывает список типов штрафов к виду, удобному для отправки на сервер
     */
    fun getModifiedFineStates(): List<FineWebState> {
        var modifiedList = mutableListOf<FineWebState>()
        // NOT_PAID is dropped and six states appended, e.g. [NOT_PAID, PAID] becomes [PAID,
        // IN_PROCESS, CANCELLED, EXPIRED, AUTO_PAY, MONITORING, AUTO_PAY_CANCELLED];
        // already-chosen states may repeat.
        if (fineStates.contains(FineWebState.NOT_PAID)) {
            modifiedList =
                fineStates.filter { it != FineWebState.NOT_PAID }.toMutableList()
            modifiedList.apply {
                add(FineWebState.IN_PROCESS)
                add(FineWebState.CANCELLED)
                add(FineWebState.EXPIRED)
                add(FineWebState.AUTO_PAY)
                add(FineWebState.MONITORING)
                add(FineWebState.AUTO_PAY_CANCELLED)
            }
        } else modifiedList.addAll(fineStates)
        return modifiedList
    }

    companion object {
        /**
         * Default filter: DateRange.year(), no amount bounds, no states.
         */
        val EMPTY = FinesFilter(DateRange.year(), FinesAmountRange(null, null), listOf())
    }
}
