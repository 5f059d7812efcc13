/*
 * Keeps the chosen main, fuel and hybrid filter items, each defaulting to a new empty list so no
 * field starts null.
 */
package ru.evdenia.mobileapp.driver.data.entity

import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem

data class SelectedPointsFilters(
    var selectedMainFilter: List<FilteredItem> = ArrayList(),
    var selectedFuelsFilter: List<FilteredItem> = ArrayList(),
    var selectedHybridsFilter: List<FilteredItem> = ArrayList()
)
