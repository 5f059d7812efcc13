/*
 * Contract for getting a stream of network filter data for the map filters screen.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.filters

import kotlinx.coroutines.flow.Flow

internal interface IPosNetworkFilterUiInteractor {

    suspend fun getPosNetworkFiltersDto(): Flow<PosNetworkFilterUiInteractor.PosNetworkFilterDto>
}
