/*
 * Keeps one flag for ROCKET_CHAT availability; either setter overwrites it, the last call wins,
 * and the getter reports false before any setter runs.
 */
package ru.evdenia.mobileapp.features.chat.model.interactor

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser
import ru.evdenia.mobileapp.manager.objects.User

class ChatBotInteractor : IChatBotInteractor {

    private var chatBotAvailable: Boolean = false

    companion object {
        const val ROCKET_CHAT = "ROCKET_CHAT"
    }

    override fun setChatBotAvailabilityForEmployee(cardUser: CardUser) {
        // True when any listed module matches; null features or a null module list give false.
        chatBotAvailable = cardUser.features?.availableModules?.find {
            it.module == ROCKET_CHAT
        }?.let { true } ?: false
    }

    override fun setChatBotAvailabilityForManager(user: User) {
        chatBotAvailable = user.contAvailablePOModules[ROCKET_CHAT] as Boolean? ?: false
    }

    override fun getChatBotAvailability(): Boolean {
            return chatBotAvailable
    }
}
