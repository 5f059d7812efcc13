/*
 * Selectable filter entry with a fixed display name, a changeable id and a selection flag.
 */
package ru.evdenia.mobileapp.manager.ui.mapFilters

interface FilteredItem {
    val itemName: String
    var itemId: String
    var itemSelected: Boolean
}
