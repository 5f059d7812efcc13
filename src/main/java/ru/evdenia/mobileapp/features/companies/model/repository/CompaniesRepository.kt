/*
 * Fetches company data through ICompaniesApi and wraps every call in errorFactory.executeSuspend,
 * so API failures pass through one error handler. Balance, wallet, company list and initial
 * payment are requested on every call. Company details, head company and registered address are
 * kept in fields after their first fetch. A disableCache flag forces a new fetch of details or
 * address, and changeCompany empties those two caches so the next load asks the API again.
 */
package ru.evdenia.mobileapp.features.companies.model.repository

import java.io.EOFException

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi
import ru.evdenia.mobileapp.features.companies.model.dto.HeadCompanyDto
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.dto.RegisteredAddressDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.CompanyDetails
import ru.evdenia.mobileapp.manager.data.entity.CompanyResponse
import ru.evdenia.mobileapp.manager.data.entity.Ek

class CompaniesRepository(
    private val companiesApi: ICompaniesApi,
    private val errorFactory: ICommonErrorFactory
) : ICompaniesRepository {

    /**
     * In-memory caches, where null means not yet fetched or cleared. Only the details and address
     * caches are ever reset; the head company stays cached for the life of this instance.
     */
    private var currentCompanyDetailsCache: CompanyDetails? = null
    private var headCompanyCache: HeadCompanyDto? = null
    private var registeredCompanyAddressCache: RegisteredAddressDto? = null

    override suspend fun loadBalance(): Balance = errorFactory.executeSuspend {
        companiesApi.getBalance()
    }

    override suspend fun loadDigitalWalletBalance(): Ek {
        // This result is discarded. The returned wallet comes only from the second request, which
        // runs only after this call returns normally.
        errorFactory.executeSuspend {
            companiesApi.getDigitalWalletCrutch()
        }
        return errorFactory.executeSuspend {
            companiesApi.getDigitalWallet()
        }
    }

    override suspend fun loadCompaniesList(): List<CompanyResponse> =
        errorFactory.executeSuspend {
            companiesApi.getCompanies()
        }

    override suspend fun loadHeadCompanyInfo(): HeadCompanyDto =
        errorFactory.executeSuspend {
            if (headCompanyCache == null) {
                // first() throws NoSuchElementException if the API returns an empty list, so
                // nothing is cached in that case.
                headCompanyCache = companiesApi.getHeadCompanies().first()
            }
            return@executeSuspend headCompanyCache!!
        }

    override suspend fun getRegisteredAddress(disableCache: Boolean): RegisteredAddressDto =
        errorFactory.executeSuspend {
            // When disableCache is true, a new fetch overwrites the cache even if a value is
            // already held.
            if (registeredCompanyAddressCache == null || disableCache) {
                registeredCompanyAddressCache = companiesApi.getRegisteredAddress()
            }
            return@executeSuspend registeredCompanyAddressCache!!
        }

    override suspend fun getInitPayment(): InitialPaymentDto? =
        errorFactory.executeSuspend {
            try {
                companiesApi.getInitPayment()
            } catch (eof: EOFException) {
                null
            }
        }

    override suspend fun loadCompanyDetails(disableCache: Boolean): CompanyDetails =
        errorFactory.executeSuspend {
            if (currentCompanyDetailsCache == null || disableCache) {
                currentCompanyDetailsCache = companiesApi.getCompanyDetails()
            }
            return@executeSuspend currentCompanyDetailsCache!!
        }

    override suspend fun changeCompany(changeCompanyRequest: ChangeCompanyRequest) =
        errorFactory.executeSuspend {
            // The caches are cleared before the request is sent, so they stay empty even if the
            // change fails.
            registeredCompanyAddressCache = null
            currentCompanyDetailsCache = null
            companiesApi.changeCompany(changeCompanyRequest)
        }
}
