package ru.evdenia.mobileapp.features.cards.model.repository

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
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
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardProductDto
import ru.evdenia.mobileapp.features.cards.model.dto.LimitSettingsTemplatesDto
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

/**
 * Репозиторий карт менеджера
 */
interface IManagerCardsRepository {

    /**
     * Получить список карт с учетом пагинации и фильтров
     */
    suspend fun getCards(
        pagination: Map<String, Long>,
        filters: CardsFilter,
        refresh: Int
    ): CardResponse

    /**
     * Получить счетчики
     */
    suspend fun getAllCardsCounter(): CardResponse

    /**
     * Получить список компаний
     */
    suspend fun getDepartmentsFilterItems(): List<Department>

    /**
     * Получить список видов услуг
     */
    suspend fun getServicesFilterItems(): List<Service>

    /**
     * Получить список типов транзакций
     */
    suspend fun getTransTypesFilterItems(): List<TransType>

    /**
     * Получить список регионов
     */
    suspend fun getRegionsFilterItems(): List<Region>

    /**
     * Получить список продуктов
     */
    suspend fun getProductsFilterItems(): List<Product>

    /**
     * Получить список сотрудников
     */
    suspend fun getEmployeesFilterItems(): List<Employee>

    /**
     * Получить список автомобилей
     */
    suspend fun getCarsFilterItems(): List<Car>

    /**
     * Получить список брендов
     */
    suspend fun getAllBrandsFilterItems(): List<Brand>

    /**
     * Получить список менеджеров
     */
    suspend fun getManagersFilterItems(): List<POManager>

    /**
     * Получить список сетей
     */
    suspend fun getNetworkListFilterItems(): List<PosNetwork>

    /**
     * Отвязать карту от сотрудника
     */
    suspend fun unbindEmployeeFromCard(
        cardDto: CardDto
    ): Card

    /**
     * Привязать карту к сотруднику
     */
    suspend fun bindCardToEmployee(
        cardDto: CardDto,
        employeeId: String,
        departmentId: String?
    ): Card

    /**
     * Получить кастомные лимиты по умолчанию
     */
    suspend fun loadCustomDefaultLimits(): List<CardOrderLimitDto>

    /**
     * Получить шаблоны установки лимитов
     */
    suspend fun loadLimitSettingsTemplates(): List<LimitSettingsTemplatesDto>

    /**
     * Получить доступные продукты
     */
    suspend fun loadAvailableCardProducts(
        disableCache: Boolean
    ): List<CardProductDto>

    /**
     * Получить доступное количество карт для заказа
     */
    suspend fun loadAvailableCardsCountForOrder(): Int

    /**
     * Получить доступные услуги
     */
    suspend fun loadAvailableServices(
        cardNumber: String
    ): List<ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service>

    /**
     * Получить данные о карте
     */
    suspend fun getCard(
        cardNumber: String
    ): CardDto

    /**
     * Сброс пин-кода
     */
    suspend fun resetPin(cardNumber: String): Boolean

    /**
     * Создать заявку на заказ карт
     */
    suspend fun createCardsOrder(
        cardOrderFormData: CardsOrderFormData,
        limitsFormData: CardsOrderLimitsFromData
    ): String

    /**
     * Сохранить лимиты
     */
    suspend fun saveLimits(
        cardDto: CardDto,
        currentFromData: ChangeLimitsFromData
    )

    /**
     * Функция перемещения карты в другой список
     */
    suspend fun moveCardToList(
        cardNumber: String,
        listType: ListType
    )

    /**
     * Получить необходимость показа диалога согласия на заказ карт
     */
    fun needShowCardsOrderAgreement(): Boolean

    /**
     * Проверка наличия возможности заказа карт
     */
    suspend fun isCardOrderAllowed(): Boolean

    /**
     * Получение списка заявок на активацию карт
     */
    suspend fun loadCardActivationRequests(): List<CardActivationResponseDto>

    /**
     * Проверка возможности сброса пин-кода карты
     */
    suspend fun checkResetCardPinAvailability(cardNumber: String): Boolean

    /**
     * Активация карт по заявке
     */
    suspend fun activateCards(
        activatedCards: List<String>,
        lostCards: List<String>,
        requestId: String
    ): CardActivationResponseDto

    /**
     * Подтверждение получения карт по заявке
     */
    suspend fun confirmCardsReceipt(
        cards: List<String>,
        requestId: String
    )

    /**
     * Блокировка карты
     */
    suspend fun blockCard(cardNumber: String)

    /**
     * Разблокировка карты
     */
    suspend fun unlockCard(cardNumber: String)

    /**
     * Загрузка лимитов для заказа карт
     */
    suspend fun loadFilteredDefaultTemplateLimits(
        cardOrderFormData: CardsOrderFormData
    ): List<CardOrderLimitDto>

    /**
     * Загрузить данные об услугах
     */
    suspend fun loadFreeServicesForCardOrder(
        productId: String
    ): List<ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service>

    /**
     * Согласие с условиями
     */
    suspend fun logCardsOrderAgreement()
}
