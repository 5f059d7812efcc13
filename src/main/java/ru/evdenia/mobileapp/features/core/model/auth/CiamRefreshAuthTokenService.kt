/*
 * Keeps one CIAM token in memory and guards every read and write with a single Mutex. fetchToken
 * must run first; until then the refresh check returns false, refreshToken does nothing and
 * getAccessToken returns null. Kotlin's Mutex is not reentrant, so no locked method may call
 * another.
 */
package ru.evdenia.mobileapp.features.core.model.auth

import java.util.Date
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.ICiamAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CiamTokenDto
import ru.evdenia.mobileapp.features.utils.debug

class CiamRefreshAuthTokenService(
  private val ciamAuthApi: ICiamAuthApi
) : IRefreshAuthTokenService {
  private var currentCiamToken: CiamTokenDto? = null

  private val mutex = Mutex()

  /*
   * Обновлять токен, если до его истечения осталось меньше 20% от срока жизни.
   */
  override suspend fun isTokenNeedRefresh(): Boolean {
    mutex.withLock {
      val token = currentCiamToken ?: return false
      // expiresIn is scaled to milliseconds: 3600 gives a delta of 720000 ms, so a refresh is due
      // 12 minutes before expiry.
      val delta = ((token.expiresIn.times(0.2)) * 1000).toLong()
      return (Date(token.accessTokenExpirationDate.time - delta).before(Date()))
    }
  }

  override suspend fun refreshToken(): Unit = mutex.withLock {
    debug("refreshToken token")
    currentCiamToken?.let {
      currentCiamToken = ciamAuthApi.refreshToken(it.refreshToken)
      // The new token is prepared while the lock is still held, so other callers never read it
      // unprepared.
      currentCiamToken?.prepareState()
    }
    debug("refreshToken success")
  }

  override suspend fun getAccessToken(): String? {
    mutex.withLock {
      return currentCiamToken?.accessToken
    }
  }

  override suspend fun resetToken() {
    mutex.withLock { currentCiamToken = null }
  }

  override suspend fun fetchToken(userName: String, password: String): Unit = mutex.withLock {
    debug("Fetch token: username=$userName")
    currentCiamToken = ciamAuthApi.getToken(userName,password)
    currentCiamToken?.prepareState()
  }
}
