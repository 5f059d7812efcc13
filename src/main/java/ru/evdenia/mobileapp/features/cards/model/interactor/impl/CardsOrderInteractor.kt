/*
 * Keeps a card-order form and its limits, each as a committed "current" value and an editable
 * "prepared" draft, and publishes both through state flows. Callers edit the draft with the
 * applyPrepared methods, commit it with the apply methods, or discard edits with the prepare
 * methods, which recopy the current value. The remaining methods hand repository calls to the
 * injected dispatcher. createCardsOrder sends the current form and limits, while
 * loadFilteredDefaultTemplateLimits reads the prepared form, so it sees uncommitted edits.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.CardProduct
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository

class CardsOrderInteractor(
    private val managerCardsRepository: IManagerCardsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ICardsOrderInteractor {

    private var preparedCardOrderFormData = CardsOrderFormData()
    /**
     * Current and prepared start as the same instance and become separate only after an apply,
     * prepare or create call.
     */
    private var currentCardOrderFormData = preparedCardOrderFormData

    /**
     * Each flow is seeded with its initial value, and a StateFlow does not redeliver a value equal
     * to the one it already holds.
     */
    override val cardOrderFormDataPublisher = MutableStateFlow(currentCardOrderFormData)
    override val preparedCardOrderFormDataPublisher = MutableStateFlow(preparedCardOrderFormData)

    private var preparedLimitsFormData = CardsOrderLimitsFromData(emptyList())
    private var currentLimitsFormData = preparedLimitsFormData

    override val limitsFormDataPublisher = MutableStateFlow(currentLimitsFormData)
    override val preparedLimitsFormDataPublisher = MutableStateFlow(preparedLimitsFormData)

    override suspend fun createCardsOrder(): String = withContext(defaultDispatcher) {
        managerCardsRepository.createCardsOrder(currentCardOrderFormData, currentLimitsFormData)
    }

    /**
     * Resets the committed form to a blank one, then prepareFormData makes the draft a copy of
     * that blank form.
     */
    override suspend fun createCardOrderFormData() {
        currentCardOrderFormData = CardsOrderFormData()
        cardOrderFormDataPublisher.emit(currentCardOrderFormData)
        prepareFormData()
    }

    override suspend fun applyFormData(formData: CardsOrderFormData) {
        currentCardOrderFormData = formData
        // The committed value is the caller's own instance, while the draft gets a separate copy.
        preparedCardOrderFormData = formData.copy()
        preparedCardOrderFormDataPublisher.emit(preparedCardOrderFormData)
        cardOrderFormDataPublisher.emit(currentCardOrderFormData)
    }

    /**
     * Changes only the draft: currentCardOrderFormData and cardOrderFormDataPublisher stay as they
     * are until applyFormData is called.
     */
    override suspend fun applyPreparedFormData(formData: CardsOrderFormData) {
        preparedCardOrderFormData = formData
        preparedCardOrderFormDataPublisher.emit(preparedCardOrderFormData)
    }

    /**
     * Discards draft edits by copying the committed form back into the draft.
     */
    override suspend fun prepareFormData() {
        preparedCardOrderFormData = currentCardOrderFormData.copy()
        preparedCardOrderFormDataPublisher.emit(preparedCardOrderFormData)
    }

    /**
     * Follows the same commit pattern as applyFormData, for the limits.
     */
    override suspend fun applyLimitsFormData(limitsFormData: CardsOrderLimitsFromData) {
        currentLimitsFormData = limitsFormData
        preparedLimitsFormData = limitsFormData.copy()
        preparedLimitsFormDataPublisher.emit(preparedLimitsFormData)
        limitsFormDataPublisher.emit(currentLimitsFormData)
    }

    override suspend fun applyPreparedLimitsFormData(limitsFormData: CardsOrderLimitsFromData) {
        preparedLimitsFormData = limitsFormData
        preparedLimitsFormDataPublisher.emit(preparedLimitsFormData)
    }

    /**
     * Resets the committed limits to an empty list, then syncs the draft to it.
     */
    override suspend fun createLimitsFormData() {
        currentLimitsFormData = CardsOrderLimitsFromData(emptyList())
        limitsFormDataPublisher.emit(currentLimitsFormData)
        prepareLimitsFormData()
    }

    override suspend fun prepareLimitsFormData() {
        preparedLimitsFormData = currentLimitsFormData.copy()
        preparedLimitsFormDataPublisher.emit(preparedLimitsFormData)
    }

    override suspend fun loadAvailableCardsCountForOrder(): Int = withContext(defaultDispatcher) {
        managerCardsRepository.loadAvailableCardsCountForOrder()
    }

    override suspend fun logCardsOrderAgreement() {
        withContext(defaultDispatcher) {
            managerCardsRepository.logCardsOrderAgreement()
        }
    }

    /**
     * Unlike the other repository calls, this runs on the caller's thread without switching
     * dispatcher.
     */
    override fun needShowCardsOrderAgreement(): Boolean {
        return managerCardsRepository.needShowCardsOrderAgreement()
    }

    override suspend fun loadAvailableCardProducts(disableCache: Boolean): List<CardProduct> =
        withContext(defaultDispatcher) {
        // disableCache is passed through unchanged, and each repository item is mapped with
        // CardProduct.mapFrom.
        managerCardsRepository.loadAvailableCardProducts(disableCache)
            .map { CardProduct.mapFrom(it) }
    }

    override suspend fun loadFilteredDefaultTemplateLimits(): List<CardOrderLimitDto> = withContext(defaultDispatcher) {
        // Uses the prepared draft, not the committed form.
        managerCardsRepository.loadFilteredDefaultTemplateLimits(preparedCardOrderFormData)
    }

    override suspend fun loadCustomDefaultLimits(): List<CardOrderLimitDto> = withContext(defaultDispatcher) {
        managerCardsRepository.loadCustomDefaultLimits()
    }

    override suspend fun loadAvailableServices(productId: String): List<Service> = withContext(defaultDispatcher) {
        managerCardsRepository.loadFreeServicesForCardOrder(productId)
    }
}
