/*
 * Declares the suspending operations for reading company data and switching the current company,
 * so callers depend on this contract rather than on CompaniesRepository.
 */
package ru.evdenia.mobileapp.features.companies.model.repository

import ru.evdenia.mobileapp.features.companies.model.dto.HeadCompanyDto
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.dto.RegisteredAddressDto
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.CompanyDetails
import ru.evdenia.mobileapp.manager.data.entity.CompanyResponse
import ru.evdenia.mobileapp.manager.data.entity.Ek

interface ICompaniesRepository {

    suspend fun loadBalance(): Balance

    suspend fun loadDigitalWalletBalance(): Ek

    suspend fun loadCompaniesList(): List<CompanyResponse>

    suspend fun loadHeadCompanyInfo(): HeadCompanyDto

    /**
     * In CompaniesRepository, true forces a new request, while false may return the value held
     * since an earlier call.
     */
    suspend fun getRegisteredAddress(disableCache: Boolean): RegisteredAddressDto

    /**
     * Nullable: CompaniesRepository returns null when the request ends with an EOFException.
     */
    suspend fun getInitPayment(): InitialPaymentDto?

    suspend fun loadCompanyDetails(disableCache: Boolean): CompanyDetails

    suspend fun changeCompany(changeCompanyRequest: ChangeCompanyRequest)


}
