/*
 * Console logging through println: one form tags the message with the caller's simple class name
 * and an optional feature, and the other prints the text alone.
 */
package ru.evdenia.mobileapp.utils

object Logger {
    fun log(`class`: Any, text: Any?, feature: String? = null) {
        val fullClassName = `class`.javaClass.name
        val className = fullClassName.substringAfterLast(".")
        println("Log: *$className* ${feature ?: ""}: $text")
    }

    fun log(text: String?, feature: String? = null) {
        println("Log :: $text")
    }
}
