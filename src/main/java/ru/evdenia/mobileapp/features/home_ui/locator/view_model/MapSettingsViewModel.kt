/*
 * Holds the map settings, traffic mode and scale buttons, in LiveData for observers. It reads the
 * interactor's current settings when created. Each setter copies the interactor's current settings
 * with one flag changed, applies the copy in viewModelScope, and then publishes it.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.MapSettings

class MapSettingsViewModel(
    private val mapSettingsUiInteractor: IMapSettingsUiInteractor
) : ViewModel() {
    /**
     * It is private and mutable, so outside code can only watch it through observeMapSettings.
     */
    private val mapSettingsLiveData = MutableLiveData<MapSettings>()

    init {
        loadCurrentMapSettings()
    }

    private fun loadCurrentMapSettings() {
        mapSettingsLiveData.value = mapSettingsUiInteractor.getCurrentMapSettings()
    }

    fun setTrafficModeEnabled(enabled: Boolean) {
        applySettings(
            mapSettingsUiInteractor.getCurrentMapSettings()
                .copy(isTrafficModeEnabled = enabled)
        )
    }

    fun setShowScaleButtons(show: Boolean) {
        applySettings(
            mapSettingsUiInteractor.getCurrentMapSettings()
                .copy(showScaleButtons = show)
        )
    }

    private fun applySettings(mapSettings: MapSettings) {
        viewModelScope.launch {
            mapSettingsUiInteractor.applySettings(mapSettings)
            // This line runs only after the suspend applySettings call returns, so observers keep
            // the old value if that call throws.
            mapSettingsLiveData.value = mapSettings
        }
    }

    fun observeMapSettings(owner: LifecycleOwner, observer: Observer<MapSettings>) {
        mapSettingsLiveData.observe(owner, observer)
    }
}
