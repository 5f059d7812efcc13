/*
 * Defines the card list sort options, each pairing a display label with the sortBy and sortOrder
 * query pairs it stands for. A caller picks one subclass instance, shows its typeName and turns it
 * into a query map with getQueryParams().
 */
package ru.evdenia.mobileapp.features.cards.model

/**
 * Subclasses are plain classes without their own equals, so two instances of the same option
 * compare unequal; check the type, not the instance.
 */
sealed class CardsSortingType(
    val typeName: String,
    val sortByPair: Pair<String, String>,
    val sortOrderPair: Pair<String, String>
) {

    class OldFirstSorting : CardsSortingType(
        typeName = "Сначала старые",
        sortByPair = Pair("sortBy", "DATE"),
        sortOrderPair = Pair("sortOrder", "ASC")
    )

    class NewFirstSorting : CardsSortingType(
        typeName = "Сначала новые",
        sortByPair = Pair("sortBy", "DATE"),
        sortOrderPair = Pair("sortOrder", "DESC")
    )

    class ActiveFirstSorting : CardsSortingType(
        typeName = "Сначала активные",
        sortByPair = Pair("sortBy", "STATE"),
        sortOrderPair = Pair("sortOrder", "ASC")
    )

    class InactiveFirstSorting : CardsSortingType(
        typeName = "Сначала неактивные",
        sortByPair = Pair("sortBy", "STATE"),
        sortOrderPair = Pair("sortOrder", "DESC")
    )

    class CardNumberIncrease : CardsSortingType(
        typeName = "Номер по возрастанию",
        sortByPair = Pair("sortBy", "CARD_NUMBER"),
        sortOrderPair = Pair("sortOrder", "ASC")
    )

    class CardNumberDecrease : CardsSortingType(
        typeName = "Номер по убыванию",
        sortByPair = Pair("sortBy", "CARD_NUMBER"),
        sortOrderPair = Pair("sortOrder", "DESC")
    )

    class NewTransactionsFirst : CardsSortingType(
        typeName = "Новые транзакции",
        sortByPair = Pair("sortBy", "LAST_TRANSACTION"),
        sortOrderPair = Pair("sortOrder", "DESC")
    )

    class OldTransactionsFirst : CardsSortingType(
        typeName = "Старые транзакции",
        sortByPair = Pair("sortBy", "LAST_TRANSACTION"),
        sortOrderPair = Pair("sortOrder", "ASC")
    )

    /**
     * Every option uses the same two keys, so the map always has exactly two entries, e.g.
     * NewFirstSorting gives sortBy=DATE and sortOrder=DESC.
     */
    fun getQueryParams() = mapOf(
        sortByPair,
        sortOrderPair
    )
}
