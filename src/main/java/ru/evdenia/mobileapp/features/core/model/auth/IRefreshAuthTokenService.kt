/*
 * Contract for holding a login token: fetch it with credentials, check expiry, refresh, read and
 * reset.
 */
package ru.evdenia.mobileapp.features.core.model.auth

interface IRefreshAuthTokenService {
  suspend fun isTokenNeedRefresh(): Boolean
  suspend fun refreshToken()
  suspend fun getAccessToken(): String?
  suspend fun resetToken()
  suspend fun fetchToken(userName: String, password: String)
}
