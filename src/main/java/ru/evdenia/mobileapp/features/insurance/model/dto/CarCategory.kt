/*
 * Enumerates four plain category constants, A through D, with no attached data.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

enum class CarCategory {
    A, B, C, D
}
