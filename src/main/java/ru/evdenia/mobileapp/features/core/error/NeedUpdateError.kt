/*
 * ApiError subtype with no state of its own, signalling a required update.
 */
package ru.evdenia.mobileapp.features.core.error

class NeedUpdateError : ApiError()
