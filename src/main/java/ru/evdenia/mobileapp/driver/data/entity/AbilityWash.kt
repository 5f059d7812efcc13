/*
 * Holds a wash ability with an id, a name and a selection flag, and exposes them through the
 * FilteredItem properties so a filter list can show and toggle it.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem

class AbilityWash(
    var id: Int,
    var name: String
): Serializable, FilteredItem {
    var isSelect: Boolean = false
    /**
     * The string id is parsed with toInt, so non-numeric text throws NumberFormatException.
     */
    constructor(id: String, name: String, isSelected: Boolean): this(id = id.toInt(), name = name) {
        this.id = id.toInt()
        this.name = name
        this.isSelect = isSelected
    }

    override var itemId: String
        get() = id.toString()
        set(value) {}

    override val itemName: String
        get() = name

    override var itemSelected: Boolean
        get() = isSelect
        set(value) {
            isSelect = value
        }
}
