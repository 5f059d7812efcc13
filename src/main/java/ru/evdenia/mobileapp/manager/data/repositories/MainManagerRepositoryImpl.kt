/*
 * Wraps a manager back-end's REST calls behind the IMainManagerRepository interface, turning each
 * HTTP outcome into a ResponseResult. Almost every method follows one shape: call a Retrofit API
 * interface, return Success with the body and headers on a 2xx response, return Error built from
 * the status code and error body otherwise, and catch any thrown exception into an Error. The API
 * interfaces are created once from the manager Retrofit instance and reused by all calls. getEk
 * issues a preliminary request before the real one, and getTransactions supplies default dates.
 * downloadBills and getCompanies post-process a successful result before returning it.
 */
package ru.evdenia.mobileapp.manager.data.repositories

import android.text.format.DateFormat
import java.util.Date
import okhttp3.ResponseBody
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardListType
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
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.CompanyResponse
import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper
import ru.evdenia.mobileapp.manager.data.entity.Ek
import ru.evdenia.mobileapp.manager.data.entity.Event
import ru.evdenia.mobileapp.manager.data.entity.EventList
import ru.evdenia.mobileapp.manager.data.entity.LastTransactionResponse
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction
import ru.evdenia.mobileapp.manager.data.entity.PaymentResponse
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork
import ru.evdenia.mobileapp.manager.data.entity.TransactionsResponse
import ru.evdenia.mobileapp.manager.data.entity.TransactionsWarningResponse
import ru.evdenia.mobileapp.manager.data.network.NetworkUtils
import ru.evdenia.mobileapp.manager.data.network.api.BalanceApi
import ru.evdenia.mobileapp.manager.data.network.api.BillsApi
import ru.evdenia.mobileapp.manager.data.network.api.CardsApi
import ru.evdenia.mobileapp.manager.data.network.api.CompaniesApi
import ru.evdenia.mobileapp.manager.data.network.api.EventsApi
import ru.evdenia.mobileapp.manager.data.network.api.FiltersApi
import ru.evdenia.mobileapp.manager.data.network.api.TransactionsApi
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorHandler
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult
import ru.evdenia.mobileapp.manager.domain.main.IMainManagerRepository

/**
 * Holds no mutable state beyond the API proxies and the error handler, so its methods have no
 * required call order except the two-step sequence inside getEk.
 */
