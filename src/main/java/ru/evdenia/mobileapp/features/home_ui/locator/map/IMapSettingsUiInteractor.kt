/*
 * Contract for sharing map display settings as an observable stream, alongside a current-value
 * getter and a separate active-orders flag.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.map

import kotlinx.coroutines.flow.SharedFlow

interface IMapSettingsUiInteractor {

    suspend fun getSettingsPublisher(): SharedFlow<MapSettings>

    suspend fun applySettings(mapSettings: MapSettings)

    fun getCurrentMapSettings(): MapSettings

    fun setNeedShowActiveOrders(needShow: Boolean)

    fun getNeedShowActiveOrders(): Boolean
}
