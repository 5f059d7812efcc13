/*
 * Declares the data operations behind the manager screens. These are paged card, event and
 * transaction queries, reference lists such as cars, brands, services and regions, card status
 * actions, limit updates, billing and company switching. Every method is a suspend function, so it
 * must be called from a coroutine. Each method wraps its outcome in ResponseResult, and callers
 * read both success and failure from that returned value.
 */
package ru.evdenia.mobileapp.manager.domain.main

import okhttp3.ResponseBody

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Limit
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.POManager
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ServiceAggregationRule
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ServiceFuelGroup
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.TransType
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.Ek
import ru.evdenia.mobileapp.manager.data.entity.Event
import ru.evdenia.mobileapp.manager.data.entity.EventList
import ru.evdenia.mobileapp.manager.data.entity.LastTransactionResponse
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction
import ru.evdenia.mobileapp.manager.data.entity.PaymentResponse
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork
import ru.evdenia.mobileapp.manager.data.entity.TransactionsResponse
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

/**
 * Three queries share one parameter shape: pagination values are Long, while search, sort and
 * filter are String-to-String maps. An empty map therefore passes no criteria of that kind.
 */
interface IMainManagerRepository {
    /**
     * Filter values here are non-null, as in getEvents and getTransactions.
     */
    suspend fun getCards(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<CardResponse>
    /**
     * The card number is the key for every card-scoped call below, from service lookups to status
     * actions, limits and PIN reset.
     */
    suspend fun getCardData(cardNumber: String): ResponseResult<Card>
    /**
     * Takes the same four-map shape as getCards, so query-building code can be shared between the
     * two.
     */
    suspend fun getEvents(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<EventList>
    /**
     * Uses the paged four-map shape again, while getTransactionsAnalytics takes no arguments and
     * so cannot be narrowed by these maps.
     */
    suspend fun getTransactions(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<TransactionsResponse>
    suspend fun getTransactionsAnalytics(): ResponseResult<ManagerTransactionsAnalytics>
    suspend fun getSingleEvent(eventId: String): ResponseResult<Event>
    suspend fun getTransaction(id: String): ResponseResult<ManagerTransaction>
    suspend fun getCompanies(): ResponseResult<List<Company>>

    suspend fun getCars(): ResponseResult<List<Car>>
    suspend fun getAllBrands(): ResponseResult<List<Brand>>
    suspend fun getServices(): ResponseResult<List<Service>>
    /**
     * Unlike getServices, this is scoped to one card, so its list can differ from the full service
     * list.
     */
    suspend fun getAvailableServices(cardNumber: String): ResponseResult<List<Service>>
    suspend fun getTransTypes(): ResponseResult<List<TransType>>
    suspend fun getNetworkList(): ResponseResult<List<PosNetwork>>
    suspend fun getProducts(): ResponseResult<List<Product>>
    suspend fun getRegions(): ResponseResult<List<Region>>

    /**
     * The status actions return a raw ResponseBody rather than a Card, so a card's new state has
     * to be read back through getCardData.
     */
    suspend fun archiveCard(cardNumber: String): ResponseResult<ResponseBody>
    suspend fun blockCard(cardNumber: String): ResponseResult<ResponseBody>
    suspend fun postponeCard(cardNumber: String): ResponseResult<ResponseBody>
    suspend fun returnCard(cardNumber: String): ResponseResult<ResponseBody>
    suspend fun unblockCard(cardNumber: String): ResponseResult<ResponseBody>
    /**
     * The result type allows a successful outcome whose String value is null, so callers must
     * handle both cases.
     */
    suspend fun downloadBills(directory: String, id: String): ResponseResult<String?>
    suspend fun getServiceGroups(cardNumber: String): ResponseResult<List<ServiceFuelGroup>>
    suspend fun getEk(): ResponseResult<Ek>
    suspend fun changeCompany(company: String): ResponseResult<Unit>
    /**
     * Limits are grouped in lists under String keys. Unlike the status actions, this call returns
     * the updated Card.
     */
    suspend fun setNewLimits(cardNumber: String, newLimits: Map<String, List<Limit>>): ResponseResult<Card>
    suspend fun getManagers(): ResponseResult<List<POManager>>
    suspend fun getEmployees(): ResponseResult<List<Employee>>
    suspend fun getDepartments(): ResponseResult<List<Department>>
    suspend fun bill(sum: Double): ResponseResult<Unit>
    /**
     * Requires both the card id and the transaction id, so a transaction alone is not enough to
     * look up its warnings.
     */
    suspend fun getTransactionWarnings(idCard: String, idTrans: String): ResponseResult<TransactionsWarningResponse>
    suspend fun deleteBill(id: String): ResponseResult<ResponseBody>
    suspend fun getLastWriteOff(): ResponseResult<LastTransactionResponse>
    suspend fun getLastRefill(): ResponseResult<PaymentResponse>
    suspend fun getServiceAggregationRules(): ResponseResult<List<ServiceAggregationRule>>
    /**
     * Yields a Boolean inside the result, so a successful call can still report false.
     */
    suspend fun resetPin(cardNumber: String): ResponseResult<Boolean>
}
