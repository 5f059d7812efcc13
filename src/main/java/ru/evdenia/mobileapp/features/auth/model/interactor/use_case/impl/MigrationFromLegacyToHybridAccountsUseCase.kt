/*
 * Runs a migration of the stored accounts. It stops early if a PetrolPay phone is already saved or
 * there are no employee accounts. Otherwise it saves the phone of the main employee account. If
 * the current account has the EMPLOYEE_BY_PHONE role and a MANAGER account shares its phone, the
 * manager account becomes current and the old one is removed. Finally it removes every employee
 * account whose phone also belongs to a manager account.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase
import ru.evdenia.mobileapp.features.utils.debug

class MigrationFromLegacyToHybridAccountsUseCase(
    private val accountInteractor: IAccountInteractor,
    private val authSecurePreferences: IAuthSecurePreferences
) : IMigrationFromLegacyToHybridAccountsUseCase {

    override suspend fun migrate() {
        // Once a phone is saved, every later call returns here and does nothing; if no account is
        // flagged isMain, nothing is saved and the whole migration runs again on the next call.
        if (authSecurePreferences.getPetrolPayPhone() != null) return
        // Сохранить номер телефона для привязки петрол пэй
        if (accountInteractor.getEmployeeAccounts().isEmpty()) return
        // Only the first isMain account gives the phone; takeIf turns an empty list into null, so
        // nothing is written then.
        accountInteractor.getEmployeeAccounts()
            .filter { it.isMain }
            .takeIf { it.isNotEmpty() }
            ?.let { authSecurePreferences.updatePetrolPayPhone(it.first().phone) }

        // Inside apply the current account is the receiver, so phone and userRoleEnum are its
        // fields and this refers to it.
        accountInteractor.getCurrentAccount().apply {
            if (userRoleEnum == UserRole.EMPLOYEE_BY_PHONE) {
                // Сменить профиль на профиль, который позволяет покупать, если
                // активен сотрудник или удаленный
                accountInteractor.getAllAccountsWithSamePhoneNumber(phone)
                    .firstOrNull { it.userRoleEnum == UserRole.MANAGER }
                    ?.let {
                        // The manager account becomes current first, so the account passed to
                        // removeAccount is no longer current when it is removed.
                        accountInteractor.changeCurrentAccount(it)
                        // Удалить текущий аккаунт (сотрудника или удаленного), т.к. дубль с роли менеджера
                        accountInteractor.removeAccount(this)
                    }
            }
        }

        // Затем удалить сотрудников, которые дублируют роль менеджера
        accountInteractor.getEmployeeAccounts()
            .forEach { account ->
                accountInteractor.getAllAccountsWithSamePhoneNumber(account.phone)
                    .firstOrNull { it.userRoleEnum == UserRole.MANAGER }
                    ?.let { accountInteractor.removeAccount(account) }
            }
        debug("Accounts count after migration ${accountInteractor.getAllAccounts().size}")
    }
}
