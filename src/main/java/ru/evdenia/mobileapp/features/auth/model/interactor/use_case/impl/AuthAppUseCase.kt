/*
 * Signs the user in by choosing a current account from the stored auth candidates and running the
 * login call that matches its role. getAuthData picks the candidates and the current account.
 * invoke saves the candidates as accounts, logs in through the auth repository, then updates the
 * stored names and roles, sets up the chat bot and analytics, and clears the stored candidates. If
 * anything fails, the accounts saved in this call are removed and the error is rethrown, except
 * for AccountHasNoAttachedCardsApiError. initAnalyticsTracker builds the analytics config from the
 * login result, an optional manager User and A/B tests, then sends the success events.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser
import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.configs.AmplitudeAnalyticsProperties
import ru.evdenia.mobileapp.features.analytics.configs.AnalyticsConfig
import ru.evdenia.mobileapp.features.analytics.configs.CrashlyticsProperties
import ru.evdenia.mobileapp.features.analytics.configs.YandexMetricaAnalyticsProperties
import ru.evdenia.mobileapp.features.analytics.events.LoginSuccessAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.events.RegistrationSuccessAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2ELoggedInAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.LoginResult
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountHasNoAttachedCardsApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.chat.model.dto.ChatBotHelper
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.core_ui.AppSession
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.objects.User

internal class AuthAppUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository,
    private val analyticsTracker: IAnalyticsTracker,
    private val abTestRepository: IAbTestRepository,
    private val chatBotInteractor: IChatBotInteractor
) : IAuthAppUseCase {
    override suspend fun invoke(phone: String?, managerLogin: String, cardNumber: String?): UserRole {
        debug("ManagerLogin = $managerLogin")
        val authData = getAuthData(phone, managerLogin)

        // При нескольких кандидатах предклиента не сохраняем.
        var authCandidates = authData.authCandidates
        // A single candidate is kept whatever its role, so a lone PRECLIENT is still saved; with
        // [MANAGER, PRECLIENT] only MANAGER is saved.
        if (authCandidates.size > 1) {
            authCandidates = authCandidates.filterNot { it.userRole == UserRole.PRECLIENT.serverName }
        }
        // The returned ids are what the catch block hands to removeAccountByIds to undo this save.
        val savedAccounts = accountRepository.addAllAccounts(authCandidates)
        var currentAccount = authData.currentAccount
        try {
            // A role that matches no branch skips login entirely, yet the candidates are still
            // cleared and the role is returned.
            when (UserRole.parse(currentAccount.userRole)) {
                UserRole.EMPLOYEE_BY_PHONE -> {
                    val loginResult = authRepository.loginByEmployee(currentAccount)
                    val cardUser = loginResult.cardUser
                    // Runs before names, chat bot and analytics, so an employee with no cards
                    // stops here and their saved accounts are kept by the catch below.
                    checkAvailableCards(cardUser)
                    cardUser.userList.forEach {
                        updateAccountNames(it.phone, it.name, cardUser.userRole)
                    }
                    ChatBotHelper.initUserForChatBot(currentAccount, cardUser)
                    chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)
                    initAnalyticsTracker(loginResult, null)
                    sendE2ELoggedInAnalyticsEvent(cardUser)
                }

                UserRole.MANAGER -> {
                    val loginValidateResult = authRepository.loginByManager(currentAccount)
                    val cardUser = loginValidateResult.cardUser
                    // A failed security-config request is tracked and read as false, so it never
                    // fails the manager login.
                    val needShowNotification = try {
                        accountRepository.getManagerSecurityConfig().shouldSetPassword
                    } catch (e: Throwable) {
                        trackThrowable(e, "AuthAppUseCase:getManagerSecurityConfig")
                        false
                    }
                    AppSession.needShowManagerSetPasswordNotification = needShowNotification
                    cardUser.userList.forEach {
                        updateAccountNames(it.phone, it.name, cardUser.userRole)
                    }
                    // The fetched User is passed to analytics, where its company and user fields
                    // take precedence over those from cardUser.
                    val masterModel = accountRepository.fetchUser()
                    ChatBotHelper.initUserForChatBot(currentAccount, cardUser)
                    chatBotInteractor.setChatBotAvailabilityForManager(masterModel)
                    initAnalyticsTracker(loginValidateResult, masterModel)
                    sendE2ELoggedInAnalyticsEvent(cardUser)
                }

                UserRole.PRECLIENT -> {
                    val result = authRepository.loginByPreclient(currentAccount)
                    val cardUser = result.cardUser
                    AppSession.needShowManagerSetPasswordNotification = cardUser.isShouldSetPassword
                    // The server's role replaces the local one, so the stored account and the
                    // value returned by invoke reflect what the server reported.
                    currentAccount = currentAccount.copy(userRole = cardUser.userRole)
                    accountRepository.updateAccountRoleByAccountNameAndPhone(
                        currentAccount.accountName,
                        currentAccount.phone,
                        currentAccount.userRole
                    )
                    ChatBotHelper.initUserForChatBot(currentAccount, cardUser)
                    chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)
                    cardUser.userList.forEach {
                        // Entries with a null or empty name are skipped here, while the employee
                        // and manager branches pass every entry through.
                        if (it.name.isNullOrEmpty()) return@forEach
                        updateAccountNames(it.phone, it.name, currentAccount.userRole)
                    }
                    initAnalyticsTracker(result, null)
                    sendE2ELoggedInAnalyticsEvent(cardUser)
                }

                UserRole.EMPLOYEE_BY_CARD, UserRole.ANONYMOUS -> {
                    val result = authRepository.loginByAnonymous(currentAccount)
                    val cardUser = result.cardUser
                    currentAccount = currentAccount.copy(userRole = cardUser.userRole)
                    accountRepository.updateAccountRoleByAccountNameAndPhone(
                        currentAccount.accountName,
                        currentAccount.phone,
                        currentAccount.userRole
                    )
                    ChatBotHelper.initUserForChatBot(currentAccount, cardUser)
                    chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)
                    cardUser.userList.forEach {
                        if (it.name.isNullOrEmpty()) return@forEach
                        updateAccountNames(it.phone, it.name, currentAccount.userRole)
                    }
                    // The stored card number changes only when the cardNumber argument equals one
                    // of the returned cards; a null argument or no match leaves it as it was.
                    cardUser.cardList.firstOrNull { it.cardNumber == cardNumber }?.let {
                        accountRepository.updateCurrentAccountCardNumber(it.cardNumber, it.productName)
                    }
                    initAnalyticsTracker(result, null)
                    sendE2ELoggedInAnalyticsEvent(cardUser)
                }

                else -> {}
            }
            // Candidates are cleared only after a branch succeeds; on an exception they stay
            // stored.
            accountRepository.saveAuthCandidates(emptyList())
        } catch (e: Throwable) {
            if (e is AccountHasNoAttachedCardsApiError) {
                // не удаляем аккаунт, если к нему не прикреплены карты
                throw e
            } else {
                accountRepository.removeAccountByIds(savedAccounts)
                throw e
            }
        }

        // Returns the enum of the role that may have been replaced by the server value above.
        return currentAccount.userRoleEnum
    }

    private fun checkAvailableCards(cardUser: CardUser) {
        // A null list and an empty list both throw.
        if (cardUser.cardList.isNullOrEmpty()) {
            throw AccountHasNoAttachedCardsApiError()
        }
    }


    private suspend fun initAnalyticsTracker(loginResult: LoginResult, managerUser: User?) {
        val accounts = accountRepository.getAllAccounts().map { it.userRole }
        val cardUser = loginResult.cardUser
        // Universal cards count as universal whether virtual or not. For cards [universal+virtual,
        // plain, virtual] the counts are 1 universal, 1 other and 1 virtual. A null card list
        // gives 0 for each.
        val universalCardSize = cardUser.cardList?.filter { it.isUniversal }?.size ?: 0
        val otherCardSize = cardUser.cardList?.filter { it.isUniversal.not() && it.isVirtual.not() }?.size ?: 0
        val virtualCardSize = cardUser.cardList?.filter { it.isUniversal.not() && it.isVirtual }?.size ?: 0
        val userId = cardUser.analyticsUserId
        // Values from the manager's User win over the cardUser company values. Without either,
        // businessType becomes -1 and is sent as the string "-1".
        val companyId = managerUser?.currentCompany?.id ?: cardUser.userCompany?.idCont
        val companyCategory = managerUser?.currentCompany?.category ?: cardUser.userCompany?.category
        @Suppress("SENSELESS_COMPARISON")
        val businessType = managerUser?.user?.businessType ?: cardUser.userCompany?.businessType ?: -1
        val contractRegDate = managerUser?.currentCompany?.contractRegDate ?: cardUser.userCompany?.contractDate
        val managerUserDateActivate = managerUser?.user?.dateActivate ?: loginResult.loginByManagerResponse?.managerUser?.dateActivate
        val userRole = cardUser.userRole
        val isManagerMaster = loginResult.loginByManagerResponse?.isMaster ?: false
        // A/B tests are keyed by the company id, which is passed in as initAbTests' userId
        // parameter.
        val abTests = initAbTests(companyId)
        // If analyticsUserId is null, userId!! throws inside invoke's try, which then removes the
        // accounts saved by that call.
        analyticsTracker.init(
            AnalyticsConfig(
                AmplitudeAnalyticsProperties(
                    userId!!,
                    companyId,
                    companyCategory,
                    businessType.toString(),
                    contractRegDate,
                    managerUserDateActivate,
                    userRole,
                    isManagerMaster,
                    universalCardSize,
                    otherCardSize,
                    virtualCardSize,
                    abTests
                ),
                CrashlyticsProperties(
                    userRole,
                    accounts
                ),
                yandexMetricaProperties = YandexMetricaAnalyticsProperties(companyId)
            )
        )

        // Both the registration and the login success events are sent on every successful login,
        // after the tracker is initialised.
        analyticsTracker.trackEvent(
            RegistrationSuccessAnalyticsEvent(
                userRole,
                isManagerMaster
            )
        )

        analyticsTracker.trackEvent(
            LoginSuccessAnalyticsEvent(
                userRole,
                isManagerMaster
            )
        )
    }

    /**
     * Yields an empty list when the id is null or when registering or loading fails. A failure is
     * logged and tracked here and never reaches the caller.
     */
    private suspend fun initAbTests(userId: String?): List<AbTest> {
        return try {
            if (userId != null) {
                abTestRepository.registerUserById(userId)
                abTestRepository.loadAllAbTests(userId)
            } else null
        } catch (e: Throwable) {
            debug("Load A/B test data failed: $e")
            trackThrowable(e)
            null
        } ?: emptyList()
    }

    /**
     * Passes the call straight to the account repository.
     */
    private suspend fun updateAccountNames(phone: String, name: String, userRole: String) {
        accountRepository.updateAccountName(phone, name, userRole)
    }

    private suspend fun getAuthData(
        currentPhone: String?,
        managerLogin: String,
    ): AuthData {
        // The filter keeps EMPLOYEE_BY_PHONE accounts whose phone equals currentPhone, any account
        // whose accountName equals managerLogin, and every ANONYMOUS and PRECLIENT account
        // regardless of phone.
        val authCandidates = accountRepository.getAuthCandidates()
        val candidatesMatchingCurrentPhone = authCandidates
            .filter { authAccount ->
                (authAccount.phone == currentPhone && UserRole.parse(authAccount.userRole) == UserRole.EMPLOYEE_BY_PHONE) || authAccount.accountName == managerLogin
                    || UserRole.parse(authAccount.userRole) == UserRole.ANONYMOUS || UserRole.parse(authAccount.userRole) == UserRole.PRECLIENT
            }

        val anonymousAccountCount = candidatesMatchingCurrentPhone.count {
            UserRole.parse(it.userRole) == UserRole.ANONYMOUS
        }

        // With exactly one anonymous candidate, the else branch takes the first filtered
        // candidate, which is not necessarily the anonymous one, copies it with isCurrent set, and
        // makes it the only candidate.
        val startAuthData = if (anonymousAccountCount != 1) {
            val authCandidatesForLogin =
                if (managerLogin.isNotEmpty()) candidatesMatchingCurrentPhone.filter {
                    UserRole.parse(
                        it.userRole
                    ) == UserRole.MANAGER
                } else candidatesMatchingCurrentPhone

            // The order of preference is MANAGER or PRECLIENT (whichever comes first), then
            // EMPLOYEE_BY_PHONE, then ANONYMOUS. For [ANONYMOUS, ANONYMOUS, EMPLOYEE_BY_PHONE] the
            // anonymous count is 2, so this branch runs and the employee is picked.
            var currentAccount = authCandidatesForLogin.firstOrNull {
                UserRole.parse(it.userRole) == UserRole.MANAGER || UserRole.parse(it.userRole) == UserRole.PRECLIENT
            }
            val employeeRole = authCandidatesForLogin.firstOrNull {
                UserRole.parse(it.userRole) == UserRole.EMPLOYEE_BY_PHONE
            }

            val anonymousRole = authCandidatesForLogin.firstOrNull {
                UserRole.parse(it.userRole) == UserRole.ANONYMOUS
            }
            if (currentAccount == null) {
                currentAccount = if (employeeRole == null) anonymousRole else employeeRole
            }

            // The flag is set on the same object held in authCandidatesForLogin, so the saved list
            // carries it too.
            currentAccount?.isCurrent = true
            // This throws a NullPointerException when no candidate is left, for example when
            // managerLogin is set but no MANAGER candidate exists.
            AuthData(authCandidatesForLogin, currentAccount!!)
        } else {
            val currentAccount = candidatesMatchingCurrentPhone.first().copy(
                isCurrent = true
            )
            AuthData(
                listOf(currentAccount),
                currentAccount
            )
        }
        debug("Default current account is $startAuthData")
        return startAuthData
    }

    /**
     * Holds the candidates that invoke saves and the account it logs in with.
     */
    private data class AuthData(
        val authCandidates: List<Account>,
        val currentAccount: Account,
    )

    private fun sendE2ELoggedInAnalyticsEvent(cardUser: CardUser) {
        /**
         * The E2E event is sent only when the card user has an opportunityId.
         */
        if (cardUser.opportunityId == null) return
        trackAnalyticEvent(E2ELoggedInAnalyticEvent())
    }
}
