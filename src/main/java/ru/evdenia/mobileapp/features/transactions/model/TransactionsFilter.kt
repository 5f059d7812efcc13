/*
 * Holds every field of the transactions filter form as one immutable value implementing IFormData.
 * filterCount reads the selection fields to give a count of active filters, obtain hands out a
 * copy of the current state, and the companion's empty() builds the default state with every
 * selection cleared. Each change produces a new instance, since all fields are vals.
 */
package ru.evdenia.mobileapp.features.transactions.model

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.CardsSortingType
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Brands
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Cards
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Cars
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Departments
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Employees
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.OnlySuspiciousTransactions
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.Regions
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.SearchQuery
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.TransactionsDataFormat
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilterType.TransactionsTypes
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.features.utils.filter.IFormData

data class TransactionsFilter(
    val dateRange: DateRange,
    val transactionId: String?,
    val brands: Brands,
    val fuels: List<Service>?,
    val services: Services,
    val maxPrice: String?,
    val departments: Departments,
    val employees: Employees,
    val cars: Cars,
    val isOnlySuspiciousTransactions: OnlySuspiciousTransactions,
    val isOnlyVirtualCards: Boolean,
    val searchQuery: SearchQuery,
    val sortingOrder: CardsSortingType,
    val format: TransactionsDataFormat,
    val transactionsType: TransactionsTypes,
    val regionsOfService: Regions,
    val cards: Cards
): IFormData {
    /**
     * Adds one for each non-empty selection, so the date range, transaction id, max price,
     * virtual-card flag, search query, sorting and format never change the count. Example: two
     * fuels, an empty manager list with one employee service, and three cards give 3.
     */
    val filterCount: Int get() {
        var result = 0
        // A null fuels list and an empty one both count as no filter, because the == true check
        // fails on null.
        if (fuels?.isNotEmpty() == true) result++
        // Manager and employee services together count as a single filter
        if (services.managerItemList?.isNotEmpty() == true) result++
        else if (services.employeeItemList?.isNotEmpty() == true) result++

        if (isOnlySuspiciousTransactions.isSuspicious) result++
        if (departments.itemList.isNotEmpty()) result++
        if (employees.itemList.isNotEmpty()) result++
        if (cars.itemList.isNotEmpty()) result++
        if (brands.itemList.isNotEmpty()) result++
        if (regionsOfService.itemList.isNotEmpty()) result++
        if (transactionsType.itemList.isNotEmpty()) result++
        if (cards.itemList.isNotEmpty()) result++

        return result
    }

    override fun obtain(): IFormData {
        // The data-class copy is shallow, so the returned object shares the same lists and wrapper
        // objects with this one.
        return this.copy()
    }

    companion object {
        /**
         * The result always has a filterCount of 0, because every counted selection is empty and
         * the suspicious flag is false. The date range still defaults to the last 30 days.
         */
        fun empty(): TransactionsFilter {
            return TransactionsFilter(
                dateRange = DateRange.last30days(),
                transactionId = null,
                brands = Brands(emptyList()),
                fuels = emptyList(),
                services = Services(emptyList(), emptyList()),
                maxPrice = null,
                departments = Departments(emptyList()),
                employees = Employees(emptyList()),
                cars = Cars(emptyList()),
                isOnlySuspiciousTransactions = OnlySuspiciousTransactions(false),
                isOnlyVirtualCards = false,
                searchQuery = SearchQuery(""),
                sortingOrder = CardsSortingType.NewFirstSorting(),
                format = TransactionsDataFormat(),
                transactionsType = TransactionsTypes(emptyList()),
                regionsOfService = Regions(emptyList()),
                cards = Cards(emptyList())
            )
        }
    }
}
