/*
 * Contract for a manager's card screens. It loads filter options, counts and pages cards, and
 * fetches a single card. It also moves a card between lists, blocks and unlocks cards, resets PINs
 * and saves limits. The filter form and the limits form are held in two FormDataPublisher
 * properties, and card changes are shared as ChangeCardEvent values through
 * changeCardEventsPublisher, with notifyCardChanged as the entry point.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor

import kotlinx.coroutines.flow.SharedFlow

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
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

interface IManagerCardsInteractor {

    suspend fun isCardOrderAllowed(): Boolean

    suspend fun getCarsFilterItems(): List<Car>

    suspend fun getNetworkListFilterItems(): List<PosNetwork>

    suspend fun getAllCardsCounter(): CardResponse

    suspend fun getDepartmentsFilterItems(): List<Department>

    suspend fun getRegionsFilterItems(): List<Region>

    suspend fun getProductsFilterItems(): List<Product>

    suspend fun getServicesFilterItems(): List<Service>

    suspend fun getEmployeesFilterItems(): List<Employee>

    suspend fun getManagersFilterItems(): List<POManager>

    suspend fun getAllBrandsFilterItems(): List<Brand>

    suspend fun getTransTypesFilterItems(): List<TransType>

    /**
     * Pagination arrives as a map of string keys to Long values, and refresh is an Int rather than
     * a Boolean.
     */
    suspend fun getCards(pagination: Map<String,Long>, filters: CardsFilter, refresh: Int): CardResponse

    /**
     * The result is nullable, so callers must handle a missing card; every other getter here
     * returns a non-null value.
     */
    suspend fun getCard(cardNumber: String): CardDto?

    suspend fun loadAvailableServices(cardNumber: String): List<ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service>

    /**
     * The target list is given by the network ListType.
     */
    suspend fun moveCardToList(cardNumber: String,listType: ListType)

    suspend fun blockCard(cardNumber: String)

    suspend fun unlockCard(cardNumber: String)

    /**
     * The Boolean result lets callers check availability before calling resetPin, which also
     * reports its outcome as a Boolean.
     */
    suspend fun checkResetCardPinAvailability(cardNumber: String): Boolean

    suspend fun resetPin(cardNumber: String): Boolean

    /**
     * Typed on CardsFilter, the same type that getCards takes as filters.
     */
    val formDataPublisher: FormDataPublisher<CardsFilter>

    val limitsFromDataPublisher: FormDataPublisher<ChangeLimitsFromData>

    /**
     * Takes the card together with a limits form of the same ChangeLimitsFromData type that
     * limitsFromDataPublisher holds.
     */
    suspend fun saveLimits(cardDto: CardDto, currentFromData: ChangeLimitsFromData)

    val changeCardEventsPublisher: SharedFlow<ChangeCardEvent>

    suspend fun notifyCardChanged(event: ChangeCardEvent)

}
