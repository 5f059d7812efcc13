/*
 * A selectable sort option pairing a SortBy with a SortOrder, which toString renders as a
 * query-string fragment.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

import ru.evdenia.mobileapp.manager.ui.listDialog.SelectableItem

class SortItem : SelectableItem {

    /**
     * Left unset by the one-argument constructor; reading it, or calling toString, before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sortBy: SortBy

    lateinit var sortOrder: SortOrder

    constructor(isSelected: Boolean?) : super(isSelected)

    constructor(sortBy: SortBy, sortOrder: SortOrder, isSelected: Boolean? = false) : this(isSelected) {
        this.sortBy = sortBy
        this.sortOrder = sortOrder
        this.isSelected = isSelected
    }

    override fun toString(): String {
        return "sortBy=${sortBy.forRequest}&sortOrder=${sortOrder.forRequest}"
    }
}
