/*
 * Lets map screens observe and set two flags, one for discarding filters and one for restoring the
 * default map state.
 */
package ru.evdenia.mobileapp.features.home_ui

import kotlinx.coroutines.flow.SharedFlow

internal interface IMapUiInteractor {
    suspend fun getNeedDiscardFiltersPublisher(): SharedFlow<Boolean>
    suspend fun getNeedSetDefaultMapStatePublisher(): SharedFlow<Boolean>
    suspend fun applyNeedDiscardFiltersState(result: Boolean)
    suspend fun applyNeedSetDefaultMapState(result: Boolean)
}
