/*
 * Steps of pre-client registration: creating the request, confirming it, a sales lead request, and
 * an address update.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType

interface IRegistrationRequestUseCase {
    suspend fun createPreClientRequest(
        companyLegalType: BusinessLegalType,
        companyName: String,
        email: String,
        fullName: String,
        inn: String,
        phone: String
    )

    /**
     * Spelled confirmCreatePreclient here but confirmCreatePreClient in IAuthInteractor, so a
     * delegating implementation has to map between the two names.
     */
    suspend fun confirmCreatePreclient()

    suspend fun createSalesForceLeadRequest()

    suspend fun updatePreclientAddress(entrepreneurAddress: AddressInfoPostDto)
}
