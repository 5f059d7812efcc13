/*
 * Adds wrappers that run a call and convert any thrown exception.
 */
package ru.evdenia.mobileapp.features.core.error

/**
 * Общая фабрика ошибок.
 */
interface ICommonErrorFactory : IErrorFactory {

    suspend fun <T> executeSuspend(call: suspend () -> T): T

    fun <T> execute(call: () -> T): T
}
