/*
 * Drives the OSAGO registration screen: it loads the current account once, fetches insurance
 * offers for a car and registers a chosen offer. Each request runs in viewModelScope, first
 * posting Progress and then Success or Failed to its own LiveData. The screen subscribes through
 * the observe methods with its lifecycle owner. Registration reads the account loaded at startup
 * to fill the email in its Success result.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.events.OsagoInfoChangeEvent
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.utils.debug

class OsagoRegistrationViewModel(
    private val accountInteractor: IAccountInteractor,
    private val osagoInsuranceInteractor: IOsagoInsuranceInteractor,
) : ViewModel() {

    /**
     * Filled only by the init block; it stays empty if loading the account throws.
     */
    private val accountLiveData = MutableLiveData<Account>()
    private val registrationLiveData =
        MutableLiveData<RegistrationRequestResult>()

    private val offersLiveData =
        MutableLiveData<OffersRequestResult>()

    /**
     * Progress, Failed or Success states posted for one registration attempt; Success carries the
     * new request id and the account name used as the email.
     */
    sealed class RegistrationRequestResult {

        object Progress : RegistrationRequestResult()

        class Failed(
            val throwable: Throwable,
        ) : RegistrationRequestResult()

        class Success(
            val requestId: String,
            val email: String,
        ) : RegistrationRequestResult()
    }

    init {
        viewModelScope.launch {
            try {
                // Assigning value is allowed here because viewModelScope dispatches on the main
                // thread.
                accountLiveData.value = accountInteractor.getCurrentAccount()
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    fun createRegistrationRequest(
        offerId: String,
        carPropertiesId: String,
    ) {
        viewModelScope.launch {
            try {
                registrationLiveData.value = RegistrationRequestResult.Progress
                // Read before the network call, so it is null if the account has not loaded yet or
                // failed to load, and the email then becomes "".
                val account = accountLiveData.value
                val requestId =
                    osagoInsuranceInteractor.createRegistrationRequest(offerId)

                // Runs only after the request id exists, linking that id to the car properties for
                // other listeners.
                osagoInsuranceInteractor.notifyOsagoInfoChanged(
                    OsagoInfoChangeEvent(
                        requestId,
                        carPropertiesId,
                    )
                )

                registrationLiveData.value =
                    RegistrationRequestResult.Success(
                        requestId, account?.accountName.orEmpty()
                    )
            } catch (e: Throwable) {
                // An exception from either the creation or the notification call ends up here.
                registrationLiveData.value =
                    RegistrationRequestResult.Failed(e)
            }
        }
    }

    sealed class OffersRequestResult {
        object Progress : OffersRequestResult()
        class Failed(val throwable: Throwable) : OffersRequestResult()
        class Success(val responseData: OsagoOfferResponse) :
            OffersRequestResult()
    }

    fun createOsagoOffersRequest(
        carId: String,
        osagoData: SearchOfferRequest,
    ) {
        viewModelScope.launch {
            try {
                // Posted first so observers can show loading until the result replaces it.
                offersLiveData.value = OffersRequestResult.Progress
                val response =
                    osagoInsuranceInteractor.createOffersRequest(carId, osagoData)
                offersLiveData.value =
                    OffersRequestResult.Success(response)
            } catch (e: Throwable) {
                offersLiveData.value = OffersRequestResult.Failed(e)
            }
        }
    }

    fun observeOfferRegistration(
        owner: LifecycleOwner,
        observer: Observer<RegistrationRequestResult>,
    ) {
        // LiveData hands a new observer the latest value, so a re-subscribing screen sees the last
        // result again.
        registrationLiveData.observe(owner, observer)
    }

    fun observeCurrentAccount(owner: LifecycleOwner, observer: Observer<Account>) {
        accountLiveData.observe(owner, observer)
    }

    fun observeOffersRequest(
        owner: LifecycleOwner,
        observer: Observer<OffersRequestResult>,
    ) {
        offersLiveData.observe(owner, observer)
    }
}
