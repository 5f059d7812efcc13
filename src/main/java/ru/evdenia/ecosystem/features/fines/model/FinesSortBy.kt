package ru.evdenia.ecosystem.features.fines.model

/**
 * Sort key paired with FinesSortOrder in FinesSorting; ATTENTION is the default key.
 */
enum class FinesSortBy {
    ATTENTION, // Внимание
    DATE, // Дата событий
    SUM, // Итоговая сумма
    BILL_DATE // Дата выставления последнего счета
}
