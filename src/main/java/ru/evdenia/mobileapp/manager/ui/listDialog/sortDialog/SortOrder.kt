/*
 * Sort direction; forRequest yields the ASC or DESC token used by SortItem.toString.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

enum class SortOrder {
    ASCENDING,
    DESCENDING;

    val forRequest: String get() {
        return when(this) {
            ASCENDING -> "ASC"
            DESCENDING -> "DESC"
        }
    }
}
