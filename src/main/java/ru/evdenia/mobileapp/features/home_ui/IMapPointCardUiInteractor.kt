/*
 * Lets map point card screens signal four flags: start route, pay from car, pay from barcode and
 * close point info. Each flag has a publisher for watching changes and an apply method that sets
 * it, and all but close point info also offer a synchronous read.
 */
package ru.evdenia.mobileapp.features.home_ui

import kotlinx.coroutines.flow.SharedFlow

interface IMapPointCardUiInteractor {
    suspend fun getNeedStartRoutePublisher(): SharedFlow<Boolean>
    suspend fun applyNeedStartRoute(result: Boolean)
    fun getNeedStartRoute(): Boolean
    suspend fun getNeedStartPayFromCarPublisher(): SharedFlow<Boolean>
    suspend fun applyNeedStartPayFromCar(result: Boolean)
    fun getNeedStartPayFromCar(): Boolean
    suspend fun getNeedStartPayFromBarcodePublisher(): SharedFlow<Boolean>
    suspend fun applyNeedStartPayFromBarcode(result: Boolean)
    fun getNeedStartPayFromBarcode(): Boolean
    suspend fun getNeedClosePointInfoPublisher(): SharedFlow<Boolean>
    suspend fun applyClosePointInfo(result: Boolean)
}
