/*
 * Keeps the latest map settings in a live data field that the UI observes, fed by a flow that the
 * settings interactor publishes. Collection starts in the constructor, so values flow in as soon
 * as the view model exists and stop when it is cleared. The active-orders flag does not go through
 * the live data: it is read and written directly on the interactor.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.MapSettings

class MapViewModel(private val mapSettingsUiInteractor: IMapSettingsUiInteractor,
                   private val mapPointCardUiInteractor: IMapPointCardUiInteractor) : ViewModel() {

    internal val mapSettingsLiveData = MutableLiveData<MapSettings>()

    init {
        subscribeToMapSettingsPublisher()
    }

    private fun subscribeToMapSettingsPublisher() {
        // viewModelScope runs on the main dispatcher, which lets the collector assign
        // LiveData.value directly, and the scope is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Forwards every published settings value to the live data
            mapSettingsUiInteractor.getSettingsPublisher().collect(object : FlowCollector<MapSettings> {
                override suspend fun emit(value: MapSettings) {
                    mapSettingsLiveData.value = value
                }
            })
        }
    }

    fun observeMapSettings(owner: LifecycleOwner, observer: Observer<MapSettings>) {
        mapSettingsLiveData.observe(owner, observer)
    }

    /**
     * Reads the flag synchronously from the interactor, not from mapSettingsLiveData.
     */
    fun checkNeedShowActiveOrders(): Boolean {
        return mapSettingsUiInteractor.getNeedShowActiveOrders()
    }

    fun setNeedShowActiveOrders(needShow: Boolean) {
        return mapSettingsUiInteractor.setNeedShowActiveOrders(needShow)
    }
}
