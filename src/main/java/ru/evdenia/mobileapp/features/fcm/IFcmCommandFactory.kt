/*
 * Contract for turning a received push message into the command that handles it.
 */
package ru.evdenia.mobileapp.features.fcm

import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand

interface IFcmCommandFactory {
    fun createFcmCommand(fcmMessage: FcmMessage): IFcmCommand
}
