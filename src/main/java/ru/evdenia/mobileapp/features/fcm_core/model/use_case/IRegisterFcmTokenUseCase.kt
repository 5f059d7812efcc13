/*
 * Contract for sending the current push token and subscribing to topics for the given accounts.
 */
package ru.evdenia.mobileapp.features.fcm_core.model.use_case

import ru.evdenia.mobileapp.features.domain.Account

interface IRegisterFcmTokenUseCase {

    suspend fun sendAvailableFcmToken(availableAccounts: List<Account>)

}
