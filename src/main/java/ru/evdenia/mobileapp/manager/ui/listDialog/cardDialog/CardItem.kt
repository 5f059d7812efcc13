/*
 * Describes one card-type row: its name, count and icon for display, plus the entityName and
 * countEntityStringId that the adapter passes back on selection; selection state goes to
 * SelectableItem.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.cardDialog

import ru.evdenia.mobileapp.manager.ui.listDialog.SelectableItem

class CardItem(
    val name: String,
    val entityName: String,
    val cardTypeDrawable: Int,
    val cardCount: Int,
    val countEntityStringId: Int,
    isSelected: Boolean? = null
) : SelectableItem(isSelected) {
    companion object {
        const val ARCHIVE = "ARCHIVE"
        const val POSTPONED = "POSTPONED"
        const val MAIN = "MAIN"
    }
}
