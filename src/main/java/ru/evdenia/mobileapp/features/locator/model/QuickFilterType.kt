/*
 * Closed set of quick filter kinds; each is a singleton object, so a when over QuickFilterType can
 * be exhaustive without an else branch.
 */
package ru.evdenia.mobileapp.features.locator.model

sealed class QuickFilterType {
    object PprPay: QuickFilterType()
    object PprCarPay: QuickFilterType()
    object BarCodePay: QuickFilterType()
    object AzsGazStation: QuickFilterType()
    object CarWash: QuickFilterType()
    object Tire: QuickFilterType()
}
