/*
 * Implements the employee repository by sending brand filters to the filter API and every other
 * call to the transactions API, each one wrapped in the error factory's executeSuspend. Loading
 * transactions turns the optional filter into flat query values: formatted dates, comma-joined
 * service ids, and card and brand parameters.
 */
package ru.evdenia.mobileapp.features.transactions.model.repository.impl

import android.text.format.DateFormat

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionFilterApi
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionsApi
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics
import ru.evdenia.mobileapp.features.utils.DateRange

class EmployeeTransactionsRepository(
    private val transactionsApi: IEmployeeTransactionsApi,
    private val filterApi: IEmployeeTransactionFilterApi,
    private val errorFactory: ICommonErrorFactory
): IEmployeeTransactionsRepository {

    override suspend fun loadAvailableBrandFilters(): List<Brand> =
        errorFactory.executeSuspend { filterApi.loadAvailableBrandFilters() }

    override suspend fun loadAvailableServiceFilters(cardNumber: String?): List<Service> =
        errorFactory.executeSuspend { transactionsApi.loadAvailableServiceFilters(cardNumber) }

    override suspend fun getTransactionAnalytics(): EmployeeTransactionsAnalytics =
        errorFactory.executeSuspend { transactionsApi.getTransactionAnalytics() }

    override suspend fun loadTransactions(
        cardNumber: String?,
        filter: TransactionsFilter?,
    ): List<EmployeeTransactionDto> = errorFactory.executeSuspend {
        // A missing filter, or one without a date range, falls back to DateRange.year(); both ends
        // are then formatted as four-digit year, month and day.
        val dateRange: DateRange = filter?.dateRange ?: DateRange.year()
        val startDate =
            DateFormat.format("yyyy-MM-dd", dateRange.dateFrom()).toString()
        val endDate =
            DateFormat.format("yyyy-MM-dd", dateRange.dateTo()).toString()

        // Fuels and employee services are merged, fuels first, so their ids travel as one
        // comma-separated value; ids 3 and 7 become "3,7".
        val services = mutableListOf<Service>()
        filter?.fuels?.forEach { services.add(it) }
        filter?.services?.employeeItemList?.forEach { services.add(it) }

        // Arguments are positional, so end date before start date must match the API method's
        // parameter order; an explicit cardNumber overrides the second element of the filter's
        // card query pair.
        transactionsApi.loadTransactions(
            cardNumber ?: filter?.cards?.queryParams?.second,
            filter?.transactionId,
            endDate,
            startDate,
            services.map { it.serviceId }.joinToString(","),
            filter?.brands?.queryParams?.second
        )
    }
}
