/*
 * Plain pair of a header flag and its text, not an adapter item.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

internal class HeaderItem(val isHeader: Boolean, val headerText: String)
