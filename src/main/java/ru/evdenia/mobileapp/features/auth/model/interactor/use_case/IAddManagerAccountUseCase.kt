/*
 * Checks a manager login and a password as separate suspend steps, with mutable login and phone
 * fields and an employee-login fallback.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IAddManagerAccountUseCase {
    suspend fun checkLogin(login: String)

    suspend fun checkPassword(password: String)

    var login: String

    var phone: String

    fun clearData()

    suspend fun canLoginByEmployee(): Boolean

    suspend fun skipLoginByManager()
}
