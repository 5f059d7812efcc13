/*
 * Contract for running a push command together with its message id.
 */
package ru.evdenia.mobileapp.features.fcm

import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand

interface IFcmCommandExecutor {
    fun executeFcmCommand(command: IFcmCommand, messageId: String)
}
