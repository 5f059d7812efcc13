/*
 * Drives the address step of individual-entrepreneur registration. It keeps the chosen address in
 * selectedAddress, which the address catalog's publisher feeds for as long as the view model
 * lives. On request, it turns that address into a post, saves it and then confirms the pre-client.
 * A separate action asks for contact with a manager. Each action reports through its own LiveData
 * as a sealed result, and screens read those results only through the observe methods, tied to a
 * LifecycleOwner.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.E2eRegistrationInfoDto
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.core_ui.view_model.update

class AuthIndividEntrepreneurAddressViewModel(
    private val authInteractor: IAuthInteractor,
    private val addressCatalogInteractor: IAddressCatalogInteractor,
) : ViewModel() {
    private val registrationEntrepreneurRequestLiveData =
        MutableLiveData<RegistrationEntrepreneurRequestResult>()
    private val connectToManagerRequestLiveData =
        MutableLiveData<ConnectToManagerRequestResult>()
    /**
     * Starts as an address whose nine fields are all empty, so the reads below fall back to empty
     * strings until the catalog publishes a choice.
     */
    internal val selectedAddress =
        MutableLiveData(AddressCatalogInfoDto("", "", "", "", "", "", "", "", ""))

    init {
        // Started at construction so that a choice made in the catalog is captured even before the
        // registration action runs.
        subscribeToSearchAddress()
    }

    fun createRegistrationRequest(
        postalCode: String = "",
        userRegistrationData: E2eRegistrationInfoDto,
    ) {
        viewModelScope.launch {
            try {
                registrationEntrepreneurRequestLiveData.value =
                    RegistrationEntrepreneurRequestResult.Progress
                // An empty postal code keeps whatever the chosen address already holds. A
                // non-empty one overrides it, and the override stays in selectedAddress, so its
                // observers see it too.
                if (postalCode.isNotEmpty()) {
                    selectedAddress.value = selectedAddress.value?.copy(postalCode = postalCode)
                }
                val addressRequestDto = AddressInfoPostDto(
                    city = (selectedAddress.value?.city
                        .orEmpty()
                        .let {
                            // The settlement is appended only when it is non-empty: city "Town"
                            // with settlement "Village" gives "Town, Village", while an empty
                            // settlement leaves just "Town".
                            if ((selectedAddress.value?.settlement
                                    ?: "").isNotEmpty()
                            ) "$it, ${selectedAddress.value?.settlement.orEmpty()}" else it
                        }),
                    street = selectedAddress.value?.addressWithoutPostalCode.orEmpty(),
                    fullAddress = selectedAddress.value?.fullStreetAddress.orEmpty(),
                    region = selectedAddress.value?.region.orEmpty(),
                    postCode = selectedAddress.value?.postalCode.orEmpty(),
                )
                // The address is saved before confirmation, so if saving throws,
                // confirmCreatePreClient is never called and the catch reports the failure.
                authInteractor.updatePreclientAddress(
                    addressRequestDto,
                )
                authInteractor.confirmCreatePreClient()
                registrationEntrepreneurRequestLiveData.value =
                    RegistrationEntrepreneurRequestResult.Success
            } catch (generalError: Throwable) {
                registrationEntrepreneurRequestLiveData.value =
                    RegistrationEntrepreneurRequestResult.Error(generalError)
                // Error reaches active observers first, then the state falls back to Pending. An
                // observer that becomes active later sees only Pending rather than a stale error.
                registrationEntrepreneurRequestLiveData.value =
                    RegistrationEntrepreneurRequestResult.Pending
            }
        }
    }

    fun requestConnectionWithManager() {
        viewModelScope.launch {
            try {
                connectToManagerRequestLiveData.value =
                    ConnectToManagerRequestResult.Progress
                authInteractor.createSalesForceLeadRequest()
                // Unlike registration, a failure here leaves Error as the last state, because
                // nothing resets it to an idle value.
                connectToManagerRequestLiveData.value =
                    ConnectToManagerRequestResult.Success
            } catch (e: Throwable) {
                connectToManagerRequestLiveData.value =
                    ConnectToManagerRequestResult.Error(e)
            }
        }
    }

    private fun subscribeToSearchAddress() {
        viewModelScope.launch {
            // Collects for the whole lifetime of viewModelScope, and each published address
            // replaces the current one as a whole.
            addressCatalogInteractor.selectAddressPublisher.collect { selectedAddressDto ->
                selectedAddress.update {
                    selectedAddressDto
                }
            }
        }
    }

    fun observeRegistrationEntrepreneurRequestResult(
        owner: LifecycleOwner,
        observer: Observer<RegistrationEntrepreneurRequestResult>,
    ) {
        registrationEntrepreneurRequestLiveData.observe(
            owner,
            observer
        )
    }

    fun observeConnectToCompanyRequestResult(
        owner: LifecycleOwner,
        observer: Observer<ConnectToManagerRequestResult>,
    ) {
        connectToManagerRequestLiveData.observe(
            owner,
            observer
        )
    }

    fun observeSelectedAddress(
        owner: LifecycleOwner,
        observer: Observer<AddressCatalogInfoDto>,
    ) {
        selectedAddress.observe(
            owner,
            observer
        )
    }

    /**
     * Progress marks a running request, Success a finished one, Error a failure, and Pending the
     * idle state set right after an error.
     */
    sealed class RegistrationEntrepreneurRequestResult {
        object Progress : RegistrationEntrepreneurRequestResult()
        object Success : RegistrationEntrepreneurRequestResult()
        object Pending : RegistrationEntrepreneurRequestResult()
        class Error(val throwable: Throwable) : RegistrationEntrepreneurRequestResult()
    }

    sealed class ConnectToManagerRequestResult {
        object Progress : ConnectToManagerRequestResult()
        object Success : ConnectToManagerRequestResult()
        class Error(val throwable: Throwable) : ConnectToManagerRequestResult()
    }
}
