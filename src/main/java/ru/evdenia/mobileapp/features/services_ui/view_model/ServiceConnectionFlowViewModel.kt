/*
 * Loads a service's details and the connection status of one fixed insurance service, and creates
 * connection pre-requests. Each result is published as Progress, Success or Error on its own
 * single-event LiveData. Each public load or create method launches a coroutine in viewModelScope
 * and sets Progress first. It then replaces Progress with Success or Error once the interactor
 * calls finish. The insurance path also keeps a per-account request status in SharedPreferences:
 * it reads the status while the service is not connected and removes it once the service is
 * connected. Screens subscribe through the observe methods with their lifecycle owner.
 */
package ru.evdenia.mobileapp.features.services_ui.view_model

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

class ServiceConnectionFlowViewModel(private val servicesInteractor: IServicesInteractor,
                                     private val accountInteractor: IAccountInteractor,
                                     private val sharedPreferences: SharedPreferences) : ViewModel() {

    /**
     * Result of loadServiceInfo; canConnectService is true only when the manager user's fleet
     * exists and is master.
     */
    sealed class ServiceInfoResult {
        object Progress : ServiceInfoResult()
        class Success(val serviceInfo: ServiceInfo, val canConnectService: Boolean) : ServiceInfoResult()
        class Error(val throwable: Throwable) : ServiceInfoResult()
    }

    sealed class CreateServiceConnectionResult {
        object Progress : CreateServiceConnectionResult()
        class Success(val serviceInfo: ServiceInfo) : CreateServiceConnectionResult()
        class Error(val throwable: Throwable) : CreateServiceConnectionResult()
    }

    /**
     * Result of loadInsuranceServiceInfo; isEnabled tells whether the insurance service is already
     * connected, in which case statusRequest is StatusRequest.EMPTY.
     */
    sealed class InsuranceServiceInfoResult {
        object Progress : InsuranceServiceInfoResult()
        class Success(val statusRequest: StatusRequest,
                      val canConnectService: Boolean,
                      val isEnabled: Boolean) : InsuranceServiceInfoResult()

        class Error(val throwable: Throwable) : InsuranceServiceInfoResult()
    }

    /**
     * Besides loadServiceInfo, this stream also receives Progress and Error from
     * loadInsuranceServiceInfo.
     */
    private val serviceInfoLiveData = SingleEventLiveData<ServiceInfoResult>()

    private val createServiceConnectionLiveData = SingleEventLiveData<CreateServiceConnectionResult>()

    private val insuranceServiceStatusLiveData = SingleEventLiveData<InsuranceServiceInfoResult>()

    /**
     * Reads the manager user before the service; if either call throws, the Error result carries
     * that throwable and no Success is sent.
     */
    fun loadServiceInfo(serviceId: String) {
        viewModelScope.launch {
            try {
                serviceInfoLiveData.value = ServiceInfoResult.Progress
                val managerUser = accountInteractor.getManagerUser()
                val serviceInfo = servicesInteractor.getService(serviceId)
                // A null fleet counts as not allowed: fleet = null gives false, while a fleet with
                // isMaster = true gives true.
                val canConnectService = managerUser.fleet?.isMaster ?: false
                serviceInfoLiveData.value = ServiceInfoResult.Success(serviceInfo, canConnectService)
            } catch (error: Throwable) {
                serviceInfoLiveData.value = ServiceInfoResult.Error(error)
            }
        }
    }

    /***
     * Загружает статус подключения сервиса Страхование.
     * Если сервис уже подключён, локально сохранённый статус заявки очищается
     * и возвращается [StatusRequest.EMPTY], иначе берётся сохранённый статус заявки.
     */
    fun loadInsuranceServiceInfo() {
        viewModelScope.launch {
            try {
                // Progress and any Error of this flow go to serviceInfoLiveData, while Success
                // goes to insuranceServiceStatusLiveData, so a screen must observe both streams to
                // see the whole flow.
                serviceInfoLiveData.value = ServiceInfoResult.Progress
                //Получаем информацию о текущем аккаунте
                val currentAccount = accountInteractor.getCurrentAccount()
                // The account name prefixes the preference keys, keeping saved request status
                // separate for each account.
                val accountName = currentAccount.accountName
                val managerUser = accountInteractor.getManagerUser()
                val connectedInsuranceServiceId = servicesInteractor.getConnectedServiceId()
                // Enabled when the value returned for connected services contains the fixed
                // insurance id.
                val isEnabled = connectedInsuranceServiceId.contains("D098F3BC89FEE267E053024A14ACA851")
                val statusRequest =
                        if (isEnabled) {
                            // Once connected, the stored request status is no longer needed;
                            // removal runs in a separate IO coroutine, so EMPTY is returned
                            // without waiting for it.
                            clearServiceStatusRequest("D098F3BC89FEE267E053024A14ACA851", accountName)
                            StatusRequest.EMPTY
                        } else {
                            getServiceStatusRequest("D098F3BC89FEE267E053024A14ACA851", accountName)
                        }
                val canConnectService = managerUser.fleet?.isMaster ?: false
                insuranceServiceStatusLiveData.value = InsuranceServiceInfoResult.Success(statusRequest,
                        canConnectService,
                        isEnabled)
            } catch (error: Throwable) {
                serviceInfoLiveData.value = ServiceInfoResult.Error(error)
            }
        }
    }

    /**
     * Sends a connection pre-request for the given action; the returned ServiceInfo goes in
     * Success, any throwable in Error.
     */
    fun createServiceConnectionRequest(serviceId: String, connectAction: ConnectAction) {
        viewModelScope.launch {
            try {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Progress
                val serviceInfo = servicesInteractor.createServiceConnectionPreRequest(serviceId, connectAction)
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Success(serviceInfo)
            } catch (error: Throwable) {
                createServiceConnectionLiveData.value = CreateServiceConnectionResult.Error(error)
            }
        }
    }


    /**
     * Читает из настроек сохранённый статус заявки на подключение сервиса
     * (отправлены ли файлы и идентификатор заявки) для указанного пользователя.
     */
    private fun getServiceStatusRequest(serviceId: String, userName: String): StatusRequest {
        // Keys join account name, service id and suffix without separators, e.g. "acc" and "S1"
        // give "accS1REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND_FILES"; missing keys give wasSend
        // false and an empty request id.
        return StatusRequest(wasSend = sharedPreferences.getBoolean("$userName$serviceId${REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_WAS_SEND_FILES}",
                false),
                requestId = sharedPreferences.getString("$userName$serviceId${REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_REQUEST_ID}",
                        "").toString(),
                serviceId = serviceId)
    }

    private fun clearServiceStatusRequest(serviceId: String, userName: String) {
        // Both keys are removed in one editor and written with apply, which persists to disk
        // asynchronously.
        viewModelScope.launch(Dispatchers.IO) {
            sharedPreferences.edit().remove("$userName$serviceId${REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_WAS_SEND_FILES}").remove("$userName$serviceId${REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_REQUEST_ID}").apply()
        }
    }


    /**
     * Delivery to the observer follows the owner's lifecycle.
     */
    fun observeServiceInfo(owner: LifecycleOwner,
                           observer: Observer<ServiceInfoResult>) {
        serviceInfoLiveData.observe(owner, observer)
    }

    fun observeInsuranceServiceInfoResult(owner: LifecycleOwner,
                                          observer: Observer<InsuranceServiceInfoResult>) {
        insuranceServiceStatusLiveData.observe(owner, observer)
    }

    fun observeCreateServiceConnectionResult(viewLifecycleOwner: LifecycleOwner, observer: Observer<CreateServiceConnectionResult>) {
        createServiceConnectionLiveData.observe(viewLifecycleOwner, observer)
    }

    /**
     * Suffixes appended to account name and service id to build preference keys; changing them
     * leaves values already saved under the old keys unread and never removed.
     */
    companion object {
        const val REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_WAS_SEND_FILES =
                "REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND_FILES"

        const val REQUEST_INSURANCE_FOR_CONNECTION_SERVICE_REQUEST_ID =
                "REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID"
    }
}
