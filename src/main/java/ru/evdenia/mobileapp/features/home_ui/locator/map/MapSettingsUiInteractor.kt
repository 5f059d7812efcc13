/*
 * Keeps map settings in memory and mirrors each applied value into a StateFlow, so collectors and
 * direct getters see the same settings. The active-orders flag is a plain field with no stream.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.map

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MapSettingsUiInteractor: IMapSettingsUiInteractor {

    private var needShowActiveOrders: Boolean = true

    private var currentMapSettings: MapSettings = MapSettings(
        isTrafficModeEnabled = false,
        showScaleButtons = false
    )

    /**
     * Seeded with the defaults, so a new collector gets the current settings at once. Emitting a
     * value equal to the current one does not notify collectors.
     */
    private val mapSettingsPublisher = MutableStateFlow(currentMapSettings)

    override suspend fun getSettingsPublisher(): SharedFlow<MapSettings> {
        return mapSettingsPublisher.asStateFlow()
    }

    override suspend fun applySettings(mapSettings: MapSettings) {
        currentMapSettings = mapSettings
        mapSettingsPublisher.emit(mapSettings)
    }

    override fun getCurrentMapSettings(): MapSettings {
        return currentMapSettings
    }

    override fun setNeedShowActiveOrders(needShow: Boolean) {
        needShowActiveOrders = needShow
    }

    override fun getNeedShowActiveOrders(): Boolean {
        return needShowActiveOrders
    }


}
