/*
 * Adds a manager account or a phone-based employee account to the stored account list and makes it
 * the current account. The phone and login fields carry state between calls, so callers set phone
 * and call checkLogin before checkPassword. skipLoginByManager is the path that adds an employee
 * account instead. clearData resets that state between flows.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.utils.debug

class AddManagerAccountUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : IAddManagerAccountUseCase {

    override var phone: String = ""
    override var login: String = ""

    /**
     * Returns true only if three things hold: no stored manager has this phone, the auth
     * candidates include an EMPLOYEE_BY_PHONE entry with it, and no stored employee account has
     * it. For example, a candidate match plus an existing employee account with that phone gives
     * false.
     */
    override suspend fun canLoginByEmployee(): Boolean {
        val isManagerAlreadyAdded = accountRepository.getAllAccounts()
            .any { it.userRoleEnum == UserRole.MANAGER && it.phone == phone}
        val isEmployeeByPhoneAccountFound = accountRepository.getAuthCandidates()
            .any { it.userRoleEnum == UserRole.EMPLOYEE_BY_PHONE && it.phone == phone }
        val hasEmployeeByPhoneAccount = accountRepository.getEmployeeAccounts().find { it.phone == phone} != null
        return !isManagerAlreadyAdded && isEmployeeByPhoneAccountFound && !hasEmployeeByPhoneAccount
    }

    override suspend fun checkLogin(login: String) {
        // The login is kept even when the check below throws, and checkPassword relies on it.
        this@AddManagerAccountUseCase.login = login
        accountRepository.getAllAccounts().find { it.userRoleEnum == UserRole.MANAGER && it.accountName == login }?.let {
            throw ManagerAccountRegisteredError()
        }
    }

    override suspend fun checkPassword(password: String) {
        // The candidate lookup runs first, so a missing manager fails before the credentials are
        // sent.
        val manager = createManagerAccount()
        // проверка пароля
        authRepository.checkManagerCredentials(login, password)
        authRepository.createProfile(newEmployeeAccountRequired = false, registrationType = RegistrationType.ADD_ACCOUNT)

        // Перепривязка: если ранее существовал аккаунт с тем же телефоном — удаляем
        accountRepository.getEmployeeAccounts().find { it.phone == manager.phone }?.let {
            accountRepository.removeAccountById(it.internalId)
        }
        // Добавляем новый аккаунт
        val newAccountIdId = accountRepository.addAccount(manager)
        accountRepository.changeCurrentAccountByInternalId(newAccountIdId)
    }

    private suspend fun createManagerAccount(): Account {
        debug(accountRepository.getAuthCandidates())
        // The match is made on the login kept by checkLogin, which is empty if checkLogin was
        // never called.
        val managerAccount = accountRepository.getAuthCandidates()
            .find { it.userRoleEnum == UserRole.MANAGER && it.accountName == login }
            ?: throw ManagerAccountNotExistError()
        debug(managerAccount)
        return managerAccount
    }

    override suspend fun skipLoginByManager() {
        // Returns without any change when the checks fail, so callers get no error.
        if (!canLoginByEmployee()) return
        // True only when no employee account is stored yet. It requests a new employee account and
        // updates the phone below.
        val useTouchId = accountRepository.getEmployeeAccounts().isEmpty()
        authRepository.createProfile(newEmployeeAccountRequired = useTouchId, registrationType = RegistrationType.ADD_ACCOUNT)
        val employeeAccount = accountRepository.getAuthCandidates().also { debug(it) }
            .first { it.userRoleEnum == UserRole.EMPLOYEE_BY_PHONE && it.phone == phone }
            .also { debug(it) }
        if (useTouchId)
            authRepository.updatePetrolPayPhone(employeeAccount.phone)
        accountRepository.addAccount(employeeAccount).let {
            accountRepository.changeCurrentAccountByInternalId(it)
        }
    }

    override fun clearData() {
        phone = ""
        login = ""
    }

    /**
     * These extend Throwable directly, so a catch of Exception does not catch them.
     */
    class ManagerAccountNotExistError : Throwable(message = "Аккаунт менеджера не существует")
    class ManagerAccountRegisteredError : Throwable(message = "Аккаунт менеджера уже добавлен")
}