class MainManagerRepositoryImpl : IMainManagerRepository {
    /**
     * Both Retrofit instances are resolved when the repository is constructed, so the
     * application's component storage must already be set up before an instance is created.
     */
    private val poPPRService = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class).provideManagerRetrofit()
    private val mobilePPRService = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class).provideEmployeeRetrofit()

    /**
     * Every API proxy below is built from poPPRService, so all requests in this class go through
     * the manager Retrofit configuration, its base URL and its interceptors.
     */
    private val balanceApi = poPPRService.create(BalanceApi::class.java)
    private val eventsApi = poPPRService.create(EventsApi::class.java)
    private val billsApi = poPPRService.create(BillsApi::class.java)
    private val companiesApi = poPPRService.create(CompaniesApi::class.java)
    private val transactionsApi = poPPRService.create(TransactionsApi::class.java)
    private val filtersApi = poPPRService.create(FiltersApi::class.java)
    private val cardsApi = poPPRService.create(CardsApi::class.java)

    /**
     * Each method enters this handler with run, which makes getError callable without a qualifier
     * inside the try and catch blocks.
     */
    private val errorHandler = ErrorHandler()

    override suspend fun getCardData(cardNumber: String): ResponseResult<Card> {
        return ResponseResult.Success(Card())
    }

    /**
     * Returns only the outcome of the second request; the first request's success or failure never
     * reaches the caller.
     */
    override suspend fun getEk(): ResponseResult<Ek> {
        //Костыль: предварительный запрос getEkCrutch, его результат не используется

        errorHandler.apply {
            // apply returns errorHandler itself, so the ResponseResult built in this block is
            // discarded. The catch still matters: a failure of the preliminary call is swallowed
            // here and does not stop getEk from running.
            try {
                // Being a suspend call, this finishes before balanceApi.getEk starts, so the two
                // requests always reach the server in this order and never overlap.
                val response = balanceApi.getEkCrutch()
                if (response.isSuccessful)
                    // If a successful response has no body, the !! throws a NullPointerException,
                    // which the catch below turns into an Error rather than letting it escape.
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

        // Here run returns the lambda's value, and that becomes the method's result.
        return errorHandler.run {
            try {
                val response = balanceApi.getEk()
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    // On a non-2xx status, getError receives the HTTP code and the raw error body
                    // so the Error can carry the server's explanation.
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }
    }

    /**
     * Fetches the most recent balance refill with the same success, error and exception mapping as
     * every other single-call method here.
     */
    override suspend fun getLastRefill(): ResponseResult<PaymentResponse> =
        errorHandler.run {
            try {
                val response = balanceApi.getLastRefill()
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Fetches the most recent write-off from the balance API and maps it exactly as getLastRefill
     * does.
     */
    override suspend fun getLastWriteOff(): ResponseResult<LastTransactionResponse> =
        errorHandler.run {
            try {
                val response = balanceApi.getLastWriteOff()
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the list of POS networks offered as a filter option; an empty list from the server
     * comes back as a Success with an empty list.
     */
    override suspend fun getNetworkList(): ResponseResult<List<PosNetwork>> =
        errorHandler.run {
            try {
                val response = filtersApi.getNetworkList()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Pagination, search, sort and filter maps are forwarded unchanged as query maps; only the two
     * date bounds are worked out here before the call.
     */
    override suspend fun getTransactions(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<TransactionsResponse> =
        errorHandler.run {
            try {
                // A non-blank filter["dateStart"] is used as given. A missing key, a null value or
                // a blank string all fall back to DayDateHelper.firstDayOfMonth formatted as
                // day.month.four-digit-year. For example, a filter of dateStart to an empty string
                // gives the same start date as a filter with no dateStart key.
                val startDate = when {
                    (filter.containsKey("dateStart")) ->
                        filter["dateStart"].let {
                            // it is nullable here because map access returns null when the key
                            // exists with no usable value; isNullOrBlank covers both null and
                            // whitespace-only strings.
                            if (!it.isNullOrBlank()) it
                            else DateFormat.format("dd.MM.yyyy", DayDateHelper.firstDayOfMonth).toString()
                        }
                    else -> DateFormat.format("dd.MM.yyyy", DayDateHelper.firstDayOfMonth).toString()
                }

                // Mirrors startDate. A non-blank filter["dateEnd"] wins; otherwise the current
                // device date and time, as given by Date(), is formatted with the same
                // day.month.year pattern.
                val endDate = when{
                    (filter.containsKey("dateEnd")) ->
                        filter["dateEnd"].let {
                            // Date() is read at call time, so the default end date is the device's
                            // current local day when the request is built.
                            if (!it.isNullOrBlank()) it
                            else DateFormat.format("dd.MM.yyyy", Date()).toString()
                        }
                    else -> DateFormat.format("dd.MM.yyyy", Date()).toString()
                }

                // The filter map still holds any dateStart and dateEnd entries, so those values go
                // to the server both inside filter and as dateFrom and dateTo.
                val response = transactionsApi.getTransactions(
                    dateFrom = startDate,
                    dateTo = endDate,
                    pagination = pagination,
                    sort = sort,
                    search = search,
                    filter = filter
                )
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Fetches aggregate transaction analytics with no parameters, using the standard success,
     * error and exception mapping.
     */
    override suspend fun getTransactionsAnalytics(): ResponseResult<ManagerTransactionsAnalytics> =
        errorHandler.run {
            try {
                val response = transactionsApi.getTransactionAnalytics()
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch(e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads one transaction by its id; a missing body on a 2xx response ends up as an Error
     * through the caught NullPointerException.
     */
    override suspend fun getTransaction(id: String): ResponseResult<ManagerTransaction> =
        errorHandler.run {
            try {
                val response = transactionsApi.getTransaction(id)
                if (response.isSuccessful) ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the warnings for one transaction of one card; both ids go to the API in this order,
     * card first.
     */
    override suspend fun getTransactionWarnings(idCard: String, idTrans: String): ResponseResult<TransactionsWarningResponse> =
        errorHandler.run {
            try {
                val response = transactionsApi.getTransactionWarnings(idCard, idTrans)
                if (response.isSuccessful) ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Works in two phases: first the raw download is wrapped in a ResponseResult, then a
     * successful body is written to a file under directory.
     */
    override suspend fun downloadBills(
        directory: String,
        id: String
    ): ResponseResult<String?> {
        // res holds the raw downloaded body on success, which is not yet a file.
        val res = errorHandler.run {
            try {
                val response = billsApi.downloadBills(id)

                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

        // Any non-Success result is rebuilt as an Error of the String? type this method returns,
        // reusing its error entity.
        if (res !is ResponseResult.Success) {
            // toErrorEntity is expected to be non-null for every non-Success result; the !! makes
            // a null there throw instead of returning an empty error.
            return ResponseResult.Error(res.toErrorEntity()!!)
        }else{
            // The Success returned here carries no headers, unlike the one built from the raw
            // response.
            return ResponseResult.Success(
                with(NetworkUtils) {
                    // with(NetworkUtils) brings getFile into scope as an extension on the
                    // downloaded data. The file name is fixed, so every bill id is saved under the
                    // same name in the given directory. getFile runs outside the try block, so
                    // anything it throws reaches the caller unconverted.
                    res.data.getFile(
                        directory,
                        "Bill.pdf"
                    )
                }
            )
        }
    }

    /**
     * Requests a bill for the given sum and reports only success or failure through the result.
     */
    override suspend fun bill(sum: Double): ResponseResult<Unit> =
        errorHandler.run {
            try {
                val response = billsApi.bill(sum)

                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Deletes the bill with the given id and returns the raw response body on success.
     */
    override suspend fun deleteBill(id: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                val response = billsApi.deleteBill(id)

                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Fetches a page of events; unlike getTransactions, no date defaults are added and filter goes
     * to the API as is.
     */
    override suspend fun getEvents(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>,
    ): ResponseResult<EventList> =
        errorHandler.run {
            try {
                // Arguments are passed by position, so their order here must match the parameter
                // order of EventsApi.getEvents.
                val response = eventsApi.getEvents(
                    pagination,
                    search,
                    sort,
                    filter
                )
                if (response.isSuccessful){
                    ResponseResult.Success<EventList>(response.body()!!, response.headers())
                }else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads one event by id and maps the response in the usual way.
     */
    override suspend fun getSingleEvent(eventId: String): ResponseResult<Event> =
        errorHandler.run {
            try {
                val response = eventsApi.getSingleEvent(eventId)
                if (response.isSuccessful){
                    ResponseResult.Success<Event>(response.body()!!, response.headers())
                }else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * The server returns a list of CompanyResponse groups; this method flattens them into one list
     * of Company for the caller.
     */
    override suspend fun getCompanies(): ResponseResult<List<Company>> {
        // resp is typed as a result of List<CompanyResponse>, so both branches of the flattening
        // below work on the raw grouped data.
        val resp = errorHandler.run {
            try {
                val response = companiesApi.getCompanies()
                if (response.isSuccessful){
                    // The explicit type argument fixes the Success type to the grouped response,
                    // which the flattening code below relies on.
                    ResponseResult.Success<List<CompanyResponse>>(response.body()!!, response.headers())
                }else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            }catch (e: Exception){
                ResponseResult.Error(getError(e))
            }
        }

        // A failed request is rebuilt as an Error of List<Company> so it matches the declared
        // return type.
        if (resp !is ResponseResult.Success){
            return ResponseResult.Error(resp.toErrorEntity()!!)
        }else{
           // Group order and the order of companies within each group are kept. For example,
           // groups holding [A, B], null and [C] give [A, B, C].
           val list = mutableListOf<Company>()
                resp.data.forEach{
                    // A group whose companies field is null adds nothing, so a null list never
                    // causes an error.
                    list.addAll(it.companies ?: listOf())
                }
           // The flattened Success carries no response headers. If every group was empty or null,
           // the result is still Success with an empty list.
           return ResponseResult.Success(list)
        }
    }

    /**
     * Switches the manager's current company on the server to the given id, sent in a request body
     * object.
     */
    override suspend fun changeCompany(company: String): ResponseResult<Unit> =
        errorHandler.run {
            try {
                // The company id goes into the currentCompanyId field of the request body and is
                // not checked here.
                val res = ChangeCompanyRequest(currentCompanyId = company)
                val response = companiesApi.changeCompany(res)
                if (response.isSuccessful) {
                    ResponseResult.Success(response.body()!!, response.headers())
                } else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the regions available for filtering through the filters API, with the standard
     * response mapping.
     */
    override suspend fun getRegions(): ResponseResult<List<Region>> =
        errorHandler.run {
            try {
                val response = filtersApi.getRegions()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads every fuel brand for filter choices; the Brand type comes from the service data
     * package rather than the transaction one.
     */
    override suspend fun getAllBrands(): ResponseResult<List<Brand>> =
        errorHandler.run {
            try {
                val response = filtersApi.getAllBrands()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the product list used for filtering, mapped like the other filter lookups.
     */
    override suspend fun getProducts(): ResponseResult<List<Product>> =
        errorHandler.run {
            try {
                val response = filtersApi.getProducts()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the transaction types offered as filter values.
     */
    override suspend fun getTransTypes(): ResponseResult<List<TransType>> =
        errorHandler.run {
            try {
                val response = filtersApi.getTransTypes()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the departments that can be used to filter data.
     */
    override suspend fun getDepartments(): ResponseResult<List<Department>> =
        errorHandler.run {
            try {
                val response = filtersApi.getDepartments()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the employees available as filter values.
     */
    override suspend fun getEmployees(): ResponseResult<List<Employee>> =
        errorHandler.run {
            try {
                val response = filtersApi.getEmployees()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the cars available as filter values.
     */
    override suspend fun getCars(): ResponseResult<List<Car>> =
        errorHandler.run {
            try {
                val response = filtersApi.getCars()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the full service list from the filters API; getAvailableServices below returns
     * services for a single card instead.
     */
    override suspend fun getServices(): ResponseResult<List<Service>> =
        errorHandler.run {
            try {
                val response = filtersApi.getServices()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the managers list used as a filter option.
     */
    override suspend fun getManagers(): ResponseResult<List<POManager>> =
        errorHandler.run {
            try {
                val response = filtersApi.getManagers()
                if(response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * postponeCard, archiveCard and returnCard all call setListTypeCard and differ only in the
     * list type string sent in the body.
     */
    override suspend fun postponeCard(cardNumber: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                // POSTPONED is the value this method sends to move the card into that list.
                val body = CardListType("POSTPONED")
                val response = cardsApi.setListTypeCard(cardNumber, cardListType = body)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Sends the card's new limits, grouped under string keys, and returns the updated card from
     * the response body.
     */
    override suspend fun setNewLimits(cardNumber: String, newLimits: Map<String, List<Limit>>): ResponseResult<Card> =
        errorHandler.run {
            try {
                // mapValues builds a new map and toMutableList copies each list, so the mutable
                // collections the API call receives are new ones and the caller's maps and lists
                // are not passed on directly.
                val response = cardsApi.setNewLimits(cardNumber, newLimits.mapValues { it.value.toMutableList() }.toMutableMap())
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the services that apply to the given card number.
     */
    override suspend fun getAvailableServices(cardNumber: String): ResponseResult<List<Service>> =
        errorHandler.run {
            try {
                val response = cardsApi.getAvailableServices(cardNumber)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the fuel service groups for the given card, used together with its limits.
     */
    override suspend fun getServiceGroups(cardNumber: String): ResponseResult<List<ServiceFuelGroup>> =
        errorHandler.run {
            try {
                val response = cardsApi.getServiceGroups(cardNumber)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Loads the service aggregation rules; this call takes no card number and covers all cards.
     */
    override suspend fun getServiceAggregationRules(): ResponseResult<List<ServiceAggregationRule>> =
        errorHandler.run {
            try {
                val response = cardsApi.getServiceAggregationRules()
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Moves the card into the list named by ARCHIVE through the same endpoint postponeCard uses.
     */
    override suspend fun archiveCard(cardNumber: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                val body = CardListType("ARCHIVE")
                val response = cardsApi.setListTypeCard(cardNumber, cardListType = body)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Sends MAIN as the list type, moving the card back out of the postponed or archived list.
     */
    override suspend fun returnCard(cardNumber: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                val body = CardListType("MAIN")
                val response = cardsApi.setListTypeCard(cardNumber, cardListType = body)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Blocks the card through a dedicated endpoint rather than through a list type change.
     */
    override suspend fun blockCard(cardNumber: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                val response = cardsApi.blockCard(cardNumber)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Unblocks the card through its own endpoint; the call mirrors blockCard.
     */
    override suspend fun unblockCard(cardNumber: String): ResponseResult<ResponseBody> =
        errorHandler.run {
            try {
                val response = cardsApi.unblockCard(cardNumber)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

    /**
     * Requests a PIN reset for the card; the Boolean in the body is passed to the caller
     * unchanged.
     */
    override suspend fun resetPin(cardNumber: String): ResponseResult<Boolean> =
        errorHandler.run {
            try {
                val response = cardsApi.resetPin(cardNumber)
                if (response.isSuccessful)
                    ResponseResult.Success(response.body()!!, response.headers())
                else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }



    /**
     * Fetches a page of cards using the caller's pagination, search, sort and filter maps as they
     * are.
     */
    override suspend fun getCards(
        pagination: Map<String, Long>,
        search: Map<String, String>,
        sort: Map<String, String>,
        filter: Map<String, String>
    ): ResponseResult<CardResponse> =
        errorHandler.run {
            try {
                // refresh is always sent as 1 and cannot be changed by callers of this method.
                val response = cardsApi.getCards(
                    pagination = pagination,
                    search = search,
                    sort = sort,
                    filter = filter,
                    refresh = 1
                )
                if (response.isSuccessful) {
                    ResponseResult.Success(response.body()!!, response.headers())
                } else {
                    ResponseResult.Error(getError(response.code(), response.errorBody()))
                }
            } catch (e: Exception) {
                ResponseResult.Error(getError(e))
            }
        }

}
