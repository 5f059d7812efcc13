/*
 * Holds the editable receiver address for a card order and writes it back to the order interactor.
 * At creation it copies city, post code and street from the interactor's prepared form data. It
 * then keeps the city in step with every city the geo interactor publishes. The screen pushes
 * edits through the update methods and observes one ViewState, and a full-length post code starts
 * a lookup of its description.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor

class EnterCardReceiverAddressViewModel(
    private val cardsOrderInteractor: ICardsOrderInteractor,
    private val geoObjectsInteractor: IGeoObjectsInteractor,
) : ViewModel() {

    companion object {
        /**
         * Exact length that starts a description lookup: "12345" loads nothing, while "123456"
         * starts one.
         */
        const val POST_CODE_LENGTH = 6
    }

    data class ViewState(
        val cityName: String,
        val cityId: String,
        val postCode: String,
        val streetName: String,
        val postCodeDescription: String?
    )

    /**
     * Holds the latest lookup so the next one can cancel it, which stops an older, slower reply
     * from overwriting a newer description.
     */
    private var loadPostCodeDescriptionJob: Job? = null

    private val viewState = MutableLiveData(
        ViewState(
            cityName = "",
            cityId = "",
            postCode = "",
            streetName = "",
            postCodeDescription = null
        )
    )

    init {
        // Only the four address fields come from the prepared form data, and postCodeDescription
        // keeps its current value.
        viewModelScope.launch {
            viewState.update {
                val cardsOrderFormData = cardsOrderInteractor.preparedCardOrderFormDataPublisher.value
                it.copy(
                    cityName = cardsOrderFormData.cityName,
                    cityId = cardsOrderFormData.cityId,
                    postCode = cardsOrderFormData.postCode,
                    streetName = cardsOrderFormData.streetName
                )
            }
        }
        subscribeToSearchCity()
    }

    private fun subscribeToSearchCity() {
        viewModelScope.launch {
            // Collects for the ViewModel's lifetime, and each selected city replaces both name and
            // id together, whereas updateCityName changes only the name.
            geoObjectsInteractor.selectCityPublisher.collect {
                viewState.update { state ->
                    state.copy(cityName = it.name, cityId = it.id)
                }
            }
        }
    }

    fun applyCardsReceiverAddress(
        postCode: String,
        cityName: String,
        streetName: String
    ) {
        viewModelScope.launch {
            val cardsOrderFormData = cardsOrderInteractor.preparedCardOrderFormDataPublisher.value

            cardsOrderInteractor.applyPreparedFormData(
                cardsOrderFormData.copy(
                    postCode = postCode,
                    cityId = viewState.value?.cityId.orEmpty(),
                    cityName = cityName,
                    streetName = streetName
                )
            )
        }
    }

    fun updatePostCode(postCode: String) {
        viewState.update { it.copy(postCode = postCode) }
        if (postCode.length == POST_CODE_LENGTH) {
            loadPostCodeDescription(postCode)
        }
    }

    fun updateCityName(cityName: String) {
        viewState.update { it.copy(cityName = cityName) }
    }

    fun updateStreetName(streetName: String) {
        viewState.update { it.copy(streetName = streetName) }
    }

    private fun loadPostCodeDescription(postCode: String) {
        // Cancels any lookup still running before the next one starts.
        loadPostCodeDescriptionJob?.cancel()

        loadPostCodeDescriptionJob = viewModelScope.launch {
            try {
                val postCodeDescription = geoObjectsInteractor.getPostCodeDescription(postCode)
                viewState.update { it.copy(postCodeDescription = postCodeDescription) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any failure clears the description
                viewState.update { it.copy(postCodeDescription = "") }
            }
        }
    }

    /**
     * Delivery follows the owner's lifecycle, and a new observer receives the current state at
     * once.
     */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

}
