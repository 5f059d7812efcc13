package ru.evdenia.mobileapp.features.fcm_core.model

import ru.evdenia.mobileapp.features.domain.Account

/**
 * The device's push registration: its token on the server, its topics and delivery reports.
 */
interface IFcmRepository {

    /**
     * Sends the current Firebase token to the server as enabled.
     */
    suspend fun sendAvailableFcmToken()

    /**
     * Subscribes to the topic of each account.
     */
    suspend fun subscribeToTopics(accounts: List<Account>)

    /**
     * Leaves every topic subscribed before, then keeps only the topics of the given accounts.
     */
    suspend fun unsubscribeFromTopics(accounts: List<Account>)

    /**
     * Sends the current token to the server as disabled, so this device gets no more pushes.
     */
    suspend fun deactivateFcm()

    /**
     * Switches off the pushes of one user on the server.
     */
    suspend fun deactivateFcmByUserName(userName: String)

    /**
     * Confirms to the server that the message arrived.
     */
    suspend fun sendDeliveryReport(messageId: String)
}
