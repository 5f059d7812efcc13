/*
 * Records chat bot availability from an employee card or a manager user, and reads it back as one
 * flag.
 */
package ru.evdenia.mobileapp.features.chat.model.interactor

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser
import ru.evdenia.mobileapp.manager.objects.User

interface IChatBotInteractor {

    fun setChatBotAvailabilityForEmployee(cardUser: CardUser)
    fun setChatBotAvailabilityForManager(user: User)
    fun getChatBotAvailability(): Boolean
}
