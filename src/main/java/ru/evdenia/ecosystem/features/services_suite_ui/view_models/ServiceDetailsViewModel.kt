/*
 * Loads a service's details by combining a CMS record and an API response for the current account,
 * and publishes them to the screen as LiveData. It also submits connection, repair and CASCO
 * requests, reporting their outcome on two more LiveData streams. The result of a connection
 * request is stored in SharedPreferences under keys built from the user name and service id.
 * getServiceStatusRequest reads those keys only after fetchServiceDetailsInformation has published
 * Success. A fetch with isConnect set removes the stored entries again.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.view_models

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite.model.dto.DetailServiceDto
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceDetailsDto
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.ecosystem.features.services_suite.model.dto.mapTo
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.cms.model.response.mapTo
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.objects.DegreeOfTrust
import ru.evdenia.mobileapp.manager.objects.UserData

class ServiceDetailsViewModel(
    private val serviceInformationInteractor: IServicesInformationInteractor,
    private val accountsInteractor: IAccountInteractor,
    private val requestsInteractor: IRequestEcoSystemInteractor,
    private val sharedPreferences: SharedPreferences,
    private val cmsInteractor: ICmsInteractor
) : ViewModel() {

    /**
     * The details screen moves through these states: Progress from the start, then Success or
     * Error once a fetch ends.
     */
    sealed class ServiceDetailsResult {
        object Progress : ServiceDetailsResult()

        /**
         * Holds both the CMS-mapped description and the API-derived details. userIsVerified can be
         * true only for a manager account.
         */
        data class Success(
            val detailService: DetailServiceDto,
            val mockDetailService: ServiceDetailsDto,
            val userName: String,
            val userRole: UserRole,
            val userIsVerified: Boolean
        ) : ServiceDetailsResult()

        data class Error(val throwable: Throwable) : ServiceDetailsResult()
    }

    companion object {
        /**
         * Suffix for the stored "was sent" flag. The full key is userName + serviceId + suffix, so
         * user "ann" and service "42" give "ann42REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND".
         */
        private const val REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND = "REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND"
        /**
         * Suffix for the stored request id, joined to userName and serviceId in the same way as
         * the flag key.
         */
        private const val REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID = "REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID"
    }

    /**
     * Seeded with Progress, so an observer attached before any fetch first receives Progress.
     */
    private val serviceMutableLiveData: MutableLiveData<ServiceDetailsResult> =
        MutableLiveData(ServiceDetailsResult.Progress)

    /**
     * Shared by connectionServiceRequest and connectionRepairServiceRequest. Success posts
     * StatusRequest(true, id), and failure posts StatusRequest.EMPTY.
     */
    private val statusRequestLiveData = MutableLiveData<StatusRequest>()
    private val cascoRequestLiveData = MutableLiveData<CreatedRequestResponse>()

    /**
     * The calls run one after another, in a single coroutine on the main dispatcher. If any step
     * throws, Error is posted and the stored request status is left in place.
     */
    fun fetchServiceDetailsInformation(serviceId: String, isConnect: Boolean) {
        viewModelScope.launch {
            try {
                val account = accountsInteractor.getCurrentAccount()
                val cmsDetailsService = cmsInteractor.getServiceById(serviceId, account.userRoleEnum.mapTo())
                val detailsService = cmsDetailsService.mapTo()
                val apiResponse = serviceInformationInteractor.getServiceDetails(
                    account.userRoleEnum, serviceId, isConnect
                )
                val detailsMockService = ServiceDetailsDto.mapFrom(apiResponse)
                serviceMutableLiveData.value = ServiceDetailsResult.Success(
                    detailsService,
                    detailsMockService,
                    account.accountName,
                    account.userRoleEnum,
                    account.userRoleEnum.let { userRole ->
                        // Only managers have a verification level to check
                        if (userRole == UserRole.MANAGER) {
                            // The manager profile is loaded only for managers, and a null profile
                            // counts as unverified.
                            isVerifiedUser(accountsInteractor.getManagerUser().user)
                        } else {
                            false
                        }
                    }
                )
                // The stored status is cleared only after Success has been posted, and only when
                // the fetch is for connecting.
                if (isConnect) {
                    clearServiceStatusRequest(serviceId, account.accountName)
                }
            } catch (e: Throwable) {
                debug(e)
                serviceMutableLiveData.value = ServiceDetailsResult.Error(e)
            }
        }
    }

    /**
     * Verified means the user's degreeOfTrust is at least DegreeOfTrust.MIDDLE.value. A value
     * equal to it passes.
     */
    private fun isVerifiedUser(user: UserData?): Boolean {
        if (user == null) return false
        return user.degreeOfTrust >= DegreeOfTrust.MIDDLE.value
    }

    /**
     * Nothing is persisted here. The observer receives the request id and can store it through
     * saveServiceStatusRequest.
     */
    fun connectionServiceRequest(serviceName: String) {
        viewModelScope.launch {
            try {
                val account = accountsInteractor.getCurrentAccount()
                val responseRequest = requestsInteractor.createServiceConnectionRequest(serviceName, account)
                statusRequestLiveData.value = StatusRequest(true, responseRequest.newRequest.id)
            } catch (e: Throwable) {
                debug(e)
                statusRequestLiveData.value = StatusRequest.EMPTY
            }
        }
    }

    /**
     * Works like connectionServiceRequest, but builds the request from the repair contact details.
     */
    fun connectionRepairServiceRequest(requestContactsDto: RepairRequestContactsDto) {
        viewModelScope.launch {
            try {
                val account = accountsInteractor.getCurrentAccount()
                val responseRequest = requestsInteractor.createRepairConnectionRequest(requestContactsDto, account)
                statusRequestLiveData.value = StatusRequest(true, responseRequest.newRequest.id)
            } catch (e: Throwable) {
                debug(e)
                statusRequestLiveData.value = StatusRequest.EMPTY
            }
        }
    }

    /**
     * On success the created request is posted to cascoRequestLiveData, not to the
     * connection-status stream.
     */
    fun sendCascoServiceRequest(serviceName: String) {
        viewModelScope.launch {
            try {
                val account = accountsInteractor.getCurrentAccount()
                val responseRequest = requestsInteractor.createCascoRequest(serviceName, account)
                cascoRequestLiveData.value = responseRequest
            } catch (e: Throwable) {
                debug(e)
                statusRequestLiveData.value = StatusRequest.EMPTY
            }
        }
    }

    /**
     * Both entries go into a single editor. apply() writes to disk asynchronously, and the block
     * runs on the IO dispatcher.
     */
    fun saveServiceStatusRequest(serviceId: String, userName: String, statusRequest: StatusRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            sharedPreferences
                .edit()
                .putBoolean(
                    "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND}", statusRequest.wasSend
                )
                .putString(
                    "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID}", statusRequest.requestId
                )
                .apply()
        }
    }

    /**
     * Removes exactly the two keys that saveServiceStatusRequest writes for this user and service.
     */
    private fun clearServiceStatusRequest(serviceId: String, userName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            sharedPreferences
                .edit()
                .remove(
                    "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND}"
                )
                .remove(
                    "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID}"
                )
                .apply()
        }
    }

    /**
     * Reads SharedPreferences on the caller's thread. It returns EMPTY until the details LiveData
     * holds Success. Missing keys read as false and "".
     */
    fun getServiceStatusRequest(serviceId: String, userName: String): StatusRequest {
        return if (serviceMutableLiveData.value is ServiceDetailsResult.Success) {
            val wasSendRequest = sharedPreferences.getBoolean(
                "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_WAS_SEND}", false
            )
            val requestId = sharedPreferences.getString(
                "${userName}${serviceId}${REQUEST_FOR_CONNECTION_SERVICE_REQUEST_ID}", ""
            ).toString()
            return StatusRequest(wasSendRequest, requestId)
        } else StatusRequest.EMPTY
    }

    /**
     * The three observe methods register the observer under the owner's lifecycle, so delivery
     * stops when that lifecycle is destroyed.
     */
    fun observeServiceLiveData(owner: LifecycleOwner, observer: Observer<ServiceDetailsResult>) {
        serviceMutableLiveData.observe(owner, observer)
    }

    fun observeWasSendRequestForConnectionLiveData(owner: LifecycleOwner, observer: Observer<StatusRequest>) {
        statusRequestLiveData.observe(owner, observer)
    }

    fun observeCascoRequestLiveData(owner: LifecycleOwner, observer: Observer<CreatedRequestResponse>) {
        cascoRequestLiveData.observe(owner, observer)
    }
}
