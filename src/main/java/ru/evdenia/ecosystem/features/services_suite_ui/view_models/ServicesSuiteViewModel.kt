/*
 * Loads the services available to the current account's role and exposes them as a Progress,
 * Success or Error state, along with the role itself and the IDs of connected services. It also
 * applies car wash or tire service filters to the location search. Construction starts the load
 * right away. fetchServices reads the account first, then asks for services by role, and for
 * managers only it then loads the connected service IDs. The UI observes the state through
 * observeServiceLiveData and userRoleLiveData, and asks isServicesConnected synchronously once the
 * data is in.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.view_models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceDto
import ru.evdenia.ecosystem.features.services_suite.model.dto.mapTo
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.utils.debug

class ServicesSuiteViewModel : ViewModel {

    constructor(
        servicesInformationInteractor: IServicesInformationInteractor,
        servicesInteractor: IServicesInteractor,
        accountsInteractor: IAccountInteractor,
        locationPointsFilterInteractor: ILocationPointsFilterInteractor
    ) : super() {
        this.servicesInformationInteractor = servicesInformationInteractor
        this.servicesInteractor = servicesInteractor
        this.accountsInteractor = accountsInteractor
        this.locationPointsFilterInteractor = locationPointsFilterInteractor
        // The interactors are assigned before this call because the launched coroutine reads them,
        // and with viewModelScope it may begin running before the constructor returns.
        fetchServices()
    }

    private val accountsInteractor: IAccountInteractor
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor
    private val servicesInformationInteractor: IServicesInformationInteractor
    private val servicesInteractor: IServicesInteractor
    /**
     * Starts as Progress so an observer sees a loading state until the first fetch completes or
     * fails.
     */
    private val servicesMutableLiveData: MutableLiveData<ServicesResult> =
        MutableLiveData(ServicesResult.Progress)
    /**
     * The empty default keeps isServicesConnected false for non-managers and before loading
     * finishes.
     */
    private val connectedServicesMutableLiveData: MutableLiveData<List<String>> =
        MutableLiveData(emptyList())
    private val userRoleMutableLiveData: MutableLiveData<UserRole> = MutableLiveData()
    val userRoleLiveData: LiveData<UserRole>
        get() = userRoleMutableLiveData

    /**
     * Failures here are only logged, and no LiveData reports them to the UI.
     */
    fun applyCarWashFilters() {
        viewModelScope.launch {
            try {
                val searchPointFilter: SearchPointFilter = SearchPointFilter.Builder()
                    .setCarWash(true)
                    .build()
                locationPointsFilterInteractor.applyFilter(searchPointFilter)
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    /**
     * Works like applyCarWashFilters but enables the tire service flag instead.
     */
    fun applyTiresFilters() {
        viewModelScope.launch {
            try {
                val searchPointFilter: SearchPointFilter = SearchPointFilter.Builder()
                    .setTireService(true)
                    .build()
                locationPointsFilterInteractor.applyFilter(searchPointFilter)
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    /**
     * Only this method exposes the services state, so callers can observe it but cannot set it.
     */
    fun observeServiceLiveData(owner: LifecycleOwner, observer: Observer<ServicesResult>) {
        servicesMutableLiveData.observe(owner, observer)
    }

    fun fetchServices() {
        viewModelScope.launch {
            try {
                userRoleMutableLiveData.value = accountsInteractor.getCurrentAccount().userRoleEnum
                // The fallback applies only if the account's role came back null. In that case,
                // services are requested as EMPLOYEE_BY_PHONE and the manager branch below is
                // skipped.
                val userRoleEnum: UserRole = userRoleMutableLiveData.value ?: (UserRole.EMPLOYEE_BY_PHONE)
                servicesMutableLiveData.value = ServicesResult.Success(
                    servicesInformationInteractor.getServices(userRoleEnum).mapTo()
                )
                // Connected services are only loaded for managers
                if (userRoleMutableLiveData.value == UserRole.MANAGER) {
                    connectedServicesMutableLiveData.value = servicesInteractor.getConnectedServiceId()
                }
            } catch (e: Throwable) {
                // An error from the connected-services call lands here too, so it replaces an
                // already published Success with Error.
                debug(e)
                servicesMutableLiveData.value = ServicesResult.Error(e)
            }
        }
    }

    /**
     * Reads the current value without waiting, so a manager gets false for every ID until the
     * connected list has loaded.
     */
    fun isServicesConnected(serviceId: String): Boolean {
        return connectedServicesMutableLiveData.value != null && connectedServicesMutableLiveData.value!!.contains(
            serviceId
        )
    }

    /**
     * These are the three states the services LiveData can hold. Progress is a single shared
     * object, while Error and Success carry data.
     */
    sealed class ServicesResult {
        class Error(throwable: Throwable) : ServicesResult() {
            val throwable: Throwable

            init {
                this.throwable = throwable
            }
        }

        object Progress : ServicesResult()
        /**
         * Holds the list already mapped from the interactor result, and exposes it read-only
         * through getServices.
         */
        class Success(services: List<ServiceDto>) : ServicesResult() {
            private val services: List<ServiceDto>
            fun getServices(): List<ServiceDto> {
                return services
            }

            init {
                this.services = services
            }
        }
    }
}
