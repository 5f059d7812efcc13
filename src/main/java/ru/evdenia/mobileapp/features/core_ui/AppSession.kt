/*
 * Process-wide in-memory flag; it starts false and is lost when the process ends.
 */
package ru.evdenia.mobileapp.features.core_ui

object AppSession {

    var needShowManagerSetPasswordNotification : Boolean = false

}
