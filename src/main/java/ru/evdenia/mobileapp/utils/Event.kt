package ru.evdenia.mobileapp.utils

/**
 * A value posted through LiveData that is to be handled once: contentIfNotHandled gives it the
 * first time and null after that.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
