/*
 * Exposes manager-side card, filter, transaction, event and company operations as suspend calls
 * over a single repository, wrapping each answer in ResponseResult. Most calls pass the repository
 * result straight through, while a few enrich or cache it. Card lists and transaction lists are
 * handed to ResourceManager only after a successful load. Transaction loading chains several
 * requests: the page first, then optional analytics, then warnings for each suspicious
 * transaction, and any failure along the way replaces the whole result with an error.
 */
package ru.evdenia.mobileapp.manager.domain.main

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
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
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.Event
import ru.evdenia.mobileapp.manager.data.entity.EventList
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork
import ru.evdenia.mobileapp.manager.data.entity.ResetPinRequest
import ru.evdenia.mobileapp.manager.data.entity.TransactionsResponse
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse
import ru.evdenia.mobileapp.manager.data.repositories.MainManagerRepositoryImpl
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

/**
 * Singleton whose nested Cards and Filters objects reach the outer private repository, so every
 * call in the app goes through the same repository instance.
 */
object MainManagerInteractor {
    object Cards {
        suspend fun getCards(
            pagination: Map<String, Long>,
            search: Map<String, String>,
            sort: Map<String, String>,
            filter: Map<String, String>
        ) : ResponseResult<CardResponse> {
            // The card map is filled only on success; an error result is returned untouched and
            // leaves the map as it was.
            val result = repository.getCards(pagination, search, sort, filter)
            if(result is ResponseResult.Success)
                ResourceManager.fillCardsMap(result.data.cards)
            return result
        }
        suspend fun postponeCard(cardNumber: String): ResponseResult<ResponseBody> {
            return repository.postponeCard(cardNumber)
        }
        suspend fun setNewLimits(cardNumber: String, newLimits: Map<String, List<Limit>>) : ResponseResult<Card> {
            return repository.setNewLimits(cardNumber, newLimits)
        }
        suspend fun getCardData(cardNumber: String) : ResponseResult<Card> {
            return repository.getCardData(cardNumber)
        }
        suspend fun getAvailableServices(cardNumber: String) : ResponseResult<List<Service>> {
            return repository.getAvailableServices(cardNumber)
        }
        suspend fun getServiceGroups(cardNumber: String) : ResponseResult<List<ServiceFuelGroup>> {
            return repository.getServiceGroups(cardNumber)
        }
        suspend fun getServiceAggregationRules() : ResponseResult<List<ServiceAggregationRule>> {
            return repository.getServiceAggregationRules()
        }
        suspend fun archiveCard(cardNumber: String) : ResponseResult<ResponseBody> {
            return repository.archiveCard(cardNumber)
        }
        suspend fun returnCard(cardNumber: String) : ResponseResult<ResponseBody> {
            return repository.returnCard(cardNumber)
        }
        suspend fun blockCard(cardNumber: String) : ResponseResult<ResponseBody> {
            return repository.blockCard(cardNumber)
        }
        suspend fun unblockCard(cardNumber: String): ResponseResult<ResponseBody> {
            return repository.unblockCard(cardNumber)
        }
        /**
         * Returns as soon as the repository answers; the launched block runs in a fresh scope on
         * the IO dispatcher, so its work is neither awaited nor cancelled with the caller.
         */
        suspend fun resetPin(cardNumber: String): ResponseResult<Boolean> {
            val result = repository.resetPin(cardNumber)
            // The block is launched only when the call succeeded and the server answered true; a
            // false answer is returned as a success without further work.
            if(result is ResponseResult.Success && result.data){
                // The request is only built here; it is not sent anywhere
                CoroutineScope(Dispatchers.IO).launch {
                    val pid = Random.nextInt(100000, 999999)
                    val message = String.format(
                        ResourceManager.getString(R.string.reset_pin_request),
                        cardNumber + "-form"
                    )
                    ResetPinRequest(message)
                }
            }
            return result
        }
    }

