/*
 * Adapts the manager card repository for coroutine callers. Every repository call here is wrapped
 * in withContext on one dispatcher, so a caller on the main thread can await the result while the
 * repository's work runs on that dispatcher. Beyond delegating, the interactor holds shared state:
 * two form-data publishers, one for the card filter and one for the limits form, each given a
 * lambda that builds an empty starting value. It also owns a shared flow of card change events,
 * which only notifyCardChanged emits to in this class.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.POManager
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.TransType
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

/**
 * The dispatcher defaults to Dispatchers.IO but is a constructor parameter, so a caller may supply
 * another one to control where the delegated calls run.
 */
class ManagerCardsInteractor(
    private val managerCardsRepository: IManagerCardsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IManagerCardsInteractor {

    /**
     * The factory lambda returns CardsFilter.empty(), so each value it builds is a new empty
     * filter rather than a shared instance.
     */
    override val formDataPublisher = FormDataPublisher<CardsFilter> {
        CardsFilter.empty()
    }

    /**
     * The starting limits form wraps a LimitsViewData built from two nulls and an empty list.
     */
    override val limitsFromDataPublisher = FormDataPublisher<ChangeLimitsFromData> {
        ChangeLimitsFromData(
            LimitsViewData(null, null, emptyList())
        )
    }

    /**
     * Built with default arguments, this flow has no replay and no extra buffer. An emit therefore
     * suspends until every current subscriber has taken the event, and an event emitted while
     * nothing is collecting is lost.
     */
    override val changeCardEventsPublisher = MutableSharedFlow<ChangeCardEvent>()

    /**
     * The pagination map, filter and refresh value go to the repository unchanged; their meaning
     * is decided there.
     */
    override suspend fun getCards(pagination: Map<String, Long>, filters: CardsFilter, refresh: Int): CardResponse =
        withContext(defaultDispatcher) {
            managerCardsRepository.getCards(pagination, filters, refresh)
        }

    override suspend fun getAllCardsCounter(): CardResponse = withContext(defaultDispatcher) {
        managerCardsRepository.getAllCardsCounter()
    }

    override suspend fun isCardOrderAllowed(): Boolean = withContext(defaultDispatcher) {
        managerCardsRepository.isCardOrderAllowed()
    }

    override suspend fun getRegionsFilterItems(): List<Region>  = withContext(defaultDispatcher) {
        managerCardsRepository.getRegionsFilterItems()
    }

    override suspend fun getAllBrandsFilterItems(): List<Brand>  = withContext(defaultDispatcher) {
        managerCardsRepository.getAllBrandsFilterItems()
    }

    /**
     * The explicit Unit return type makes the withContext block's result coerce to Unit, whatever
     * the repository method returns.
     */
    override suspend fun blockCard(cardNumber: String): Unit = withContext(defaultDispatcher) {
        managerCardsRepository.blockCard(cardNumber)
    }

    override suspend fun moveCardToList(cardNumber: String, listType: ListType): Unit = withContext(defaultDispatcher) {
        managerCardsRepository.moveCardToList(cardNumber, listType)
    }

    override suspend fun unlockCard(cardNumber: String): Unit = withContext(defaultDispatcher) {
        managerCardsRepository.unlockCard(cardNumber)
    }

    override suspend fun getProductsFilterItems(): List<Product>  = withContext(defaultDispatcher) {
        managerCardsRepository.getProductsFilterItems()
    }

    override suspend fun getTransTypesFilterItems(): List<TransType>  = withContext(defaultDispatcher) {
        managerCardsRepository.getTransTypesFilterItems()
    }

    /**
     * The repository's Boolean result is passed back unchanged.
     */
    override suspend fun resetPin(cardNumber: String): Boolean  = withContext(defaultDispatcher) {
        managerCardsRepository.resetPin(cardNumber)
    }

    override suspend fun checkResetCardPinAvailability(cardNumber: String): Boolean  = withContext(defaultDispatcher) {
        managerCardsRepository.checkResetCardPinAvailability(cardNumber)
    }

    override suspend fun getDepartmentsFilterItems(): List<Department>  = withContext(defaultDispatcher) {
        managerCardsRepository.getDepartmentsFilterItems()
    }

    override suspend fun getEmployeesFilterItems(): List<Employee>  = withContext(defaultDispatcher) {
        managerCardsRepository.getEmployeesFilterItems()
    }

    override suspend fun getCarsFilterItems(): List<Car>  = withContext(defaultDispatcher) {
        managerCardsRepository.getCarsFilterItems()
    }

    override suspend fun getServicesFilterItems(): List<Service>  = withContext(defaultDispatcher) {
        managerCardsRepository.getServicesFilterItems()
    }

    /**
     * The return type is fully qualified because its Service would clash with the imported
     * transaction Service used by getServicesFilterItems.
     */
    override suspend fun loadAvailableServices(cardNumber: String): List<ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service> = withContext(defaultDispatcher) {
        managerCardsRepository.loadAvailableServices(cardNumber)
    }

    /**
     * The card and the current limits form are handed to the repository as given; this class does
     * not reset limitsFromDataPublisher after saving.
     */
    override suspend fun saveLimits(cardDto: CardDto, currentFromData: ChangeLimitsFromData): Unit = withContext(defaultDispatcher) {
        managerCardsRepository.saveLimits(cardDto, currentFromData)
    }

    override suspend fun getManagersFilterItems(): List<POManager>  = withContext(defaultDispatcher) {
        managerCardsRepository.getManagersFilterItems()
    }

    override suspend fun getNetworkListFilterItems(): List<PosNetwork>  = withContext(defaultDispatcher) {
        managerCardsRepository.getNetworkListFilterItems()
    }

    /**
     * A null from the repository, when it yields no card for the number, reaches the caller
     * unchanged.
     */
    override suspend fun getCard(cardNumber: String): CardDto?  = withContext(defaultDispatcher) {
        managerCardsRepository.getCard(cardNumber)
    }

    /**
     * This call does not switch to defaultDispatcher, so the emit runs in the caller's context. It
     * suspends the caller until all subscribers of changeCardEventsPublisher have received the
     * event.
     */
    override suspend fun notifyCardChanged(event: ChangeCardEvent) {
        changeCardEventsPublisher.emit(event)
    }
}
