/*
 * Runs one push-message action; execute declares InterruptedException for Java callers.
 */
package ru.evdenia.mobileapp.features.fcm.commands

interface IFcmCommand {
    @Throws(InterruptedException::class)
    fun execute()
}
