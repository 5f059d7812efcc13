/*
 * Immutable pair of sort key and direction; data-class equality lets a chosen sorting be compared
 * with EMPTY.
 */
package ru.evdenia.ecosystem.features.fines.model

data class FinesSorting(
    val sortBy: FinesSortBy,
    val sortOrder: FinesSortOrder
) {
    companion object {
        // Сортировка по умолчанию: ATTENTION + DESC
        val EMPTY = FinesSorting(
            sortBy = FinesSortBy.ATTENTION,
            sortOrder = FinesSortOrder.DESC
        )
    }
}
