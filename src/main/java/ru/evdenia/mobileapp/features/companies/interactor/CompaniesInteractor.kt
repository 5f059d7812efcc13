/*
 * Wraps the companies repository for callers and runs each repository call on the injected
 * dispatcher, which is IO by default, so suspend callers do not block their own thread. Most
 * methods pass the repository result through unchanged. The company list is flattened and kept in
 * memory after its first load. Company-change events go out through a shared flow that replays the
 * latest one.
 */
package ru.evdenia.mobileapp.features.companies.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.companies.model.dto.HeadCompanyDto
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.dto.RegisteredAddressDto
import ru.evdenia.mobileapp.features.companies.model.events.CompanyEvent
import ru.evdenia.mobileapp.features.companies.model.repository.ICompaniesRepository
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.CompanyDetails
import ru.evdenia.mobileapp.manager.data.entity.Ek

class CompaniesInteractor(
    private val companiesRepository: ICompaniesRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ICompaniesInteractor {

    override suspend fun loadBalance(): Balance =
        withContext(defaultDispatcher) {
            companiesRepository.loadBalance()
        }

    override suspend fun loadDigitalWalletBalance(): Ek =
        withContext(defaultDispatcher) {
            companiesRepository.loadDigitalWalletBalance()
        }

    /**
     * Null until loadCompaniesList first completes; once set, even to an empty list, later calls
     * to loadCompaniesList return it without asking the repository again for the life of this
     * instance.
     */
    private var cachedCompanyList: List<Company>? = null

    override suspend fun loadCompaniesList(): List<Company> =
        withContext(defaultDispatcher) {
            // Example: the repository returns two entries, one holding companies [A, B] and one
            // with null companies; the result is [A, B], and the next call returns that same list
            // with no repository call.
            cachedCompanyList ?: run {
                val list = arrayListOf<Company>()
                companiesRepository.loadCompaniesList().forEach {
                    it.companies?.let { companies -> list.addAll(companies) }
                    cachedCompanyList = list
                }

                // Storing here also covers the case where the repository returned nothing, so an
                // empty result is cached as well.
                list.also { cachedCompanyList = it }
            }
        }

    override suspend fun loadHeadCompanyInfo(): HeadCompanyDto =
        withContext(defaultDispatcher) {
            companiesRepository.loadHeadCompanyInfo()
        }

    override suspend fun loadCompanyDetails(disableCache: Boolean): CompanyDetails =
        withContext(defaultDispatcher) {
            companiesRepository.loadCompanyDetails(disableCache)
        }

    override suspend fun changeCompany(changeCompanyRequest: ChangeCompanyRequest): Unit =
        withContext(defaultDispatcher) {
            companiesRepository.changeCompany(changeCompanyRequest)
        }

    /**
     * Not moved to the dispatcher, since it only emits into the in-memory flow below.
     */
    override suspend fun notifyCompanyChanged(currentCompany: Company) {
        mutableChangeCompanyPublisher.emit(CompanyEvent.CompanyChanged(currentCompany))
    }

    /**
     * With replay = 1, each new collector first receives the most recent event. The extra buffer
     * slot lets emit return without waiting for a collector that has not yet taken the previous
     * event.
     */
    private val mutableChangeCompanyPublisher = MutableSharedFlow<CompanyEvent>(
        replay = 1,
        extraBufferCapacity = 1
    )

    /**
     * Read-only view, so collectors can observe events but only notifyCompanyChanged can emit
     * them.
     */
    override val changeCompanyPublisher: SharedFlow<CompanyEvent> = mutableChangeCompanyPublisher

    override suspend fun getRegisteredAddress(disableCache: Boolean): RegisteredAddressDto =
        withContext(defaultDispatcher) {
            companiesRepository.getRegisteredAddress(disableCache)
        }

    override suspend fun getInitPayment(): InitialPaymentDto? =
        withContext(defaultDispatcher) {
            companiesRepository.getInitPayment()
        }
}
