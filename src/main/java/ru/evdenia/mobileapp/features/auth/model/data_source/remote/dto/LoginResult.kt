/*
 * Login result without Gson annotations, pairing a CardUser with an optional manager-login
 * response that is null unless supplied.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser

data class LoginResult(
    val cardUser: CardUser,
    val loginByManagerResponse: LoginByManagerResponse? = null
)
