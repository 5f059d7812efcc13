/*
 * Confirms an SMS code for adding an account by phone and picks the follow-up path from the roles
 * the server returns. The phone is kept in a mutable field until clearData resets it. A manager
 * result saves every returned user as an auth candidate. An employee-by-phone result builds one
 * account, creates a profile and makes that account current. Any other role set throws.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.utils.debug

class AddAccountConfirmPhoneNumberUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : IAddAccountConfirmPhoneNumberUseCase {

    override var phone = ""

    override fun clearData() {
        phone =""
    }

    class PhoneNumberExistError : Exception("Entered phone number exist")

    enum class AuthType {
        MANAGER,
        EMPLOYEE_BY_PHONE
    }

    override suspend fun confirmPhoneNumber(phone: String, smsCode: String): AuthType {
        // Stored before the server call, so the phone stays set even if confirmation fails.
        this.phone =phone
        val userDtoList = authRepository
            .confirmAddPhoneNumber(phone, smsCode)
        val roles = userDtoList.map { UserRole.parse(it.userRole) }
        // Runs before the role check, so it happens on every outcome, including the one that
        // throws.
        authRepository.authorizePetrolPaySession(null)

        when {
            // MANAGER is tested first, so a list holding both roles takes the manager path.
            roles.contains(UserRole.MANAGER) -> {
                saveAuthCandidates(userDtoList)
                return AuthType.MANAGER
            }
            roles.contains(UserRole.EMPLOYEE_BY_PHONE) -> {
                // roles maps userDtoList one-to-one, so the index carries over; for roles
                // [MANAGER-less X, EMPLOYEE_BY_PHONE] this picks userDtoList[1], the first
                // employee entry.
                val userInfoDto = userDtoList[roles.indexOf(UserRole.EMPLOYEE_BY_PHONE)]
                val account = createEmployeeAccount(userInfoDto)
                debug(account)

                // True only when no employee account is stored yet; only then is the PetrolPay
                // phone updated.
                val isFirst = accountRepository.getEmployeeAccounts().isEmpty()
                if(isFirst) authRepository.updatePetrolPayPhone(account.phone)

                authRepository.createProfile(isFirst, RegistrationType.ADD_ACCOUNT)
                // The internal id returned here is what selects the new account as current.
                val internalId = accountRepository.addAccount(account)
                accountRepository.changeCurrentAccountByInternalId(internalId)
                return AuthType.EMPLOYEE_BY_PHONE
            }
            else -> {
                throw AddAnonymousAccountNotAllowedError()
            }
        }
    }

    private suspend fun createEmployeeAccount(userInfoDto: UserInfoDto): Account {
        val phones = accountRepository.getAllAccounts().map{it.phone}
        // Checked against all stored accounts, not just employee ones, and thrown before any
        // profile or account is saved.
        if(userInfoDto.phone in phones) throw PhoneNumberExistError()
        return Account(
            userInfoDto.accountName,
            "",
            "",
            userInfoDto.userName,
            userInfoDto.phone,
            userInfoDto.phoneIsVerified,
            userInfoDto.userRole,
            false,
            false,
        )
    }

    private suspend fun saveAuthCandidates(userDtoList: List<UserInfoDto>) {
        val accounts = userDtoList.map { userInfoDto ->
            Account(
                userInfoDto.accountName,
                "",
                "",
                userInfoDto.userName,
                userInfoDto.phone,
                userInfoDto.phoneIsVerified,
                userInfoDto.userRole,
                false,
                false,
            )
        }
        accountRepository.saveAuthCandidates(accounts)
    }

    class AddAnonymousAccountNotAllowedError :
        Exception("Add anonymous account not allowed")
}
