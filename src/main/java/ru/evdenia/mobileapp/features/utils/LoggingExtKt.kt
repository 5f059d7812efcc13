/*
 * Debug logging helpers over Timber that derive a tag from the caller. Each overload picks a tag,
 * sets it for the next Timber call, then logs at debug level.
 */
@file:JvmName("LoggingExtKt")

package ru.evdenia.mobileapp.features.utils

import timber.log.Timber

fun initLogger(){
}

fun Any.debug(message: String, tag: String? = null) {
    // A text receiver is appended to the given tag or to App_, so "Net".debug("x") tags App_Net.
    // Any other receiver uses the given tag as it is, or else App_ plus its class's simple name.
    val tag = when (this) {
        is CharSequence -> (tag ?: "App_") + this
        else -> tag ?: "App_" + javaClass.simpleName
    }
    Timber.tag(tag)
    Timber.d(message)
}

fun Any.debug(any: Any?, tag: String? = null) {
    val tag = when (this) {
        is CharSequence -> (tag ?: "App_") + this
        else -> tag ?: "App_" + javaClass.simpleName
    }
    Timber.tag(tag)
    // A null value logs as the text null.
    Timber.d(any.toString())
}

fun Any.debug(throwable: Throwable, tag: String? = null) {
    val tag = when (this) {
        is CharSequence -> (tag ?: "App_") + this
        else -> tag ?: "App_" + javaClass.simpleName
    }
    Timber.tag(tag)
    Timber.d(throwable)
}

/**
 * The same as target.debug(message, tag), for callers that pass the target first.
 */
@JvmName("debugTarget")
fun debug(target: Any, message: Any?, tag: String? = null) = when (message) {
    is String -> target.debug(message, tag)
    is Throwable -> target.debug(message, tag)
    else -> target.debug(message, tag)
}
