/*
 * Sends the available push token and then subscribes to topics for the given accounts, running
 * both on a background coroutine so the caller does not wait.
 */
package ru.evdenia.mobileapp.features.fcm_core.model.use_case.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase
import ru.evdenia.mobileapp.features.utils.debug

class RegisterFcmTokenUseCase constructor(private val fcmRepository: IFcmRepository) :
    IRegisterFcmTokenUseCase {

    /**
     * Returns as soon as the coroutine is launched, and the work is not tied to the caller's
     * scope, so cancelling the caller does not stop it.
     */
    override suspend fun sendAvailableFcmToken(availableAccounts: List<Account>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Topic subscription starts only after the token send completes without throwing.
                fcmRepository.sendAvailableFcmToken()
                fcmRepository.subscribeToTopics(availableAccounts)
            } catch (e: Throwable) {
                // A failure from either step is logged and swallowed, so the caller never receives
                // it.
                debug("sendAvailableFcmToken failed with exception $e")
            }
        }
    }

}
