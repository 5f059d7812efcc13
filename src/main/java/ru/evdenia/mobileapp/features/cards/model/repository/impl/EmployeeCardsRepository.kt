/*
 * Loads an employee's cards and card details through IEmployeeCardsApi, blocks cards, and holds
 * one in-memory card list. loadCardsResponseResult builds a ResponseResult from the raw response
 * itself, while loadCards and loadCardDetailsByCardNumber run their calls inside
 * errorFactory.executeSuspend.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IEmployeeCardsApi
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorHandler
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

class EmployeeCardsRepository(
    private val employeeCardsApi: IEmployeeCardsApi,
    private val errorFactory: ICommonErrorFactory
) : IEmployeeCardsRepository {

    /**
     * Null until setCachedCards is first called; nothing in this class fills it from the network.
     */
    private var cachedCards: List<Card>? = null

    /**
     * Получить список карт
     */
    override suspend fun loadCardsResponseResult(): ResponseResult<List<Card>> {
        val errorHandler = ErrorHandler()

        // Thrown exceptions and unsuccessful response codes both end up as ResponseResult.Error
        // rather than propagating.
        return try {
            val response = employeeCardsApi.loadCardsResponseResult()

            if (response.isSuccessful) {
                // A null body makes !! throw, and the catch below turns that into an Error.
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                val error = errorHandler.getError(response.code(), response.errorBody())
                ResponseResult.Error(error)
            }
        } catch (exception: Exception) {
            val error = errorHandler.getError(exception)
            ResponseResult.Error(error)
        }
    }

    override suspend fun loadCards(): List<Card> =
        errorFactory.executeSuspend {
            employeeCardsApi.loadCards()
        }

    /**
     * Получить информацию о карте
     */
    override suspend fun loadCardDetailsByCardNumber(cardNumber: String): Card =
        errorFactory.executeSuspend {
            employeeCardsApi.loadCardByCardNumber(cardNumber)
        }


    /**
     * Заблокировать карту
     */
    override suspend fun blockCard(cardNumber: String) {
        // Not wrapped in errorFactory, so API failures reach the caller directly.
        employeeCardsApi.blockCard(cardNumber)
    }

    /**
     * LOCAL
     */

    override fun setCachedCards(cardList: List<Card>) {
        cachedCards = cardList
    }

    override fun getCachedCards(): List<Card>? = cachedCards
}
