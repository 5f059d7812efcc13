package ru.evdenia.mobileapp.features.cards.model.repository

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

/**
 * Репозиторий получения карт
 */
interface IEmployeeCardsRepository {

    /**
     * Получить список карт в формате ResponseResult
     */
    suspend fun loadCardsResponseResult(): ResponseResult<List<Card>>

    /**
     * Получить список карт
     */
    suspend fun loadCards(): List<Card>

    /**
     * Получить информацию о карте
     */
    suspend fun loadCardDetailsByCardNumber(cardNumber: String): Card

    /**
     * Заблокировать карту
     */
    suspend fun blockCard(cardNumber: String)

    /**
     * Установить список карт для кеширования
     */
    fun setCachedCards(cardList: List<Card>)

    /**
     * Получить список карт для кеширования
     */
    fun getCachedCards(): List<Card>?

}
