/*
 * Sends registration requests through the auth repository. createPreClientRequest sends the
 * company and contact details. For LEGAL companies it confirms the preclient in the same call,
 * then saves one preclient auth candidate built from the server's reply. confirmCreatePreclient
 * confirms on the server, tracks an analytics event with the preclient and opportunity ids, and
 * then creates a profile. The remaining methods pass their call straight to the repository.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import java.util.Locale
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2EPreclientInfoReceivedEvent
import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.PreclientUserInfoDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRegistrationRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoPostDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.BusinessLegalType
import ru.evdenia.mobileapp.features.domain.Account

class RegistrationRequestUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : IRegistrationRequestUseCase {

    override suspend fun createSalesForceLeadRequest() {
        authRepository.createSfLeadRequest()
    }

    override suspend fun createPreClientRequest(
        companyLegalType: BusinessLegalType,
        companyName: String,
        email: String,
        fullName: String,
        inn: String,
        phone: String
    ) {
        // The legal type is not sent with this request; it only decides below whether confirmation
        // runs now.
        val preclientUserInfoDto = authRepository.createPreClientRequest(
            companyName = companyName,
            email = email,
            fullName = fullName,
            inn = inn,
            phone = phone
        )
        // Other legal types skip confirmation in this call. If confirmation throws, the exception
        // propagates and saveAuthCandidates is never reached.
        if (companyLegalType == BusinessLegalType.LEGAL) {
            confirmCreatePreclient()
        }
        saveAuthCandidates(preclientUserInfoDto = preclientUserInfoDto)
    }

    override suspend fun updatePreclientAddress(entrepreneurAddress: AddressInfoPostDto) {
        authRepository.updatePreClientAddress(entrepreneurAddress = entrepreneurAddress)
    }

    override suspend fun confirmCreatePreclient() {
        val confirmedPreclient = authRepository.confirmCreatePreClient()
        // A null opportunityId is sent as an empty string, so the event always gets two id values.
        trackAnalyticEvent(
            E2EPreclientInfoReceivedEvent(
                preclientId = confirmedPreclient.id,
                opportunityId = confirmedPreclient.opportunityId ?: ""
            )
        )
        // This runs after the event is tracked, so a failure here still leaves the event recorded;
        // the profile is created with no new employee account and the REGISTRATION type.
        authRepository.createProfile(
            newEmployeeAccountRequired = false,
            registrationType = RegistrationType.REGISTRATION,
        )
    }

    private suspend fun saveAuthCandidates(preclientUserInfoDto: PreclientUserInfoDto) {
        val authCandidates = listOf(
            Account(
                accountName = preclientUserInfoDto.email.uppercase(Locale.getDefault()),
                cardNumber = null,
                cardName = null,
                name = preclientUserInfoDto.fullName,
                phone = preclientUserInfoDto.phone,
                phoneIsVerified = false,
                userRole = UserRole.PRECLIENT.serverName,
                isMain = false,
                isCurrent = false
            )
        )
        // The list always holds exactly one account.
        accountRepository.saveAuthCandidates(accountList = authCandidates)
    }
}
