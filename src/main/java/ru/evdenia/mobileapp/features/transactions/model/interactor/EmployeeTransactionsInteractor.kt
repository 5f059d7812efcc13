/*
 * Employee-side interactor that moves each repository call onto a background dispatcher and holds
 * the transaction filter form state. Each method wraps one IEmployeeTransactionsRepository call in
 * withContext. Callers can therefore invoke it from the main thread and resume there with the
 * result. Arguments and results pass through unchanged.
 */
package ru.evdenia.mobileapp.features.transactions.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher

/**
 * defaultDispatcher defaults to Dispatchers.IO. Passing another dispatcher changes where every
 * repository call runs.
 */
class EmployeeTransactionsInteractor(
    private val employeeTransactionsRepository: IEmployeeTransactionsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IEmployeeTransactionsInteractor {

    /**
     * The publisher is given a factory that yields TransactionsFilter.empty(). It is created once
     * per interactor, so every caller that shares this instance also shares the same publisher.
     */
    override val formDataPublisher: FormDataPublisher<TransactionsFilter> =
        FormDataPublisher { TransactionsFilter.empty() }

    override suspend fun loadTransactions(
        cardNumber: String?,
        filter: TransactionsFilter,
    ): List<EmployeeTransactionDto> = withContext(defaultDispatcher) {
        employeeTransactionsRepository.loadTransactions(
            cardNumber = cardNumber,
            filter = filter,
        )
    }

    override suspend fun loadTransactionAnalytics(): EmployeeTransactionsAnalytics =
        withContext(defaultDispatcher) {
            employeeTransactionsRepository.getTransactionAnalytics()
        }

    override suspend fun loadAvailableServiceFilters(cardNumber: String): List<Service> =
        withContext(defaultDispatcher) {
            employeeTransactionsRepository.loadAvailableServiceFilters(
                cardNumber = cardNumber,
            )
        }

    override suspend fun loadAvailableBrandFilters(): List<Brand> =
        withContext(defaultDispatcher) {
            employeeTransactionsRepository.loadAvailableBrandFilters()
        }
}
