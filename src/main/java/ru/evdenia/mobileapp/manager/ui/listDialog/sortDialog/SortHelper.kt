/*
 * Holds the preset sort options for the card, transaction and request lists. Each function builds
 * a new list of new SortItem objects on every call, so selection changes made on one returned list
 * never reach a later call. For each field, the options come in pairs, with descending before
 * ascending.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

object SortHelper {
    /**
     * No item is preselected here; every SortItem keeps the default isSelected of false.
     */
    fun getCardSort(): MutableList<SortItem> {
        return mutableListOf(
            SortItem(SortBy.DATE_CARDS, SortOrder.DESCENDING),
            SortItem(SortBy.DATE_CARDS, SortOrder.ASCENDING),
            SortItem(SortBy.STATUS, SortOrder.DESCENDING),
            SortItem(SortBy.STATUS, SortOrder.ASCENDING),
            SortItem(SortBy.LAST_TRANSACTION, SortOrder.DESCENDING),
            SortItem(SortBy.LAST_TRANSACTION, SortOrder.ASCENDING),
            SortItem(SortBy.CARD_NUMBER, SortOrder.DESCENDING),
            SortItem(SortBy.CARD_NUMBER, SortOrder.ASCENDING),
        )
    }

    /**
     * TRUE_DATE descending is preselected, so this list starts with sortBy=DATE&sortOrder=DESC as
     * its chosen query.
     */
    fun getTransactionSort(): MutableList<SortItem> {
        return mutableListOf(
            SortItem(SortBy.TRUE_DATE, SortOrder.DESCENDING, true),
            SortItem(SortBy.TRUE_DATE, SortOrder.ASCENDING),
            SortItem(SortBy.WARNING, SortOrder.DESCENDING),
            SortItem(SortBy.WARNING, SortOrder.ASCENDING),
            SortItem(SortBy.SUM, SortOrder.DESCENDING),
            SortItem(SortBy.SUM, SortOrder.ASCENDING),
            SortItem(SortBy.PRICE, SortOrder.DESCENDING),
            SortItem(SortBy.PRICE, SortOrder.ASCENDING),
            SortItem(SortBy.AMOUNT, SortOrder.DESCENDING),
            SortItem(SortBy.AMOUNT, SortOrder.ASCENDING),
        )
    }

    /**
     * DATE_UPDATING ascending is the preselected option; its request label comes from
     * getSortByDescriptionForRequests.
     */
    fun getRequestsSort(): MutableList<SortItem> {
        return mutableListOf(
            SortItem(SortBy.DATE_UPDATING, SortOrder.DESCENDING),
            SortItem(SortBy.DATE_UPDATING, SortOrder.ASCENDING, true),
            SortItem(SortBy.REQUEST_NUMBER, SortOrder.DESCENDING),
            SortItem(SortBy.REQUEST_NUMBER, SortOrder.ASCENDING),
            SortItem(SortBy.STATE, SortOrder.DESCENDING),
            SortItem(SortBy.STATE, SortOrder.ASCENDING),
            SortItem(SortBy.DATE_CREATING, SortOrder.DESCENDING),
            SortItem(SortBy.DATE_CREATING, SortOrder.ASCENDING),
        )
    }
}
