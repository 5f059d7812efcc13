/*
 * Amount unit choices; the constructor value is not stored as a property.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

enum class TypeAmount(value: Int) {
    LITRES(0),
    RUBBLES(1)
}
