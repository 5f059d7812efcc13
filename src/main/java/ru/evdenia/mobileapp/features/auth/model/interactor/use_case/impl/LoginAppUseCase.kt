/*
 * Logs the stored current account back in by its role, then syncs local account data, chat-bot
 * settings and analytics from the login response. invoke reads the current account and dispatches
 * on its parsed role to one of four repository login calls. Each branch writes user names back to
 * the account repository, and the anonymous and preclient branches also write the role. Each
 * branch then configures chat-bot availability, initializes the analytics tracker and may send an
 * E2E event. initAnalyticsTracker first registers and loads A/B tests for the company id, then
 * builds one config for all trackers.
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
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2ELoggedInAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.LoginResult
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountHasNoAttachedCardsApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.chat.model.dto.ChatBotHelper
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.core_ui.AppSession
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.objects.User

/**
 * Keeps no state of its own, but the manager and preclient branches write the shared
 * AppSession.needShowManagerSetPasswordNotification flag.
 */
class LoginAppUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository,
    private val analyticsTracker: IAnalyticsTracker,
    private val abTestRepository: IAbTestRepository,
    private val authPreferences: IAuthPreferences,
    private val chatBotInteractor: IChatBotInteractor,
) : ILoginAppUseCase {

    /**
     * Throws if there is no current account, and lets login and repository errors propagate. Each
     * branch ends in also, so the when result is discarded and the return value comes from
     * account.
     */
    override suspend operator fun invoke(): UserRole {
        // A var because the anonymous and preclient branches replace it with a copy carrying the
        // role the server returned.
        var account = accountRepository.getCurrentAccount()!!

        // Any parsed role other than the listed cases skips login entirely and the stored role is
        // returned unchanged.
        when (UserRole.parse(account.userRole)) {
            UserRole.EMPLOYEE_BY_PHONE -> authRepository.loginByEmployee(account).also { loginResult ->
                val cardUser = loginResult.cardUser
                // Runs before any names are saved, so an employee with no cards fails with
                // AccountHasNoAttachedCardsApiError and nothing after it runs, analytics included.
                checkAvailableCards(cardUser)
                // Every entry updates the stored name for its phone, with the role taken from the
                // response rather than the stored account.
                cardUser.userList
                    .forEach { userDto ->
                        updateAccountNames(
                            phone = userDto.phone,
                            name = userDto.name,
                            userRole = cardUser.userRole
                        )
                    }

                ChatBotHelper.initUserForChatBot(account, cardUser)
                chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)

                initAnalyticsTracker(
                    loginResult = loginResult,
                    managerUser = null
                )

                sendE2ELoggedInAnalyticsEvent(cardUser)
            }

            UserRole.MANAGER -> authRepository.loginByManager(account).also { loginResult ->
                val cardUser = loginResult.cardUser
                // A failed security-config request is tracked and treated as not needing a
                // password, so manager login still completes.
                val shouldSetPassword = try {
                    accountRepository.getManagerSecurityConfig().shouldSetPassword
                } catch (e: Throwable) {
                    trackThrowable(e, "LoginAppUseCase:getManagerSecurityConfig")
                    false
                }
                AppSession.needShowManagerSetPasswordNotification = shouldSetPassword
                cardUser.userList.forEach { userDto ->
                    updateAccountNames(
                        phone = userDto.phone,
                        name = userDto.name,
                        userRole = cardUser.userRole
                    )
                }

                // The fetched user feeds both chat-bot availability and analytics, where its
                // company fields take precedence over the card user's.
                val managerUser = accountRepository.fetchUser()

                ChatBotHelper.initUserForChatBot(account, cardUser)
                chatBotInteractor.setChatBotAvailabilityForManager(managerUser)

                initAnalyticsTracker(
                    loginResult = loginResult,
                    managerUser = managerUser
                )

                sendE2ELoggedInAnalyticsEvent(cardUser)
            }

            UserRole.EMPLOYEE_BY_CARD, UserRole.ANONYMOUS -> authRepository.loginByAnonymous(account).also { loginResult ->
                val cardUser = loginResult.cardUser
                // The server's role overrides the stored one and is persisted, so the next launch
                // dispatches on the updated role.
                account = account.copy(userRole = cardUser.userRole)
                accountRepository.updateAccountRoleByAccountNameAndPhone(
                    accountName = account.accountName,
                    phone = account.phone,
                    userRoleName = account.userRole,
                )

                // Entries with a null or empty name are skipped so they cannot overwrite a stored
                // name. The employee and manager branches do not apply this filter.
                cardUser.userList.forEach { userDto ->
                    if (!userDto.name.isNullOrEmpty()) {
                        updateAccountNames(
                            phone = userDto.phone,
                            name = userDto.name,
                            userRole = account.userRole
                        )
                    }
                }

                ChatBotHelper.initUserForChatBot(account, cardUser)
                chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)

                initAnalyticsTracker(
                    loginResult = loginResult,
                    managerUser = null
                )

                sendE2ELoggedInAnalyticsEvent(cardUser)
            }

            UserRole.PRECLIENT -> authRepository.loginByPreclient(account).also { loginResult ->
                AppSession.needShowManagerSetPasswordNotification = loginResult.cardUser.isShouldSetPassword

                    val cardUser = loginResult.cardUser
                    account = account.copy(userRole = cardUser.userRole)
                    accountRepository.updateAccountRoleByAccountNameAndPhone(
                        accountName = account.accountName,
                        phone = account.phone,
                        userRoleName = account.userRole,
                    )


                    ChatBotHelper.initUserForChatBot(account, cardUser)
                    chatBotInteractor.setChatBotAvailabilityForEmployee(cardUser)

                    cardUser.userList.forEach { userDto ->
                        if (!userDto.name.isNullOrEmpty()) {
                            updateAccountNames(
                                phone = userDto.phone,
                                name = userDto.name,
                                userRole = account.userRole
                            )
                        }
                    }

                    initAnalyticsTracker(
                        loginResult = loginResult,
                        managerUser = null
                    )

                    sendE2ELoggedInAnalyticsEvent(cardUser)
                }

            else -> {
                account
            }
        }

        return account.userRoleEnum
    }

    /**
     * A null card list and an empty one both count as having no cards.
     */
    private fun checkAvailableCards(cardUser: CardUser) {
        if (cardUser.cardList.isNullOrEmpty()) {
            throw AccountHasNoAttachedCardsApiError()
        }
    }

    private suspend fun updateAccountNames(
        phone: String,
        name: String,
        userRole: String
    ) {
        accountRepository.updateAccountName(
            phone = phone,
            name = name,
            userRole = userRole
        )
    }

    /**
     * Card counts split by flags. For cards [universal, plain, virtual, universal+virtual] this
     * gives universal 2, simple 1, virtual 1: universal cards are counted once whatever isVirtual
     * says. A null card list gives zero for all three.
     */
    private suspend fun initAnalyticsTracker(loginResult: LoginResult, managerUser: User?) {
        val allAccounts = accountRepository.getAllAccounts()
        val cardUser = loginResult.cardUser
        val universalCards = cardUser.cardList?.count { it.isUniversal } ?: 0
        val simpleCards = cardUser.cardList?.count { !it.isUniversal && !it.isVirtual } ?: 0
        val virtualCards = cardUser.cardList?.count { !it.isUniversal && it.isVirtual } ?: 0

        // Each company field prefers the manager user's current company and falls back to the card
        // user's company.
        val companyId = managerUser?.currentCompany?.id ?: cardUser.userCompany?.idCont
        val category = managerUser?.currentCompany?.category ?: cardUser.userCompany?.category
        // Defaults to -1 when neither source has a business type, so analytics receives the string
        // "-1".
        val businessType = managerUser?.user?.businessType ?: cardUser.userCompany?.businessType ?: -1
        val contractRegDate = managerUser?.currentCompany?.contractRegDate ?: cardUser.userCompany?.contractDate
        // For managers, falls back to the manager user inside the login response when the fetched
        // user has no activation date.
        val dateActivate = managerUser?.user?.dateActivate ?: loginResult.loginByManagerResponse?.managerUser?.dateActivate

        // The company id doubles as the A/B user id. For a null id no tests are registered and the
        // list is empty.
        val abTests = initAbTests(companyId)

        analyticsTracker.init(
            AnalyticsConfig(
                amplitudeProperties = AmplitudeAnalyticsProperties(
                    analyticsUserId = cardUser.analyticsUserId!!,
                    idCont = companyId,
                    businessCategory = category,
                    businessType = businessType.toString(),
                    contractRegistrationDate = contractRegDate,
                    accountRegistrationDate = dateActivate,
                    userRole = cardUser.userRole!!,
                    isMaster = loginResult.loginByManagerResponse?.isMaster == true,
                    visaCardCount = universalCards,
                    petrolPlasticCardCount = simpleCards,
                    petrolVirtualCardCount = virtualCards,
                    splitTests = abTests
                ),
                crashlyticsProperties = CrashlyticsProperties(
                    currentUserRole = cardUser.userRole,
                    availableUserRoles = allAccounts.map { it.userRole }
                ),
                yandexMetricaProperties = YandexMetricaAnalyticsProperties(
                    idCont = companyId
                )
            )
        )

        // Sent only after init has received this login's config.
        analyticsTracker.trackEvent(
            LoginSuccessAnalyticsEvent(
                userRole = cardUser.userRole!!,
                isMaster = loginResult.loginByManagerResponse?.isMaster == true,
            )
        )
    }

    private fun sendE2ELoggedInAnalyticsEvent(cardUser: CardUser) {
        // The event fires only when opportunityId is non-null. The id itself is not passed to the
        // event.
        cardUser.opportunityId?.run {
            trackAnalyticEvent(E2ELoggedInAnalyticEvent())
        }
    }

    private suspend fun initAbTests(userId: String?): List<AbTest> {
        // Any failure in registration or loading is logged and tracked, and an empty list is
        // returned, so A/B problems never fail the login.
        try {
            if (userId == null) return emptyList()

            abTestRepository.registerUserById(userId)

            // A null result from the loader is treated as no tests.
            return abTestRepository.loadAllAbTests(userId) ?: emptyList()
        } catch (e: Throwable) {
            debug("Load A/B test data failed: $e")
            trackThrowable(e)

            return emptyList()
        }
    }

}
