/*
 * Keeps the map point card flags in StateFlows held by a singleton object, so every caller shares
 * the same state. Apply methods emit into a flow, and the publisher getters hand out read-only
 * StateFlow views of it.
 */
package ru.evdenia.mobileapp.features.home_ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal object MapPointCardUiInteractor : IMapPointCardUiInteractor {
    private val needStartRoutePublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var needStartRoute: Boolean = false
    private val needStartPayFromCarPublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val needStartPayFromBarcodePublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // TODO не ясно почему издатель вместе со значением а так же в чем разница между авто и карт оплатой
    private var needStartPayFromBarcode: Boolean = false
    // TODO разобраться с состоянием
    private val closePointInfoPublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)


    override suspend fun getNeedStartRoutePublisher(): SharedFlow<Boolean> = needStartRoutePublisher.asStateFlow()
    /**
     * The plain field is written before the emit, so a collector reacting to the emission reads
     * the same value through getNeedStartRoute.
     */
    override suspend fun applyNeedStartRoute(result: Boolean) {
        needStartRoute = result
        // A StateFlow ignores a value equal to its current one, so applying true twice in a row
        // gives collectors a single change.
        needStartRoutePublisher.emit(result)
    }

    override fun getNeedStartRoute(): Boolean = needStartRoute
    override suspend fun getNeedStartPayFromCarPublisher(): SharedFlow<Boolean> = needStartPayFromCarPublisher.asStateFlow()
    override suspend fun applyNeedStartPayFromCar(result: Boolean) {
        needStartPayFromCarPublisher.emit(result)
    }

    override fun getNeedStartPayFromCar(): Boolean {
        // Pay from car has no separate field, so its current value is read straight from the flow.
        return  needStartPayFromCarPublisher.asStateFlow().value
    }

    override suspend fun getNeedStartPayFromBarcodePublisher(): SharedFlow<Boolean> = needStartPayFromBarcodePublisher.asStateFlow()
    override suspend fun applyNeedStartPayFromBarcode(result: Boolean) {
        // Barcode follows the start route pattern: the field is set first, then the flow.
        needStartPayFromBarcode = result
        needStartPayFromBarcodePublisher.emit(result)
    }

    override fun getNeedStartPayFromBarcode(): Boolean = needStartPayFromBarcode
    override suspend fun getNeedClosePointInfoPublisher(): SharedFlow<Boolean> = closePointInfoPublisher.asStateFlow()
    override suspend fun applyClosePointInfo(result: Boolean) {
        closePointInfoPublisher.emit(result)
    }
}
