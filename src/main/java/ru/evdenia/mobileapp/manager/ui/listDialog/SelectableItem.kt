/*
 * Base for list items carrying a nullable selection flag, false by default, which
 * ListDialog.create sets.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog

open class SelectableItem(
    var isSelected: Boolean? = false
) {
}
