/*
 * Loads and publishes data for a single map point chosen by the user: the point's details, its
 * fuel services with group numbers, manager company data and payment availability. Each kind of
 * result goes to its own private LiveData, and screens subscribe through the observe methods.
 * loadPointInfo is the entry point. It fetches the point and then either starts the separate
 * company-data job for managers or posts the payment-info step for everyone else. It then builds
 * the service list. Payment availability is checked only when checkPpayAvailability is called,
 * independent of the point load.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.NetworkViewModel
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.BusinessType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.manager.data.entity.Company

class PointInfoViewModel(
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val mapPointCardUiInteractor: IMapPointCardUiInteractor,
    private val servicesInteractor: IServicesInteractor,
    private val accountInteractor: IAccountInteractor,
    private val paymentsInteractor: IPaymentsInteractor,
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
    private val locationPointsInteractor: ILocationPointsInteractor,
) : NetworkViewModel() {

    /**
     * Both jobs are cancelled at the start of every loadPointInfo call, so a load for an earlier
     * point cannot post its results after a newer selection.
     */
    private var loadSingleTapPointJob: Job? = null
    private var loadCompanyDataJob: Job? = null

    /**
     * On a successful load, observers see Progress and then Success. Non-manager accounts also get
     * SuccessPpayInfo carrying the same point object.
     */
    sealed class LoadPointInfoResult {
        object Progress : LoadPointInfoResult()
        class Success(val point: Point) : LoadPointInfoResult()
        class SuccessPpayInfo(val point: Point) : LoadPointInfoResult()
        class Error(@StringRes val messageId: Int) : LoadPointInfoResult()
    }

    /**
     * Holds the point with its fuel services after each service has had its group field set by
     * prepareServices.
     */
    sealed class LoadServicesResult {
        class Success(
            val point: Point,
            val services: List<Service>
        ) : LoadServicesResult()
        class Error(@StringRes val message: Int) : LoadServicesResult()
    }

    sealed class CompanyDataResult {
        object Progress : CompanyDataResult()
        /**
         * The two flags default to false and businessType defaults to UNKNOWN, but loadCompanyData
         * always passes all six values explicitly.
         */
        class Success(
            val point: Point,
            val hasEmployeePprPayCards: Boolean = false,
            val hasManagerPprService: Boolean = false,
            val managerPhone: String,
            val personalCards: List<Card>,
            val businessType: BusinessType = BusinessType.UNKNOWN
        ) : CompanyDataResult()

        class Error(val throwable: Throwable) : CompanyDataResult()
    }

    /**
     * The Success case carries the order type and point it was requested for, so observers can act
     * on the matching selection.
     */
    sealed class PpayAvailabilityResult {
        data object Progress : PpayAvailabilityResult()
        class Error(val throwable: Throwable) : PpayAvailabilityResult()
        class SuccessPpayAvailability(
            val orderType: OrderType,
            val availability: Boolean,
            val selectedPoint: Point
        ) : PpayAvailabilityResult()
    }

    private val selectedPointLiveData = MutableLiveData<LoadPointInfoResult>()
    private val pointServicesLiveData = MutableLiveData<LoadServicesResult>()
    private val companyDataLiveData = MutableLiveData<CompanyDataResult>()
    private val ppayAvailabilityLiveData = MutableLiveData<PpayAvailabilityResult>()

    /**
     * Both fields are overwritten on every loadPointInfo call, even when the point has no id and
     * nothing is loaded.
     */
    var currentCard: Card? = null
    var accountType: UserRole? = null

    fun observeSelectedPoint(owner: LifecycleOwner, observer: Observer<LoadPointInfoResult>) {
        selectedPointLiveData.observe(owner, observer)
    }

    fun observePointServices(owner: LifecycleOwner, observer: Observer<LoadServicesResult>) {
        pointServicesLiveData.observe(owner, observer)
    }

    fun observeCompanyData(owner: LifecycleOwner, observer: Observer<CompanyDataResult>) {
        companyDataLiveData.observe(owner, observer)
    }

    fun observePpayAvailability(owner: LifecycleOwner, observer: Observer<PpayAvailabilityResult>) {
        ppayAvailabilityLiveData.observe(owner, observer)
    }

    fun setNeedStartRoute(result: Boolean) {
        viewModelScope.launch { mapPointCardUiInteractor.applyNeedStartRoute(result) }
    }

    fun setClosePointInfo(result: Boolean) {
        viewModelScope.launch { mapPointCardUiInteractor.applyClosePointInfo(result) }
    }

    /**
     * Observers of the selected point receive null here and must handle it as 'no selection'.
     */
    fun clearSelectedPoint() {
        selectedPointLiveData.value = null
    }

    /**
     * The steps are ordered: the point is fetched first, then the role-dependent branch runs, then
     * services are resolved. A failure in fetching the point skips all later steps and posts an
     * Error instead.
     */
    fun loadPointInfo(currentPoint: Point?, card: Card?, accountType: UserRole?) {
        currentCard = card
        this.accountType = accountType
        loadSingleTapPointJob?.cancel()
        loadCompanyDataJob?.cancel()
        // If the point or its id is null, no job is launched, but the earlier jobs have already
        // been cancelled.
        currentPoint?.id?.let { pointId ->
            loadSingleTapPointJob = viewModelScope.launch {
                try {
                    selectedPointLiveData.value = LoadPointInfoResult.Progress
                    val point = locationPointsInteractor.getSinglePointById(
                        locale = "ru",
                        id = pointId
                    )
                    // The distance is taken from the caller's point, not from the fetched one.
                    point.distanceToPoint = currentPoint.distanceToPoint
                    selectedPointLiveData.value = LoadPointInfoResult.Success(point)
                    // This checks the method parameter, which holds the same value just stored in
                    // the field.
                    if (accountType == UserRole.MANAGER) {
                        loadCompanyData(null, point)
                    } else {
                        selectedPointLiveData.value = LoadPointInfoResult.SuccessPpayInfo(point)
                    }
                    // With no card number, services are shown without filters, so every group
                    // becomes 0. With a card, the card's available service filters supply the
                    // groups.
                    when (card?.cardNumber.isNullOrEmpty()) {
                        true -> pointServicesLiveData.value = LoadServicesResult.Success(
                            point,
                            prepareServices(point.fuelServices)
                        )
                        else -> {
                            try {
                                val account = accountInteractor.getCurrentAccount()
                                when (account.userRoleEnum) {
                                    // Anonymous accounts post nothing, so the services LiveData
                                    // keeps whatever value it held before.
                                    UserRole.ANONYMOUS -> {}
                                    else -> {
                                        // The !! cannot fail here, because this branch is reached
                                        // only when card?.cardNumber is non-empty, which implies
                                        // the card is non-null.
                                        val services = transactionsInteractor.loadAvailableServiceFilters(card!!.cardNumber)
                                        pointServicesLiveData.value = LoadServicesResult.Success(
                                            point,
                                            prepareServices(point.fuelServices, services)
                                        )
                                    }
                                }
                            } catch (e: Throwable) {
                                // Cancellation is rethrown so that cancelling the job for a new
                                // tap is not reported as a load error.
                                if (e is CancellationException) throw e
                                // A failure here is tracked. The selected point stays Success
                                // and the services LiveData gets an error result.
                                e.trackAppError("PointInfoViewModel:loadAvailableServiceFilters")
                                pointServicesLiveData.value =
                                    LoadServicesResult.Error(R.string.point_error_all_info_not_loaded)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Reached when fetching the point fails, or when prepareServices throws in the
                    // no-card branch. Cancellation is again passed through.
                    if (e is CancellationException) throw e
                    selectedPointLiveData.value =
                        LoadPointInfoResult.Error(R.string.point_error_all_info_not_loaded)
                }
            }
        }
    }

    /**
     * Mutates the given fuel services in place and returns that same list. Each service takes the
     * group of the first entry with a matching serviceId, or 0 if none matches. Example: fuel
     * services with ids 1 and 2, and filters holding only id 2 with group 5, give groups 0 and 5.
     */
    private fun prepareServices(
        fuelServices: List<Service>,
        services: List<Service>? = ArrayList()
    ): List<Service> {
        fuelServices.forEach { service ->
            service.group = services?.firstOrNull { it.serviceId == service.serviceId }?.group ?: 0L
        }
        return fuelServices
    }

    /**
     * Publishes Progress and then either Success with all company data or Error with the caught
     * throwable.
     */
    private fun loadCompanyData(company: Company?, point: Point) {
        // Runs outside loadSingleTapPointJob; a new tap or a new call cancels it.
        loadCompanyDataJob?.cancel()
        loadCompanyDataJob = viewModelScope.launch {
            try {
                companyDataLiveData.value = CompanyDataResult.Progress
                val cards = employeeCardsInteractor.loadCards()
                // True when at least one loaded card has isPetrolPay set.
                val hasEmployeePprPayCards = cards.count { it.isPetrolPay } > 0
                // The service is looked up by a fixed id, and its enabled flag becomes
                // hasManagerPprService.
                val ppayAvailabilityService = servicesInteractor.getService("6B9F5B30CE661896E053066914AC5029")
                val hasManagerPprService = ppayAvailabilityService.enabled
                // Falls back to an empty string when the manager's fleet or phone is missing.
                val managerPhone = accountInteractor.getManagerUser().fleet?.phone ?: ""
                // When the manager user or its businessType is missing, -1 is passed to
                // BusinessType.parse.
                val businessType = BusinessType.parse(accountInteractor.getManagerUser().user?.businessType ?: -1)
                companyDataLiveData.value = CompanyDataResult.Success(
                    point,
                    hasEmployeePprPayCards,
                    hasManagerPprService,
                    managerPhone,
                    cards,
                    businessType
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                companyDataLiveData.value = CompanyDataResult.Error(e)
            }
        }
    }

    /**
     * Each call launches its own coroutine with no stored job, so overlapping calls are not
     * cancelled and the last one to post wins.
     */
    fun checkPpayAvailability(orderType: OrderType, selectedPoint: Point) {
        viewModelScope.launch {
            try {
                ppayAvailabilityLiveData.value = PpayAvailabilityResult.Progress
                val result = paymentsInteractor.isPPayAvailable()
                // TRK orders use the selfPayment flag and COMMON orders use the barcode flag from
                // the same availability response.
                val ppayApiStatus = when (orderType) {
                    OrderType.TRK -> result.selfPayment
                    OrderType.COMMON -> result.barcode
                }
                ppayAvailabilityLiveData.value =
                    PpayAvailabilityResult.SuccessPpayAvailability(
                        orderType = orderType,
                        availability = ppayApiStatus,
                        selectedPoint = selectedPoint
                    )
            } catch (e: Throwable) {
                // The caught throwable is forwarded as is, so observers decide how to present it.
                ppayAvailabilityLiveData.value = PpayAvailabilityResult.Error(e)
            }
        }
    }
}
