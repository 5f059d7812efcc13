/*
 * Keeps two process-wide boolean signals that callers set through the apply methods and observe
 * through read-only views from the get methods. Both start as false. Because StateFlow skips a
 * value equal to the current one, sending the same value twice in a row reaches collectors only
 * once. A new collector at once receives the latest value.
 */
package ru.evdenia.mobileapp.features.home_ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal object MapUiInteractor : IMapUiInteractor {
    private val needSetDefaultMapStatePublisher = MutableStateFlow(false)
    private val needDiscardFiltersPublisher = MutableStateFlow(false)

    /**
     * The returned StateFlow cannot be cast back to emit, so only applyNeedSetDefaultMapState
     * changes this signal.
     */
    override suspend fun getNeedSetDefaultMapStatePublisher(): SharedFlow<Boolean> {
        return needSetDefaultMapStatePublisher.asStateFlow()
    }

    override suspend fun applyNeedSetDefaultMapState(result: Boolean) {
        needSetDefaultMapStatePublisher.emit(result)
    }

    override suspend fun getNeedDiscardFiltersPublisher(): SharedFlow<Boolean> {
        return needDiscardFiltersPublisher.asStateFlow()
    }

    override suspend fun applyNeedDiscardFiltersState(result: Boolean) {
        needDiscardFiltersPublisher.emit(result)
    }
}
