/*
 * Declares the manager log-on calls: starting login and confirming auth by callback, requesting a
 * FirstDataKey by phone, exchanging a PIN for a DK, and suspend calls for the final log-on and
 * employee login. Each callback returns Any, so a callback's return value carries no meaning.
 */
package ru.evdenia.mobileapp.manager.domain.logon

import retrofit2.Response

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.DK
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.FirstDataKey

interface LogOnInteractor {
    fun initLoginManager(phone: String, callback: (Response<Void?>) -> Any)
    fun confirmAuth(callback: (Response<Void?>) -> Any)
    fun secondAuthStep(phone: String, callback: (Response<FirstDataKey>) -> Any)
    fun thirdAuthStep(pin: String, callback: (Response<DK>) -> Any)
    /**
     * Combines suspension with a callback: the caller passes a phone and a dk string and receives
     * the server's list through the callback.
     */
    suspend fun poLogOn(phone: String, dk: String, callback: (Response<List<String>>) -> Any)
    suspend fun initLoginEmployee(phone: String)
}
