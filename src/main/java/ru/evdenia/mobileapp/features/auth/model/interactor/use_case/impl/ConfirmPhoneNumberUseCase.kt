/*
 * Confirms a phone number with an SMS code and stores every returned user as an account candidate.
 * It then turns the returned roles into an AuthType for the caller. Roles are checked in a fixed
 * priority: manager first, then pre-client, then employee by phone, and anonymous otherwise. The
 * employee branch also creates a profile, and the pre-client branch reports an analytics event.
 * The phone stays in a property until clearData resets it.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.analytics.events.e2e.E2EPreclientInfoReceivedEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.domain.Account

class ConfirmPhoneNumberUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : IConfirmPhoneNumberUseCase {

    enum class AuthType {
        MANAGER,
        EMPLOYEE_BY_PHONE,
        ANONYMOUS,
        PRECLIENT,
    }

    override var phone: String = ""

    override suspend fun invoke(phone: String, smsCode: String): AuthType {
        this.phone = phone

        var users = authRepository.confirmPhoneNumber(phone, smsCode)
        // With several users, the pre-client entry is dropped
        if (users.size > 1) {
            // The filter runs only for two or more users, so a lone pre-client result is kept. For
            // example, [PRECLIENT, MANAGER] becomes [MANAGER].
            users = users.filter { it.userRole != UserRole.PRECLIENT.serverName }
        }
        authRepository.authorizePetrolPaySession(null)

        val userRoles = users.map { UserRole.parse(it.userRole) }

        // Candidates are saved before the result is classified, so they are stored even when the
        // outcome is ANONYMOUS.
        saveAuthCandidates(users)

        // The first matching branch wins: a list holding both MANAGER and EMPLOYEE_BY_PHONE gives
        // MANAGER, and no profile is created.
        return if (userRoles.contains(UserRole.MANAGER)) {
            AuthType.MANAGER
        } else if(userRoles.contains(UserRole.PRECLIENT)) {
            // The contains check above ensures a pre-client entry exists, so first finds a match
            // here.
            val userDto = users.first { it.userRole == UserRole.PRECLIENT.serverName }
            userDto.preclientUserInfoDto?.let { preclientUserInfo ->
                trackAnalyticEvent(
                    E2EPreclientInfoReceivedEvent(
                        preclientId = preclientUserInfo.id,
                        opportunityId = preclientUserInfo.opportunityId ?: "",
                    )
                )
            }
            AuthType.PRECLIENT
        } else if (userRoles.contains(UserRole.EMPLOYEE_BY_PHONE)) {
            authRepository.createProfile(
                newEmployeeAccountRequired = true,
                registrationType = RegistrationType.REGISTRATION
            )

            AuthType.EMPLOYEE_BY_PHONE
        } else {
            AuthType.ANONYMOUS
        }
    }

    override fun clearData() {
        phone = ""
    }

    /**
     * Maps each user DTO to an Account with cardName set to null and with isMain and isCurrent
     * both false.
     */
    private suspend fun saveAuthCandidates(userDtoList: List<UserInfoDto>) {

        val authCandidates = userDtoList.map { userDto ->
            Account(
                accountName = userDto.accountName,
                cardNumber = userDto.cardNumber,
                cardName = null,
                name = userDto.userName,
                phone = userDto.phone,
                phoneIsVerified = userDto.phoneIsVerified,
                userRole = userDto.userRole,
                isMain = false,
                isCurrent = false
            )
        }

        accountRepository.saveAuthCandidates(authCandidates)
    }
}
