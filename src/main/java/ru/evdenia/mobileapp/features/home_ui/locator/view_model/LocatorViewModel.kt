/*
 * Drives a map locator screen. It loads the current account, builds the first point filter for
 * that role and applies it, then collects the filter publisher so that each emitted filter becomes
 * a FilterData snapshot and a fresh point search. The public apply and change methods all follow
 * the same pattern: copy preparedFilterPublisher.value through newBuilder, alter some fields and
 * hand the result to applyFilter. Active orders come into activeOrdersLiveData from three routes:
 * the payments publisher, the role check and the direct getActiveOrders call. Views observe the
 * results through the observe methods.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.utils.debug

/**
 * All LiveData here is written by assigning value, so every writer must run on the main thread, as
 * viewModelScope coroutines do by default.
 */
class LocatorViewModel(
    private val locationPointsInteractor: ILocationPointsInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val geoObjectsInteractor: IGeoObjectsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor,
    private val locatorPreferences: ILocatorPreferences,
) : ViewModel() {

    /**
     * Holds the latest point search so that a newer filter cancels it, and only the newest
     * filter's result reaches the observers.
     */
    private var searchLocationPointsJob: Job? = null
    /**
     * Emits Progress before each load, then either Success with the points or Failed with the
     * error.
     */
    private val searchLocationPointsLiveData =
        MutableLiveData<SearchLocationPointsResult>()

    /**
     * Stays null until the filter collector emits for the first time, and getCurrentFilterData
     * returns null until then.
     */
    private val currentFilterLiveData = MutableLiveData<FilterData>()

    /**
     * Relays each place emitted by geoObjectsInteractor.selectPlacePublisher.
     */
    private val searchPlaceLiveData = SingleEventLiveData<SearchPlaceData>()
    private val activeOrdersLiveData = MutableLiveData<ActiveOrderOnMap>()

    /**
     * Set to null for managers and filled from the card interactor for every other role in
     * loadLocatorData, then copied into each FilterData.
     */
    private var cardList: List<Card>? = null
    /**
     * Filled only for MANAGER and null for every other role.
     */
    private var availableProductNetworkFilters: List<ProductNetworkFilterData>? = null

    /**
     * Only the account lookup suspends here. Each helper starts its own coroutine, so the
     * subscriptions and the active-order check do not wait for locator data to load. The filter
     * subscription itself starts only at the end of loadLocatorData's coroutine.
     */
    init {
        viewModelScope.launch {
            val currentUser = accountInteractor.getCurrentAccount()
            loadLocatorData(currentUser)
            subscribeToSearchPlace()
            subscribeToActiveOrdersPublisher()
            checkActiveOrders(currentUser.userRoleEnum)
        }
    }

    /**
     * Publishes a synchronous snapshot from the payments interactor. It bypasses the publisher
     * collected in subscribeToActiveOrdersPublisher.
     */
    fun getActiveOrders() {
        val activeOrdersOnMap = ActiveOrderOnMap(activePaymentsInteractor.getActiveOrders())
        activeOrdersLiveData.value = activeOrdersOnMap
    }

    /**
     * EMPLOYEE_BY_PHONE and MANAGER users get their card numbers passed to initialize. Any other
     * role clears the orders and publishes an empty list. Any error is tracked, and an empty list
     * is shown so the map never keeps orders that may be stale.
     */
    private fun checkActiveOrders(currentUserRole: UserRole) {
        viewModelScope.launch {
            try {
                if (
                    setOf(
                        UserRole.EMPLOYEE_BY_PHONE, UserRole.MANAGER
                    ).contains(currentUserRole)
                ) {
                    employeeCardsInteractor.loadCards(false)
                        .map { it.cardNumber }
                        .let { activePaymentsInteractor.initialize(it) }
                } else {
                    activePaymentsInteractor.cleanActiveOrders()
                    activeOrdersLiveData.value = ActiveOrderOnMap(emptyList())
                }
            } catch (error: Throwable) {
                error.trackAppError("LocatorViewModel: checkActiveOrders")
                activeOrdersLiveData.value = ActiveOrderOnMap(emptyList())
            }
        }
    }

    fun getCurrentFilterData(): FilterData? {
        return currentFilterLiveData.value
    }

    /**
     * Collects for the whole life of viewModelScope and forwards each place unchanged.
     */
    private fun subscribeToSearchPlace() {
        viewModelScope.launch {
            geoObjectsInteractor.selectPlacePublisher
                .collect { searchPlaceLiveData.value = it }
        }
    }

    /**
     * Wraps every emitted order list in ActiveOrderOnMap.
     */
    private fun subscribeToActiveOrdersPublisher() {
        viewModelScope.launch {
            activePaymentsInteractor.getActiveOrdersPublisher()
                .collect { activeOrdersLiveData.value = ActiveOrderOnMap(it) }
        }
    }

    /**
     * If any step throws before subscribeToCurrentFilterChanges, the error becomes Failed and the
     * filter collector is never started. Later filter changes then trigger no point loads.
     */
    private fun loadLocatorData(currentAccount: Account) {
        viewModelScope.launch {
            try {
                searchLocationPointsLiveData.value = SearchLocationPointsResult.Progress
                availableProductNetworkFilters = when (currentAccount.userRoleEnum) {
                    UserRole.MANAGER -> locationPointsFilterInteractor.loadAvailableProductNetworkFilters()
                    else -> null
                }

                // Starting from the current prepared filter keeps the settings it already has and
                // only changes the fields set below.
                val filterBuilder = locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                when (currentAccount.userRoleEnum) {
                    // Managers see disabled points and have no card list. Every other role hides
                    // disabled points and works with its own cards.
                    UserRole.MANAGER -> {
                        cardList = null
                        filterBuilder.setShowDisabledPoints(true)
                    }
                    else -> {
                        cardList = employeeCardsInteractor.loadCards(false)
                        // A card already in the prepared filter is kept. Otherwise the saved
                        // number is looked up. For example, with cards A and B and a saved number
                        // for B, B is picked. With a saved number matching neither, A is picked.
                        // With no cards at all, the card is null.
                        if (locationPointsFilterInteractor.preparedFilterPublisher.value.currentCard == null) {
                            val cardId = locatorPreferences.lastCardNumber
                            filterBuilder.setCurrentCard(
                                cardList?.firstOrNull { it.cardNumber == cardId }
                                        ?: cardList?.firstOrNull()
                            )
                        }
                        filterBuilder.setShowDisabledPoints(false)
                    }
                }

                val newFilter = filterBuilder.build()
                // The initial filter is applied before the collector starts, so the first emission
                // already reflects the role-specific settings.
                locationPointsFilterInteractor.applyFilter(newFilter)
                subscribeToCurrentFilterChanges(currentAccount)
            } catch (error: Throwable) {
                searchLocationPointsLiveData.value = SearchLocationPointsResult.Failed(error)
            }
        }
    }

    /**
     * A null card or a null card number leaves the stored preference unchanged.
     */
    fun setLastCardNumber(card: Card?) {
        card?.cardNumber?.let {
            locatorPreferences.lastCardNumber = it
        }
    }

    /**
     * A null card is passed through as is, which sets the filter to have no current card.
     */
    fun changeCurrentCard(card: Card?) {
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .setCurrentCard(card)
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * This also forces disabled points to be shown, whatever their earlier setting.
     */
    fun changeCurrentProductNetworkFilter(productNetworkFilter: ProductNetworkFilterData?) {
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .setShowDisabledPoints(true)
                .setProductNetworkFilter(productNetworkFilter)
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * The account returned on the next line is not used. The role comes from the currentAccount
     * parameter, and cardList and availableProductNetworkFilters are read at each emission.
     * prepareFilter runs before collection begins.
     */
    private fun subscribeToCurrentFilterChanges(currentAccount: Account) {
        viewModelScope.launch {
            accountInteractor.getCurrentAccount()
            locationPointsFilterInteractor.prepareFilter()
            locationPointsFilterInteractor.filterPublisher.collect { newFilter ->
                currentFilterLiveData.value =
                    FilterData(
                        currentFilter = newFilter,
                        userRole = currentAccount.userRoleEnum,
                        currentProductNetworkFilter = newFilter.productNetworkFilter,
                        productNetworkFilters = availableProductNetworkFilters,
                        cardList = cardList,
                        currentCard = newFilter.currentCard
                    )
                // Every emitted filter starts a new search, even one equal to the previous filter.
                loadLocationPoints(newFilter)
            }
        }
    }

    private fun loadLocationPoints(filter: SearchPointFilter) {
        // Cancelling first means a slow earlier request cannot overwrite the result for a newer
        // filter.
        searchLocationPointsJob?.cancel()
        searchLocationPointsJob = viewModelScope.launch {
            searchLocationPointsLiveData.value = SearchLocationPointsResult.Progress
            try {
                val locationPoints: List<Point> =
                    locationPointsInteractor.loadLocationPoints(filter)
                searchLocationPointsLiveData.value =
                    SearchLocationPointsResult.Success(locationPoints)
            } catch (error: Throwable) {
                debug(error)
                // On the JVM, coroutine cancellation throws this exception type. Skipping it keeps
                // a job that was replaced or cancelled from showing Failed over the newer search's
                // progress.
                if (error !is CancellationException) {
                    searchLocationPointsLiveData.value =
                        SearchLocationPointsResult.Failed(error)
                }
            }
        }
    }

    /**
     * The observe methods tie each LiveData to the owner's lifecycle, so observers receive values
     * only while that lifecycle is active.
     */
    fun observeLocationPoints(
        owner: LifecycleOwner,
        observer: Observer<SearchLocationPointsResult>
    ) {
        searchLocationPointsLiveData.observe(owner, observer)
    }

    fun observeSearchFilter(owner: LifecycleOwner, observer: Observer<FilterData>) {
        currentFilterLiveData.observe(owner, observer)
    }

    fun observeSelectedPlace(
        owner: LifecycleOwner,
        observer: Observer<SearchPlaceData>
    ) {
        searchPlaceLiveData.observe(owner, observer)
    }

    fun observeActiveOrders(owner: LifecycleOwner, observer: Observer<ActiveOrderOnMap>) {
        activeOrdersLiveData.observe(owner, observer)
    }

    /**
     * Changes only the barcode payment flag and leaves the other options as they are.
     */
    fun applyBarCodeFilter(checked: Boolean) {
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .setBarCodePay(checked)
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * Unchecking the car wash category also resets its services, abilities, working-now flag and
     * gate height. Otherwise those sub-filters would stay active while hidden.
     */
    fun applyCarWashFilter(checked: Boolean){
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .apply {
                    setCarWash(checked)
                    if (!checked) {
                        setCarWashServiceFilterIds(emptyList())
                        setCarWashAbilityFilterIds(emptyList())
                        setIsWorkingNow(false)
                        setMinGateHeightId(null)
                    }
                }
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * Unchecking the station category also clears the selected fuel ids.
     */
    fun applyAzsGazStationFilterFilter(checked: Boolean){
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .apply {
                    setAzsGazStation(checked)
                    if (!checked) {
                        setFuelFilterIds(emptyList())
                    }
                }
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * Sets only the PprCarPay flag, while applyPprPayFilter sets it together with the barcode
     * flag.
     */
    fun applyPprCarFilter(checked: Boolean){
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .setPprCarPay(checked)
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * Unchecking tire service clears all three vehicle types and seasonal storage along with it.
     */
    fun applyTireFilter(checked: Boolean){
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .apply {
                    setTireService(checked)
                    if (!checked) {
                        setTireTypeTruck(false)
                        setTireTypePassengerCar(false)
                        setTireTypeSpecialEquipment(false)
                        setTireServiceSeasonStorage(false)
                    }
                }
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * Both payment flags get the same value. For example, passing true enables car payment and
     * barcode payment together.
     */
    fun applyPprPayFilter(checked: Boolean) {
        viewModelScope.launch {
            locationPointsFilterInteractor.preparedFilterPublisher.value
                .newBuilder()
                .setPprCarPay(checked)
                .setBarCodePay(checked)
                .build()
                .apply { locationPointsFilterInteractor.applyFilter(this) }
        }
    }

    /**
     * A snapshot built for every emitted filter. The current product network filter and the
     * current card are taken from that filter, and the option lists are taken from the ViewModel's
     * fields.
     */
    data class FilterData(
        val currentFilter: SearchPointFilter,
        val userRole: UserRole,
        val currentProductNetworkFilter: ProductNetworkFilterData?,
        val productNetworkFilters: List<ProductNetworkFilterData>?,
        val cardList: List<Card>?,
        val currentCard: Card?
    )

    /**
     * A load produces Progress followed by one Success or one Failed, unless it is cancelled
     * first, in which case it ends at Progress.
     */
    sealed class SearchLocationPointsResult {

        class Success(val locationPoints: List<Point>) : SearchLocationPointsResult()

        class Failed(val throwable: Throwable) : SearchLocationPointsResult()

        object Progress : SearchLocationPointsResult()
    }

    sealed class LoadUserCardsResult {

        /**
         * Requires a non-null current card alongside the list.
         */
        class Success(
            val cardList: List<Card>,
            val currentCard: Card,
        ) : LoadUserCardsResult()

        object Progress : LoadUserCardsResult()

        class Error(val throwable: Throwable) : LoadUserCardsResult()
    }

    /**
     * Wraps the order list so the list can be published as a LiveData value.
     */
    data class ActiveOrderOnMap(val activeOrderList: List<OrderNew>)
}