    object Filters {
        suspend fun getRegions() : ResponseResult<List<Region>> {
            return repository.getRegions()
        }
        suspend fun getAllBrands() : ResponseResult<List<Brand>> {
            return repository.getAllBrands()
        }
        suspend fun getProducts(): ResponseResult<List<Product>> {
            return repository.getProducts()
        }
        suspend fun getTransTypes(): ResponseResult<List<TransType>> {
            return repository.getTransTypes()
        }
        suspend fun getServices(): ResponseResult<List<Service>> {
            return repository.getServices()
        }
        suspend fun getManagers(): ResponseResult<List<POManager>> {
            return repository.getManagers()
        }
        suspend fun getDepartments(): ResponseResult<List<Department>> {
            return repository.getDepartments()
        }
        suspend fun getCars(): ResponseResult<List<Car>> {
            return repository.getCars()
        }
        suspend fun getEmployees(): ResponseResult<List<Employee>> {
            return repository.getEmployees()
        }
    }

    /**
     * Shared by both nested objects and the top-level calls.
     */
    private var repository : IMainManagerRepository = MainManagerRepositoryImpl()

    suspend fun getNetworkList(): ResponseResult<List<PosNetwork>> {
        return repository.getNetworkList()
    }
    /**
     * The four maps are forwarded unchanged to the repository; only filter is also read here, for
     * its "refresh" key.
     */
    suspend fun getTransactionsWithWarnings(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ) : ResponseResult<TransactionsResponse> {
        var result = repository.getTransactions(pagination, search, sort, filter)
        if(result is ResponseResult.Success) {
            // Analytics are loaded when no "refresh" flag is given or it is "1"
            if(!filter.containsKey("refresh") || filter.containsKey("refresh") && filter["refresh"] == "1") {
                val analyticsResult = repository.getTransactionsAnalytics()
                if(analyticsResult is ResponseResult.Success) {
                    result.data.managerTransactionAnalytics = analyticsResult.data
                } else {
                    // An analytics failure discards the transaction page that already loaded and
                    // returns only the analytics error.
                    return ResponseResult.Error(analyticsResult.toErrorEntity()!!)
                }
            }
            if(result.data.transactions != null) {
                // Warnings are fetched one request at a time, one for each suspicious transaction,
                // so a page with three suspicious entries makes three extra calls; the first
                // failed call stops the loop and returns its error.
                for (transaction in result.data.transactions!!) {
                    if(transaction.suspicious) {
                        val warningsResult = getTransactionWarnings(transaction.cardNum, transaction.idTrans)
                        if(warningsResult is ResponseResult.Success) {
                            // Null entries are dropped; if the response has no transMessages or no
                            // data, the warnings become null instead of an empty list.
                            transaction.transactionWarnings = warningsResult.data.transMessages?.data?.filterNotNull()
                        } else {
                            return ResponseResult.Error(warningsResult.toErrorEntity()!!)
                        }
                    }
                }
            }
            // Reached only on success and after warnings are attached, and it receives the list
            // even when it is null.
            ResourceManager.fillTransactionMap(result.data.transactions)
        }
        return result
    }
    /**
     * Unlike the list call, warnings are requested for this transaction whether or not it is
     * marked suspicious.
     */
    suspend fun getTransactionWithWarnings(id: String): ResponseResult<ManagerTransaction> {
        val result = repository.getTransaction(id)
        if(result is ResponseResult.Success) {
            val warningsResult = getTransactionWarnings(result.data.cardNum, result.data.idTrans)
            if(warningsResult is ResponseResult.Success) {
                result.data.transactionWarnings = warningsResult.data.transMessages?.data?.filterNotNull()
            } else {
                // A warnings failure discards the loaded transaction and returns only that error.
                return ResponseResult.Error(warningsResult.toErrorEntity()!!)
            }
        }
        return result
    }
    suspend fun getTransactionWarnings(idCard: Long, idTrans: String): ResponseResult<TransactionsWarningResponse> {
        // The card id is passed to the repository as its decimal string form, for example 12345
        // becomes "12345".
        return repository.getTransactionWarnings(idCard.toString(), idTrans)
    }
    suspend fun getEvents(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<EventList> {
        // Same pagination, search, sort and filter map shape as the card and transaction lists,
        // passed through without caching.
        return repository.getEvents(pagination, search, sort, filter)
    }
    suspend fun getSingleEvent(eventId: String): ResponseResult<Event> {
        return repository.getSingleEvent(eventId)
    }
    suspend fun getCompanies() : ResponseResult<List<Company>> {
        return repository.getCompanies()
    }
    /**
     * Returns Unit on success, so callers learn only whether the switch went through.
     */
    suspend fun changeCompany(company: String) : ResponseResult<Unit> {
        return repository.changeCompany(company)
    }
}
