package ru.evdenia.mobileapp.driver.data.repositories

import android.provider.Settings
import java.util.Date
import java.util.UUID
import okhttp3.RequestBody
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.entity.RoutePointsResponse
import ru.evdenia.mobileapp.driver.data.network.api.CardsApiKt
import ru.evdenia.mobileapp.driver.data.network.api.PPayApi
import ru.evdenia.mobileapp.driver.data.network.api.PointsApi
import ru.evdenia.mobileapp.driver.data.network.api.TransactionsApi
import ru.evdenia.mobileapp.driver.domain.IMainDriverRepository
import ru.evdenia.mobileapp.driver.main.map.MapInstance
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper
import ru.evdenia.mobileapp.manager.data.network.NetworkUtils
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorHandler
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult
import ru.evdenia.mobileapp.utils.formatDateToString

/**
 * Единый репозиторий для функциональности карты и петрол пэй
 */
class MainDriverRepositoryImpl : IMainDriverRepository {

    /**
     * Точки
     */
    private val locatorPPRService = run {
        // Each of these blocks runs once, when the repository is constructed, so App must already
        // be set up by then. It throws ClassCastException if the returned component is not a
        // CoreComponentApi.
        val coreComponentApi = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class)
        coreComponentApi.provideLocatorRetrofit()
    }

    /**
     * Транзакции
     */
    private val mobilePPRService = run {
        val coreComponentApi = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class)
        coreComponentApi.provideEmployeeRetrofit()
    }

    /**
     * Петрол пэй
     */
    private val petrolPayService = run {
        val coreComponentApi = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class)
        coreComponentApi.providePetrolPayRetrofit()
    }

    /**
     * Property initializers run in declaration order, so the three Retrofit properties above must
     * stay declared before the API proxies created from them.
     */
    private val pointsApi: PointsApi = locatorPPRService.create(PointsApi::class.java)
    private val ppayApi: PPayApi = petrolPayService.create(PPayApi::class.java)
    /**
     * Transactions and cards both go through the employee Retrofit. Points, wash data and locator
     * services go through the locator Retrofit, and orders go through the petrol pay Retrofit.
     */
    private val transactionsApi: TransactionsApi =  mobilePPRService.create(TransactionsApi::class.java)
    private val cardsApi: CardsApiKt =  mobilePPRService.create(CardsApiKt::class.java)

    /**
     * This one handler is shared by all methods that use the API fields. The methods that build
     * their own proxies also create their own handler.
     */
    private val errorHandler = ErrorHandler()

    /**
     *
     * Получить список точек
     *
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getPointsByCard(cardNumber: String) = try {
        val response = pointsApi.getPointsByCard(cardNumber)
        if (response.isSuccessful) {
            // If a successful response has no body, body()!! throws NullPointerException. The
            // catch below turns that into an Error, the same as a network exception. Headers are
            // kept in Success for callers.
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            // A non-2xx response does not throw. It is mapped from its status code and raw error
            // body.
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        // Exceptions from the request, including I/O failures and a missing body, are converted
        // into an Error here and not rethrown.
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить список точек по идентификаторам
     *
     * @param cardNumber Строка. Номер карты.
     * @param idsPoint Строка. Массив идентификаторов точек, разделенный запятыми без пробелов.
     *
     * @return
     */
    override suspend fun getPointsByIds(cardNumber: String, idsPoint: String): ResponseResult<List<Point>> {
        // Показывает, что данный запрос загружает только запрошенные точки по ИД, а не все точки.
        MapInstance.ourInstance.lastRequestIsAllPoints = false

        // The flag above is cleared before the request and stays cleared whether the request
        // succeeds, fails or throws.
        return try {
            val response = pointsApi.getPointsByIds(cardNumber, idsPoint)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }
    }

    /**
     *
     * Загрузить список точек, расположенных вдоль маршрута
     *
     * @param request Тело запроса. JSON с координатами маршрута.
     * @param onRightSide Строка. Выбирать точки только с правой стороны.
     * @param onRoad Строка. Выбирать все точки на проезжей части.
     * @param maxPrice Строка. Максимальная цена.
     * @param minPrice Строка. Минимальная цена.
     * @param brands Строка. Бренды.
     * @param services Строка. Услуги.
     * @param onlyWithManageCardSrv Строка. Выбирать точки, на которых есть возможность использовать карту / сервис, как средство оплаты.
     * @param startFuelVolume Строка. Начальный объем топлива на старте.
     * @param fuelTankVolume Строка. Объем топливного бака автомобиля.
     * @param consumption Строка. Расход топлива.
     * @param cardNumber Строка. Номер карты.
     * @param washAbilities Строка.
     * @param washServices Строка.
     * @param onlyWithAbilityPPay Целое число.
     * @param onlyWithAbilityRefuelAtTrkPPay Целое число.
     *
     * @return
     */
    override suspend fun loadPointsRoute(
        request: RequestBody,
        onRightSide: String,
        onRoad: String,
        maxPrice: String,
        minPrice: String,
        brands: String,
        services: String,
        onlyWithManageCardSrv: String,
        startFuelVolume: String,
        fuelTankVolume: String,
        consumption: String,
        cardNumber: String,
        washAbilities: String,
        washServices: String,
        onlyWithAbilityPPay: Int?,
        onlyWithAbilityRefuelAtTrkPPay: Int?
    ): ResponseResult<RoutePointsResponse> {
        // Every filter is forwarded unchanged, including nulls. How a null is sent is decided by
        // the PointsApi declaration, not by this class.
        return try {
            val response = pointsApi.loadPointsRoute(
                request,
                onRightSide,
                onRoad,
                maxPrice,
                minPrice,
                brands,
                services,
                onlyWithManageCardSrv,
                startFuelVolume,
                fuelTankVolume,
                consumption,
                cardNumber,
                washAbilities,
                washServices,
                onlyWithAbilityPPay,
                onlyWithAbilityRefuelAtTrkPPay
            )
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить фильтрованный список заказов
     *
     * @param cardNumber Строка. Номер карты.
     * @param orderIds Строка. Массив делителей, которые можно использовать для фильтрации заказов по идентификаторам. Принимаются несколько значений, разделённых запятыми без пробелов (например, 3428 или 875, 9867).
     * @param stateIds Строка. Массив делителей, которые можно использовать для фильтрации заказов по статусам. Принимаются несколько значений, разделённых запятыми без пробелов (например, 1 или 1, 2, 4).
     * @param orderType Строка. Тип заказов для фильтрации. Возможные значения: all (все заказы / классические и DMS), classic, dms
     * @param offset Целое число. Отступ, с которого вы хотите получить выборку значений. По умолчанию: 0.
     * @param limit Целое число. Количество значений, которые вы хотите получить. По умолчанию: 100.
     * @param sortBy Строка. Поле, по которому необходимо отсортировать выдачу. По умолчанию: u_order_id.
     * @param sortOrder Строка. Порядок сортировки. Возможные значения: asc(по возрастанию)/desc(по убыванию). По умолчанию: desc.
     *
     * @return
     */
    override suspend fun getFilteredOrders(cardNumber: String, orderIds: String?, stateIds: String, orderType: String, offset: Int,
                                           limit: Int, sortBy: String, sortOrder: String): ResponseResult<OrderResponse> = try {
        // offset and limit are forwarded exactly as given. This class applies no default for
        // paging or sorting.
        val response = ppayApi.getFilteredOrders(cardNumber, orderIds, stateIds, orderType, offset, limit, sortBy, sortOrder)
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить информацию по заказу
     *
     * @param orderId Строка. Идентификатор заказа
     * @param cardNumber Строка. Номер карты
     *
     * @return
     */
    override suspend fun getOrderById(orderId: String, cardNumber: String) = try {
        val response = ppayApi.getOrderById(orderId, cardNumber)
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить количество заказов, подпадающих под заданные фильтры
     *
     * @param stateIds Строка. Массив делителей, которые можно использовать для фильтрации заказов по статусам. Принимаются несколько значений, разделённых запятыми без пробелов (например, 1 или 1, 2, 4).
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getOrdersCount(stateIds: String, cardNumber: String) = try {
        val response = ppayApi.getOrdersCount(stateIds, cardNumber)
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить список транзакций
     *
     * @param cardNumber Строка. Номер карты.
     * @param orderIds Строка. Массив идентификаторов заказов.
     *
     * @return
     */
    override suspend fun getTransactions(cardNumber: String, orderIds: String?): ResponseResult<List<Transaction>> {
        // The ID is read on every call and outside the try, so an exception in these steps reaches
        // the caller instead of becoming an Error.
        var android_id = Settings.Secure.getString(App.get().contentResolver, Settings.Secure.ANDROID_ID)
        // nameUUIDFromBytes builds a name-based version 3 UUID. The same ANDROID_ID therefore
        // always gives the same device ID, and this method sends that UUID instead of the raw
        // ANDROID_ID.
        val deviceUuid = UUID.nameUUIDFromBytes(android_id.toByteArray()).toString()
        // The query window runs from the date returned by getYearBeforeDate up to the current
        // moment. Both ends go through formatDateToString, so they share one format.
        val dateFrom = DayDateHelper.getYearBeforeDate().formatDateToString()
        val dateTo = Date().formatDateToString()
        return try {
            val response = transactionsApi.getTransactions(deviceUuid, cardNumber, orderIds, dateFrom, dateTo)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить чек транзакции
     *
     * @param directory Строка. Каталог для сохранения файла чека.
     * @param idTransaction Строка. Идентификатор транзакции.
     *
     * @return
     */
    override suspend fun getTransactionCheque(directory: String, idTransaction: String): ResponseResult<String?> {
        var android_id = Settings.Secure.getString(App.get().contentResolver, Settings.Secure.ANDROID_ID)
        val deviceUuid = UUID.nameUUIDFromBytes(android_id.toByteArray()).toString()
        val result = try {
            val response = transactionsApi.getTransactionCheque(deviceUuid, idTransaction)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }

        // Only a successful download reaches the file step. The new Success carries no headers
        // from the network response. A failure is rewrapped as an Error built from the same error
        // entity.
        return when (result) {
            is ResponseResult.Success -> {
                // The body is passed with the caller's directory and the fixed name "Cheque.pdf",
                // so every cheque gets that same file name in the given directory.
                val file = with(NetworkUtils) { result.data.getFile(directory, "Cheque.pdf") }
                ResponseResult.Success(file)
            }
            else -> {
                ResponseResult.Error(result.toErrorEntity()!!)
            }
        }
    }

    /**
     *
     * Получить последнюю транзакцию
     *
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getLastTransaction(cardNumber: String): ResponseResult<Transaction> {
        // A new ErrorHandler and a new TransactionsApi proxy are built on every call. The proxy
        // uses the same employee Retrofit as the transactionsApi field.
        val mErrorHandler = ErrorHandler()
        return try {
            val transactionsApi = mobilePPRService.create(TransactionsApi::class.java)
            val response = transactionsApi.getLastTransaction(cardNumber)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(mErrorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(mErrorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить список брендов
     *
     * @param uuid Строка. ИД мобильного клиента.
     *
     * @return
     */
    override suspend fun getBrands(uuid: String) : ResponseResult<List<Brand>> {
        val mErrorHandler = ErrorHandler()
        return try {
            // Brands are fetched through the locator Retrofit, not the employee Retrofit behind
            // the transactionsApi field. The field cannot replace this proxy even though both have
            // the type TransactionsApi.
            val transactionsApi = locatorPPRService.create(TransactionsApi::class.java)
            val response = transactionsApi.getBrands(uuid)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(mErrorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(mErrorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить список услуг по привязанным к мобильнику картам
     *
     * @param uuid Строка. ИД мобильника.
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getServices(uuid: String, cardNumber: String) : ResponseResult<List<Service>> {
        // As in getLastTransaction, the handler and the proxy are built per call. The proxy comes
        // from the employee Retrofit.
        val mErrorHandler = ErrorHandler()
        return try {
            val transactionsApi = mobilePPRService.create(TransactionsApi::class.java)
            val response = transactionsApi.getServices(uuid, cardNumber)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(mErrorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(mErrorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить список вариантов моек
     *
     * @return
     */
    override suspend fun getWashAbilities() = try {
        val response = pointsApi.getWashAbilities()
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить список моечных услуг с ценами
     *
     * @return
     */
    override suspend fun getWashServices() = try {
        val response = pointsApi.getWashServices()
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     * Получить данные одной точки.
     */
    override suspend fun getSinglePointById(locale: String, id: String) = try {
        val response = pointsApi.getSinglePointById(locale, id)
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     * Получить цены на выбранное топливо.
     */
    override suspend fun getSelectedFuelPrice(ids: String) = try {
        val response = pointsApi.getSelectedFuelPrice(ids)
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     * Same wrapping as the other locator calls. It takes no filters.
     */
    override suspend fun getLocatorServices() = try {
        val response = pointsApi.getLocatorServices()
        if (response.isSuccessful) {
            ResponseResult.Success(response.body()!!, response.headers())
        } else {
            ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
        }
    } catch (ex: Exception) {
        ResponseResult.Error(errorHandler.getError(ex))
    }

    /**
     *
     * Получить список услуг, подключенных к карте для поиска на картах
     *
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getLocatorServicesOnCard(cardNumber: String): ResponseResult<List<Service>> {
        return try {
            val response = pointsApi.getLocatorServicesOnCard(cardNumber)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }
    }

    /**
     *
     * Получить свойства одной привязанной к клиенту карты
     *
     * @param cardNumber Строка. Номер карты.
     *
     * @return
     */
    override suspend fun getOneCard(cardNumber: String): ResponseResult<Card> {
        return try {
            // Cards are requested through the employee Retrofit, which also serves transactions.
            val response = cardsApi.getOneCard(cardNumber)
            if (response.isSuccessful) {
                ResponseResult.Success(response.body()!!, response.headers())
            } else { ResponseResult.Error(errorHandler.getError(response.code(), response.errorBody()))
            }
        } catch (ex: Exception) {
            ResponseResult.Error(errorHandler.getError(ex))
        }
    }
}
