/*
 * Implements the manager's card repository by forwarding operations to the manager cards API or
 * the card filters API, with each API call run inside the error factory's executeSuspend. Three
 * nullable fields keep in-memory results for this instance: whether card ordering is allowed, the
 * products available for order, and the limit settings templates. Each is loaded on first use.
 * Default order limits are built from the first template, filtered by the free services of the
 * chosen product, with custom defaults added after them. Order creation, binding, moving and limit
 * saving call same-named functions with reordered arguments, so those calls resolve to functions
 * other than these members. Available services are expanded through service aggregation rules
 * before they are returned.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardResponse
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.POManager
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.TransType
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards.model.data_source.local.ICardsPreferences
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardsApi
import ru.evdenia.mobileapp.features.cards.model.dto.ActivateCardsRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardProductDto
import ru.evdenia.mobileapp.features.cards.model.dto.ConfirmCardsReceiptRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.LimitSettingsTemplatesDto
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

class ManagerCardsRepository(
    internal val managerCardsApi: IManagerCardsApi,
    private val managerFiltersApi: IManagerCardFiltersApi,
    private val cardsPreferences: ICardsPreferences,
    private val errorFactory: ICommonErrorFactory
) : IManagerCardsRepository {

    /**
     * Null until the first isCardOrderAllowed call succeeds. After that the answer is kept for the
     * life of this repository and is never refreshed.
     */
    private var isCardOrderAllowed: Boolean? = null
    /**
     * Null until the first successful load. It is replaced only when loadAvailableCardProducts
     * finds it empty or is called with disableCache set to true.
     */
    private var availableCardProductsForOrderCache: List<CardProductDto>? = null
    /**
     * Filled once by loadLimitSettingsTemplates and never cleared by any method here, so this
     * instance does not see later changes to the templates.
     */
    private var limitSettingsTemplatesCache: List<LimitSettingsTemplatesDto>? = null

    override suspend fun getCards(
        pagination: Map<String, Long>,
        filters: CardsFilter,
        refresh: Int
    ): CardResponse = errorFactory.executeSuspend {
        // Each filter adds one query pair, and the search map holds just the single search pair.
        // When two pairs share a key, mapOf keeps the last one, so the order of this list decides
        // which value wins on a clash.
        managerCardsApi.getCards(
            pagination = pagination,
            search = mapOf(filters.searchQuery.queryParams),
            sort = filters.sortingOrder.getQueryParams(),
            filter = mapOf(
                filters.departments.queryParams,
                filters.employees.queryParams,
                filters.cars.queryParams,
                filters.services.queryParams,
                filters.status.queryParams,
                filters.products.queryParams,
                filters.isNoPhoneNumberAssigned.queryParams,
                filters.isNoWorkingTimeSet.queryParams,
                filters.isCardExpired.queryParams,
                filters.cardType.queryParams
            ),
            refresh = refresh
        )
    }

    override suspend fun getAllCardsCounter(): CardResponse = errorFactory.executeSuspend {
        // Sends a pagination limit of 0 with only two filters: all cards, and every status except
        // returned. No search or sort is sent, and refresh is fixed at 1.
        managerCardsApi.getCards(
            pagination = mapOf("limit" to 0L),
            search = mapOf(),
            sort = mapOf(),
            filter = mapOf(
                CardsFilterType.AllCards(true).queryParams,
                CardsFilterType.Status(StatusCardFilter.AllExceptReturnedStatus()).queryParams
            ),
            refresh = 1
        )
    }

    override suspend fun loadAvailableCardsCountForOrder(): Int = errorFactory.executeSuspend {
        // Any failure here returns 100 instead of an error, so callers of this method never see an
        // exception from the count request.
        try {
            managerCardsApi.loadAvailableCardsCountForOrder().cardsCountLeft
        } catch (_: Throwable) {
            // fall back to a default count when it can't be loaded
            100
        }
    }

    override suspend fun logCardsOrderAgreement() = errorFactory.executeSuspend {
        // The preference is cleared only after this call returns. If the call throws, the flag
        // stays set and the agreement will still be reported as needing to be shown.
        managerCardsApi.logCardsOrderAgreement()
        cardsPreferences.setNeedShowCardsOrderAgreement(needShow = false)
    }

    override fun needShowCardsOrderAgreement(): Boolean {
        // Reads local preferences only, without the error wrapper. It turns false after
        // logCardsOrderAgreement succeeds.
        return cardsPreferences.needShowCardsOrderAgreement()
    }

    override suspend fun loadAvailableCardProducts(disableCache: Boolean): List<CardProductDto> {
        return errorFactory.executeSuspend {
            // With disableCache set, the list is reloaded even when one is cached; otherwise the
            // first successful result is reused. If the API throws, the assignment never happens
            // and the old cache stays as it was.
            if (availableCardProductsForOrderCache == null || disableCache) {
                availableCardProductsForOrderCache = managerCardsApi.loadAvailableCardProducts()
            }
            availableCardProductsForOrderCache!!
        }
    }

    override suspend fun loadLimitSettingsTemplates(): List<LimitSettingsTemplatesDto> {
        return errorFactory.executeSuspend {
            // Unlike loadAvailableCardProducts, this method has no flag to force a reload.
            if (limitSettingsTemplatesCache == null) {
                limitSettingsTemplatesCache = managerCardsApi.loadLimitSettingsTemplates()
            }
            limitSettingsTemplatesCache!!
        }
    }

    override suspend fun createCardsOrder(
        cardOrderFormData: CardsOrderFormData,
        limitsFormData: CardsOrderLimitsFromData
    ): String {
        // The order itself is built and sent by the createCardsOrder extension (CreateCardsOrder.kt);
        // the extension's parameter order is what picks it over this member.
        return errorFactory.executeSuspend {
            // The arguments are passed in the reverse of this member's parameter order. Putting
            // them back in the member's order would make this call resolve to the member itself
            // and recurse without end.
            createCardsOrder(limitsFormData, cardOrderFormData)
        }
    }

    override suspend fun loadCardActivationRequests(): List<CardActivationResponseDto> {
        return errorFactory.executeSuspend { managerCardsApi.loadCardActivationRequests() }
    }

    override suspend fun confirmCardsReceipt(cards: List<String>, requestId: String) {
        errorFactory.executeSuspend {
            managerCardsApi.confirmCardsReceipt(
                requestId = requestId,
                request = ConfirmCardsReceiptRequestDto(confirmedCards = cards)
            )
        }
    }

    override suspend fun activateCards(
        activatedCards: List<String>,
        lostCards: List<String>,
        requestId: String
    ): CardActivationResponseDto {
        return errorFactory.executeSuspend {
            managerCardsApi.activateCards(
                requestId = requestId,
                request = ActivateCardsRequestDto(
                    activatedCards = activatedCards,
                    lostCards = lostCards
                )
            )
        }
    }

    /**
     * The inner call passes departmentId, employeeId and cardDto in the reverse of this member's
     * order. Keeping the member's order would make the call resolve to this method and call itself
     * endlessly.
     */
    override suspend fun bindCardToEmployee(
        cardDto: CardDto,
        employeeId: String,
        departmentId: String?
    ): Card = errorFactory.executeSuspend {
        // Binding goes through the card properties call of BindCardToEmployee.kt.
        bindCardToEmployee(departmentId, employeeId, cardDto)
    }

    override suspend fun unbindEmployeeFromCard(cardDto: CardDto): Card =
        errorFactory.executeSuspend {
            // Unbinding re-binds the card with no employee (ManagerCardsRepositoryUnbindEmployeeFromCard.kt).
            bindCardWithoutEmployee(cardDto)
        }

    override suspend fun getCard(cardNumber: String): CardDto = errorFactory.executeSuspend {
        managerCardsApi.getCard(cardNumber)
    }

    override suspend fun blockCard(cardNumber: String) = errorFactory.executeSuspend {
        managerCardsApi.blockCard(cardNumber)
    }

    override suspend fun moveCardToList(
        cardNumber: String,
        listType: ListType
    ) {
        // The inner call takes the list type first and the card number second. That reversed order
        // keeps it from resolving back to this member.
        errorFactory.executeSuspend {
            // The setListType call of MoveCardToList.kt moves the card by number.
            moveCardToList(listType, cardNumber)
        }
    }

    override suspend fun resetPin(cardNumber: String): Boolean {
        return errorFactory.executeSuspend { managerCardsApi.resetPin(cardNumber) }
    }

    override suspend fun checkResetCardPinAvailability(cardNumber: String): Boolean {
        // Gives true only when the API returns exactly the string "2". Any other value gives
        // false.
        return errorFactory.executeSuspend { managerCardsApi.checkResetCardPinAvailability(cardNumber) == "2" }
    }

    override suspend fun unlockCard(cardNumber: String) = errorFactory.executeSuspend {
        managerCardsApi.unlockCard(cardNumber)
    }

    override suspend fun isCardOrderAllowed(): Boolean = errorFactory.executeSuspend {
        // A failed load leaves the field null, so the next call tries the API again. A successful
        // answer is reused from then on.
        if (isCardOrderAllowed == null) {
            isCardOrderAllowed = managerCardsApi.isCardOrderAllowed()
        }
        isCardOrderAllowed!!
    }

    override suspend fun loadFreeServicesForCardOrder(productId: String): List<Service> {
        return errorFactory.executeSuspend {
            managerCardsApi.loadFreeServicesForCardOrder(productId)
        }
    }

    override suspend fun loadFilteredDefaultTemplateLimits(
        cardOrderFormData: CardsOrderFormData
    ): List<CardOrderLimitDto> = errorFactory.executeSuspend {
        // These calls go through the repository's own wrapped methods. After the first load, the
        // templates come from the in-memory cache.
        val templates = loadLimitSettingsTemplates()
        // The product id is converted with toString. The free-service list returned for that
        // product decides which template limits are kept.
        val freeServices = loadFreeServicesForCardOrder(
            cardOrderFormData.cardProduct?.id.toString()
        )
        // Only the first template is used, and first() throws when the template list is empty.
        // Example: template limits for services 1, 2 and 3, with free services 2 and 3, leave the
        // limits for 2 and 3.
        val templateLimits = templates.first()
            .limits.map { CardOrderLimitDto.mapFrom(it) }
            .filter { templateLimit ->
                val freeServiceIds = freeServices.map { it.serviceId }
                freeServiceIds.contains(templateLimit.service.id)
            }
            .toMutableList()
        // Custom defaults are added after the filtered limits and are not checked against the free
        // services.
        templateLimits.addAll(loadCustomDefaultLimits())
        return@executeSuspend templateLimits
    }

    /**
     * The fixed custom defaults of LoadCustomDefaultLimits.kt.
     */
    override suspend fun loadCustomDefaultLimits(): List<CardOrderLimitDto> =
        errorFactory.executeSuspend {
            // The name is fully qualified so the call reaches the top-level function. The bare
            // name inside this class would pick this member and recurse.
            ru.evdenia.mobileapp.features.cards.model.repository.impl.loadCustomDefaultLimits()
        }

    /**
     * This and the other filter item lists below are fetched from the filters API on every call,
     * with no caching, unlike the card-order data above.
     */
    override suspend fun getRegionsFilterItems(): List<Region> = errorFactory.executeSuspend {
        managerFiltersApi.getRegionsFilterItems()
    }

    override suspend fun getAllBrandsFilterItems(): List<Brand> = errorFactory.executeSuspend {
        managerFiltersApi.getAllBrandsFilterItems()
    }

    override suspend fun getProductsFilterItems(): List<Product> = errorFactory.executeSuspend {
        managerFiltersApi.getProductsFilterItems()
    }

    override suspend fun getTransTypesFilterItems(): List<TransType> =
        errorFactory.executeSuspend {
            managerFiltersApi.getTransTypesFilterItems()
        }

    override suspend fun getDepartmentsFilterItems(): List<Department> =
        errorFactory.executeSuspend {
            managerFiltersApi.getDepartmentsFilterItems()
        }

    override suspend fun getEmployeesFilterItems(): List<Employee> = errorFactory.executeSuspend {
        managerFiltersApi.getEmployeesFilterItems()
    }

    override suspend fun getCarsFilterItems(): List<Car> = errorFactory.executeSuspend {
        managerFiltersApi.getCarsFilterItems()
    }

    /**
     * The return type is fully qualified because the Service imported at the top is a different
     * type from another package.
     */
    override suspend fun getServicesFilterItems(): List<ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service> =
        errorFactory.executeSuspend {
            managerFiltersApi.getServicesFilterItems()
        }

    override suspend fun loadAvailableServices(cardNumber: String) =
        errorFactory.executeSuspend {
            // Each rule is wrapped in an AggregationRuleEntry. Entries are then grouped by
            // packedServiceId, and several rules for the same id stay in their original order.
            val items = managerCardsApi.getServiceAggregationRules()
                .map { AggregationRuleEntry(it) }

            val map = mutableMapOf<Long, MutableList<AggregationRuleEntry>>()
            items.forEach { item: AggregationRuleEntry ->
                map.getOrPut(item.packedServiceId) { mutableListOf() }.add(item)
            }

            // packed services are replaced by the services of their aggregation rule
            return@executeSuspend managerCardsApi.loadAvailableServices(cardNumber)
                .flatMap { service ->
                    val rulesWithSameId = map.getOrDefault(service.serviceId, null)
                    // A service with a matching rule is replaced by the services of the first rule
                    // for its id, and other services pass through unchanged. Example: available
                    // services 5 and 7, with a rule packing 7 into 8 and 9, give 5, 8, 9. A rule
                    // whose services list is empty removes that service from the result.
                    rulesWithSameId?.first()?.services ?: listOf(service)
                }
        }

    /**
     * The saveLimits extension (SaveLimits.kt) builds the change-card-limits request outside this
     * class.
     */
    override suspend fun saveLimits(cardDto: CardDto, currentFromData: ChangeLimitsFromData) =
        errorFactory.executeSuspend { saveLimits(currentFromData, cardDto) }

    /**
     * Like the other filter lists, managers and networks go straight to the filters API each time.
     */
    override suspend fun getManagersFilterItems(): List<POManager> =
        errorFactory.executeSuspend { managerFiltersApi.getManagersFilterItems() }

    override suspend fun getNetworkListFilterItems(): List<PosNetwork> =
        errorFactory.executeSuspend {
            managerFiltersApi.getNetworkListFilterItems()
        }
}
