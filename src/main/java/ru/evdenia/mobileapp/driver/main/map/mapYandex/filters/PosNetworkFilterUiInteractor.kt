/*
 * Keeps one network filter for the whole process. The first collector that finds it unset fetches
 * the network list and stores it for all later collectors. The returned flow mirrors the state
 * flow, so it does not complete on its own.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

import ru.evdenia.mobileapp.manager.data.entity.PosNetwork
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult
import ru.evdenia.mobileapp.manager.domain.main.MainManagerInteractor

internal object PosNetworkFilterUiInteractor : IPosNetworkFilterUiInteractor {

    /**
     * Null means nothing has been loaded yet. Nothing here sets it back to null.
     */
    private val posNetworkFilterPublisher = MutableStateFlow<PosNetworkFilterDto?>(null)

    override suspend fun getPosNetworkFiltersDto(): Flow<PosNetworkFilterDto> {
        return flow {
            posNetworkFilterPublisher.collect {
                if (it != null) {
                    // A state flow ignores a value equal to its current one, so this re-emit does
                    // not start a new round.
                    posNetworkFilterPublisher.emit(it)
                    emit(it)
                } else {
                    // No filter published yet: load the network list and publish it
                    val firstDto = PosNetworkFilterDto(getNetworkList())
                    posNetworkFilterPublisher.emit(firstDto)
                    emit(firstDto)
                }
            }
        }
    }

    private suspend fun getNetworkList(): MutableList<PosNetwork> {
        return when (val result = MainManagerInteractor.getNetworkList()) {
            is ResponseResult.Success -> {
                result.data.toMutableList()
            }
            else -> {
                // A failed or other non-success result gives an empty list, which is then stored
                // and shared just like a real one.
                mutableListOf()
            }
        }
    }

    data class PosNetworkFilterDto(
        val posNetworkList: MutableList<PosNetwork>
    )
}
