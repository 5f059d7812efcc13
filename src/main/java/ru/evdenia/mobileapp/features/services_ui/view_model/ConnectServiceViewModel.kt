/*
 * Runs the service-connection screen's requests and reports each one's state to the view through
 * LiveData. Each send method launches a coroutine in viewModelScope, calls an interactor and posts
 * Progress, then Success or Error, as sealed-class values that the view receives through the
 * observe methods. The insurance path does more: it reads the current account, creates a
 * connection request through the ecosystem interactor, and records the returned request id in
 * SharedPreferences under keys built from the account name and the service id.
 */
package ru.evdenia.mobileapp.features.services_ui.view_model

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

class ConnectServiceViewModel(
    private val servicesInteractor: IServicesInteractor,
    private val requestEcoSystemInteractor: IRequestEcoSystemInteractor,
    private val sharedPreferences: SharedPreferences,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Carries the state of both send methods, so one observer can follow either path.
     */
    private val createServiceConnectionLiveData = SingleEventLiveData<CreateServiceConnectionResult>()
    private val insuranceServiceConnectionLiveData = SingleEventLiveData<InsuranceServiceConnectionResult>()

    fun sendDocumentsForServiceConnection(
        serviceId: String,
        selectedFileUriList: List<Uri>
    ) {
        // viewModelScope runs on the main thread by default, which lets the code assign value
        // directly; the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Progress
                val response = servicesInteractor.sendDocumentsForServiceConnection(serviceId, selectedFileUriList)
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Success(response)
            } catch (e: Throwable) {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Error(e)
            }
        }
    }

    fun sendDocumentsForInsuranceServiceConnection(
        serviceId: String,
        serviceName: String,
        selectedFileUriList: List<Uri>
    ) {
        viewModelScope.launch {
            try {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Progress
                // The account is read first because its accountName scopes the stored keys and the
                // same account object is sent with the request.
                val user = accountInteractor.getCurrentAccount()
                val response = requestEcoSystemInteractor.createServiceConnectionRequest(
                    serviceName = serviceName,
                    account = user,
                    fileUriList = selectedFileUriList
                )
                // Runs only after the request was created, because the stored id comes from
                // response.newRequest.id. This launches its own coroutine and is not awaited, so
                // Success can be posted before the preferences write finishes.
                saveServiceStatusRequest(
                    serviceId = serviceId,
                    userName = user.accountName,
                    statusRequest = StatusRequest(
                        wasSend = true,
                        requestId = response.newRequest.id,
                        serviceId = serviceId
                    )
                )
                insuranceServiceConnectionLiveData.value = InsuranceServiceConnectionResult.Success(response)
            } catch (e: Throwable) {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Error(e)
            }
        }
    }

    /**
     * Writes two entries whose keys are userName + serviceId + suffix; for example, user "u1" and
     * service "42" give "u142REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID". Only wasSend and
     * requestId are stored, and the serviceId field of statusRequest is not written. It runs on
     * Dispatchers.IO, and apply() commits in the background without reporting success.
     */
    fun saveServiceStatusRequest(serviceId: String, userName: String, statusRequest: StatusRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // Keys are scoped per user and service
            sharedPreferences.edit()
                .putBoolean(
                    userName + serviceId + "REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND_FILES",
                    statusRequest.wasSend
                )
                .putString(
                    userName + serviceId + "REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID",
                    statusRequest.requestId
                ).apply()
        }
    }

    /**
     * Delivery follows the owner's lifecycle, so the observer gets values only while the owner is
     * active and is removed when it is destroyed.
     */
    fun observeCreateServiceConnectionResult(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<CreateServiceConnectionResult>
    ) {
        createServiceConnectionLiveData.observe(viewLifecycleOwner, observer)
    }

    fun observeInsuranceServiceConnectionResult(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<InsuranceServiceConnectionResult>
    ) {
        insuranceServiceConnectionLiveData.observe(viewLifecycleOwner, observer)
    }

    /**
     * Success wraps the ServiceInfo returned by the services interactor.
     */
    sealed class CreateServiceConnectionResult {
        object Progress : CreateServiceConnectionResult()
        class Success(val serviceInfo: ServiceInfo) : CreateServiceConnectionResult()
        class Error(val throwable: Throwable) : CreateServiceConnectionResult()
    }

    /**
     * Success wraps the created request, whose newRequest.id is also saved to preferences.
     */
    sealed class InsuranceServiceConnectionResult {
        object Progress : InsuranceServiceConnectionResult()
        class Success(val serviceInfo: CreatedRequestResponse) : InsuranceServiceConnectionResult()
        class Error(val throwable: Throwable) : InsuranceServiceConnectionResult()
    }

}
