/*
 * Plain value holding one brand filter entry: its name, numeric id and a non-null topOrder.
 */
package ru.evdenia.mobileapp.features.locator.model

data class BrandFilterData(
    val name: String,
    val id: Int,
    val topOrder: Int
)
