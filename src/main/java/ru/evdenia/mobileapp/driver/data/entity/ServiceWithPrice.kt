/*
 * A priced service that is both an AdditionalService and a FilteredItem, so filter screens can
 * list, select and serialize it.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

import ru.evdenia.mobileapp.manager.ui.mapFilters.FilteredItem

class ServiceWithPrice(
    var id: Int,
    name: String,
    var price: Double = 0.0,
    logoId: Int = 0
): Serializable, FilteredItem, AdditionalService(name, logoId) {
    var isSelect = false

    /**
     * The no-argument form gives id 0, an empty name, price 0.0 and logo id 0.
     */
    constructor() : this(
        id = 0,
        name = "",
        price = 0.0
    )

    /**
     * The string id goes through toInt, so non-numeric text throws; price and logo id keep their
     * defaults.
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
