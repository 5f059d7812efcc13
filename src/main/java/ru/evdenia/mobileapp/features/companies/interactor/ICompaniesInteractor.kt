/*
 * Declares the company operations that screens depend on. These cover balances, the company list,
 * head-company info, details, switching the active company, the registered address and the initial
 * payment, plus a flow that announces company changes. The call that switches company and the call
 * that announces it are separate, so a caller that wants collectors told must call both.
 */
package ru.evdenia.mobileapp.features.companies.interactor

import kotlinx.coroutines.flow.SharedFlow
import ru.evdenia.mobileapp.features.companies.model.dto.HeadCompanyDto
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.dto.RegisteredAddressDto
import ru.evdenia.mobileapp.features.companies.model.events.CompanyEvent
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.CompanyDetails
import ru.evdenia.mobileapp.manager.data.entity.Ek

interface ICompaniesInteractor {
    suspend fun loadBalance(): Balance
    suspend fun loadDigitalWalletBalance(): Ek
    suspend fun loadCompaniesList(): List<Company>
    suspend fun loadHeadCompanyInfo(): HeadCompanyDto
    /**
     * Company details use the cache unless a caller asks otherwise, while the registered address
     * below skips the cache by default.
     */
    suspend fun loadCompanyDetails(disableCache: Boolean = false): CompanyDetails
    suspend fun changeCompany(changeCompanyRequest: ChangeCompanyRequest)
    suspend fun notifyCompanyChanged(currentCompany: Company)
    suspend fun getRegisteredAddress(disableCache: Boolean = true): RegisteredAddressDto
    /**
     * May return null, so callers must handle the absence of an initial payment.
     */
    suspend fun getInitPayment(): InitialPaymentDto?

    val changeCompanyPublisher: SharedFlow<CompanyEvent>
}
