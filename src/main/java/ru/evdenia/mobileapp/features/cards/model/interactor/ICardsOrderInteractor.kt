/*
 * Contract for ordering cards: loading products, services and the count of cards that can be
 * ordered, and creating the order. Both the order form and the limits form live in state flows.
 * Each form has a working and a prepared flow, with its own apply method for each, plus separate
 * create and prepare steps.
 */
package ru.evdenia.mobileapp.features.cards.model.interactor

import kotlinx.coroutines.flow.StateFlow

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.CardProduct
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto

interface ICardsOrderInteractor {
    /**
     * disableCache defaults to true, so a call with no argument passes true.
     */
    suspend fun loadAvailableCardProducts(disableCache: Boolean = true) : List<CardProduct>

    suspend fun loadAvailableCardsCountForOrder(): Int

    suspend fun loadAvailableServices(productId: String) : List<Service>

    suspend fun createCardsOrder(): String

    suspend fun createCardOrderFormData()

    /**
     * Always holds a form: an empty one until data is applied.
     */
    val cardOrderFormDataPublisher: StateFlow<CardsOrderFormData>

    /**
     * Holds the prepared form in its own flow, apart from the form in cardOrderFormDataPublisher.
     */
    val preparedCardOrderFormDataPublisher: StateFlow<CardsOrderFormData>

    /**
     * Метод для применения введенных при заказе карты данных
     * @param formData объект формы с данными
     */
    suspend fun applyFormData(formData: CardsOrderFormData)

    /**
     * Метод для применения подготовленных данных формы
     * @param formData объект формы с данными
     */
    suspend fun applyPreparedFormData(formData: CardsOrderFormData)

    suspend fun prepareFormData()

    suspend fun createLimitsFormData()

    val limitsFormDataPublisher: StateFlow<CardsOrderLimitsFromData>

    /**
     * The limits form follows the same split: one working flow and one prepared flow.
     */
    val preparedLimitsFormDataPublisher: StateFlow<CardsOrderLimitsFromData>

    suspend fun applyLimitsFormData(limitsFormData: CardsOrderLimitsFromData)

    suspend fun applyPreparedLimitsFormData(limitsFormData: CardsOrderLimitsFromData)

    suspend fun loadFilteredDefaultTemplateLimits(): List<CardOrderLimitDto>

    suspend fun loadCustomDefaultLimits(): List<CardOrderLimitDto>

    suspend fun prepareLimitsFormData()

    suspend fun logCardsOrderAgreement()

    /**
     * Unlike every other method here it is not suspending, so it can be called outside a
     * coroutine.
     */
    fun needShowCardsOrderAgreement(): Boolean
}
