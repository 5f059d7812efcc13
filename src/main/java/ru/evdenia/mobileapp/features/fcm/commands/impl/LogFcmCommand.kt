/*
 * Writes the raw data of an incoming FCM message to the debug log under the FCM_COMMAND tag;
 * subclasses reuse this by calling super.execute().
 */
package ru.evdenia.mobileapp.features.fcm.commands.impl

import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Генерирует отладочный лог
 */
open class LogFcmCommand(
    private val fcmMessage: FcmMessage
) : IFcmCommand {
    override fun execute() {
        debug(fcmMessage.rawData, tag = "FCM_COMMAND")
    }
}
