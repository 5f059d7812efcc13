package ru.evdenia.mobileapp.features.fcm_core.model

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.INotificationApi
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.IPushTokenApi

/**
 * Registers the Firebase token of this device (deviceUuid) through the push token API, keeps the
 * account topics of Firebase messaging and reports deliveries through the notification API.
 */
class FcmRepository(
    private val deviceUuid: String,
    private val pushApi: IPushTokenApi,
    private val notificationApi: INotificationApi
) : IFcmRepository {

    /**
     * Topics subscribed by this repository, so they can be left again.
     */
    private val subscribedTopics = mutableSetOf<String>()

    private suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()

    override suspend fun sendAvailableFcmToken() {
        pushApi.sendFcmToken(deviceUuid = deviceUuid, token = getToken(), enabled = true)
    }

    override suspend fun subscribeToTopics(accounts: List<Account>) {
        val messaging = FirebaseMessaging.getInstance()
        accounts.mapNotNull { topicOf(it) }.forEach { topic ->
            messaging.subscribeToTopic(topic).await()
            subscribedTopics.add(topic)
        }
    }

    override suspend fun unsubscribeFromTopics(accounts: List<Account>) {
        val messaging = FirebaseMessaging.getInstance()
        val keptTopics = accounts.mapNotNull { topicOf(it) }.toSet()
        subscribedTopics.filter { it !in keptTopics }.forEach { topic ->
            messaging.unsubscribeFromTopic(topic).await()
            subscribedTopics.remove(topic)
        }
    }

    override suspend fun deactivateFcm() {
        pushApi.sendFcmToken(deviceUuid = deviceUuid, token = getToken(), enabled = false)
        unsubscribeFromTopics(emptyList())
    }

    override suspend fun deactivateFcmByUserName(userName: String) {
        pushApi.deactivateFcmByUserName(userName = userName)
    }

    override suspend fun sendDeliveryReport(messageId: String) {
        notificationApi.sendDeliveryReport(
            authorizationHeader = "Bearer $deviceUuid",
            messageId = PushReceivingConfirmationDto(messageId = messageId)
        )
    }

    /**
     * An account's topic is its account name; names Firebase does not accept as a topic give none.
     */
    private fun topicOf(account: Account): String? =
        account.accountName.takeIf { TOPIC_NAME.matches(it) }

    companion object {
        private val TOPIC_NAME = Regex("[a-zA-Z0-9-_.~%]{1,900}")
    }
}
