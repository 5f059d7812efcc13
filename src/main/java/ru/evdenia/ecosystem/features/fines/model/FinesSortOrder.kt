/*
 * Ascending or descending direction, paired with a FinesSortBy key inside FinesSorting.
 */
package ru.evdenia.ecosystem.features.fines.model

enum class FinesSortOrder {
    ASC,
    DESC
}
