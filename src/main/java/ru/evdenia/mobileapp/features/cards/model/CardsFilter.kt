/*
 * Holds every card-list filter setting as one immutable value that serves as the filter form's
 * data. The companion empty() builds the default state. filterCount reports how many criteria
 * differ from that default. obtain() hands out a copy of the current state.
 */
package ru.evdenia.mobileapp.features.cards.model

import ru.evdenia.mobileapp.features.utils.filter.IFormData

data class CardsFilter(
    val departments: CardsFilterType.Departments,
    val employees: CardsFilterType.Employees,
    val cars: CardsFilterType.Cars,
    val status: CardsFilterType.Status,
    val services: CardsFilterType.Services,
    val isOnlyVirtualCards: Boolean,
    val isNoPhoneNumberAssigned: CardsFilterType.NoPhoneNumberAssigned,
    val isCardExpired: CardsFilterType.IsCardExpired,
    val isNoWorkingTimeSet: CardsFilterType.NoWorkingTimeSet,
    val products: CardsFilterType.Products,
    val searchQuery: CardsFilterType.SearchQuery,
    val sortingOrder: CardsSortingType,
    val cardType: CardsFilterType.ListType,
    val allCards: CardsFilterType.AllCards

) : IFormData {
    /**
     * Counts active criteria, one per field, so several selected departments still add only 1.
     * Search query, sorting order, list type and allCards are never counted. For example, two
     * departments plus an expired-card flag gives 2.
     */
    val filterCount: Int get() {
        var filterCount = 0
        if (departments.itemList.isNotEmpty()) filterCount++
        if (employees.itemList.isNotEmpty()) filterCount++
        if (cars.itemList.isNotEmpty()) filterCount++
        if (services.itemList.isNotEmpty()) filterCount++
        if (status.statusValue.id != StatusCardFilter.AllExceptReturnedStatus().id) {
            filterCount++
        }
        if (isOnlyVirtualCards) filterCount++
        if (isNoPhoneNumberAssigned.value) filterCount++
        if (isCardExpired.value) filterCount++
        if (isNoWorkingTimeSet.value) filterCount++
        if (products.itemList.isNotEmpty()) filterCount++
        return filterCount
    }

    /**
     * Data-class copy() is shallow, so the copy shares the same list and wrapper instances.
     */
    override fun obtain(): IFormData {
        return copy()
    }

    companion object {
        /**
         * Every field here is at the value that filterCount treats as inactive, so
         * empty().filterCount is 0.
         */
        fun empty() = CardsFilter(
            departments = CardsFilterType.Departments(emptyList()),
            employees = CardsFilterType.Employees(emptyList()),
            cars = CardsFilterType.Cars(emptyList()),
            status = CardsFilterType.Status(StatusCardFilter.AllExceptReturnedStatus()),
            services = CardsFilterType.Services(emptyList()),
            isOnlyVirtualCards = false,
            isNoPhoneNumberAssigned = CardsFilterType.NoPhoneNumberAssigned(false),
            isCardExpired = CardsFilterType.IsCardExpired(false),
            isNoWorkingTimeSet = CardsFilterType.NoWorkingTimeSet(false),
            products = CardsFilterType.Products(emptyList()),
            searchQuery = CardsFilterType.SearchQuery(""),
            sortingOrder = CardsSortingType.NewFirstSorting(),
            cardType = CardsFilterType.ListType(CardsListType.MAIN),
            allCards = CardsFilterType.AllCards(false),
        )
    }
}
