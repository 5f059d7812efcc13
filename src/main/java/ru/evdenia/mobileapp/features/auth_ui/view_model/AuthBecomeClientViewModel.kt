/*
 * Drives a become-a-client flow: it submits a pre-client registration for a company, asks for
 * contact with a manager, and mirrors the company picked in the companies catalog. Each request
 * runs in viewModelScope and moves its own result holder from Progress to Success or Error. The
 * selected company is fed by a collector that init starts and that lasts as long as the ViewModel.
 * Screens read these holders through the observe methods, each bound to a lifecycle owner.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.core_ui.view_model.update

internal class AuthBecomeClientViewModel(
    private val authInteractor: IAuthInteractor,
    private val companiesCatalogInteractor: ICompaniesCatalogInteractor,
) : ViewModel() {

    private val registrationCompanyRequestLiveData = SingleEventLiveData<RegistrationCompanyRequestResult>()
    private val connectToManagerRequestLiveData = MutableLiveData<ConnectToManagerRequestResult>()
    /**
     * Holds an initial DTO until the catalog publisher first emits; being internal and mutable, it
     * can also be written from elsewhere in the module.
     */
    internal val selectedCompany = MutableLiveData(CatalogCompanyInfoDto("", "", "", "", ""))

    init {
        subscribeToSearchCompany()
    }

    fun createRegistrationRequest(
        inn: String,
        name: String,
        email: String,
        phone: String,
        companyName: String,
        companyLegalType: BusinessLegalType
    ) {
        viewModelScope.launch {
            try {
                registrationCompanyRequestLiveData.setValue(RegistrationCompanyRequestResult.Progress)
                // The interactor takes its arguments in a different order from this method's
                // parameters (legal type, company name, email, name, INN, phone), so keep that
                // order when editing either signature.
                authInteractor.createPreClientRequest(companyLegalType, companyName, email, name, inn, phone)
                // Success carries the legal type that was sent, so the observer can branch on it.
                registrationCompanyRequestLiveData.setValue(RegistrationCompanyRequestResult.Success(companyLegalType))
            } catch (th: Throwable) {
                registrationCompanyRequestLiveData.setValue(RegistrationCompanyRequestResult.Error(th))
                // After a failure, Error is set first and Pending right after, so Pending follows
                // every Error.
                registrationCompanyRequestLiveData.setValue(RegistrationCompanyRequestResult.Pending)
            }
        }
    }

    fun requestConnectionWithManager() {
        viewModelScope.launch {
            try {
                connectToManagerRequestLiveData.value = ConnectToManagerRequestResult.Progress
                authInteractor.createSalesForceLeadRequest()
                connectToManagerRequestLiveData.value = ConnectToManagerRequestResult.Success
            } catch (th: Throwable) {
                connectToManagerRequestLiveData.value = ConnectToManagerRequestResult.Error(th)
            }
        }
    }

    private fun subscribeToSearchCompany() {
        viewModelScope.launch {
            // collect suspends for as long as the publisher emits, so this coroutine stays active
            // until viewModelScope is cancelled; the update lambda ignores its input and returns
            // each emitted DTO.
            companiesCatalogInteractor.selectCompanyPublisher.collect { companyDto ->
                selectedCompany.update { companyDto }
            }
        }
    }

    fun observeRegistrationCompanyRequestResult(
        owner: LifecycleOwner,
        observer: Observer<RegistrationCompanyRequestResult>
    ) {
        registrationCompanyRequestLiveData.observe(owner, observer)
    }

    fun observeConnectToCompanyRequestResult(
        owner: LifecycleOwner,
        observer: Observer<ConnectToManagerRequestResult>
    ) {
        connectToManagerRequestLiveData.observe(owner, observer)
    }

    fun observeSelectedCompany(owner: LifecycleOwner, observer: Observer<CatalogCompanyInfoDto>) {
        selectedCompany.observe(owner, observer)
    }

    sealed class RegistrationCompanyRequestResult {
        class Success(val businessType: BusinessLegalType) : RegistrationCompanyRequestResult()
        class Error(val throwable: Throwable) : RegistrationCompanyRequestResult()
        object Progress : RegistrationCompanyRequestResult()
        object Pending : RegistrationCompanyRequestResult()
    }

    sealed class ConnectToManagerRequestResult {
        object Progress : ConnectToManagerRequestResult()
        object Success : ConnectToManagerRequestResult()
        class Error(val throwable: Throwable) : ConnectToManagerRequestResult()
    }
}
