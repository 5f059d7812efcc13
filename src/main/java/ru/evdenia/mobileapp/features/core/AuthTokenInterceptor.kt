/*
 * Attaches a bearer access token to outgoing OkHttp requests, first refreshing the token when the
 * refresh service reports it stale. Requests to excluded hosts pass through untouched, and a
 * refresh rejected with 400 or 401 resets the stored token and produces a 401 response for the
 * caller.
 */
package ru.evdenia.mobileapp.features.core

import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService

/**
 * Перехватчик удалении/обновление токена аутентификации
 */
class AuthTokenInterceptor(
    private val refreshTokenService: IRefreshAuthTokenService
) : Interceptor {

    /**
     * Список url адресов, для которых не будет использоваться токен аутентификации
     */
    private val excludeUrls = arrayOf(
        "172.20.104.89:8085",
        "https://api-service.example",
        "auth-test.example:8443",
    )

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        if (excludeUrls.any { request.url.toString().contains(it) }) {
            return chain.proceed(request)
        }

        // runBlocking holds the OkHttp worker thread while the suspend calls to the refresh
        // service run.
        return runBlocking {
            if (refreshTokenService.isTokenNeedRefresh()) {
                try {
                    refreshTokenService.refreshToken()
                } catch (e: HttpException) {
                    // Other HTTP codes fall through to the token lookup below, while exceptions
                    // other than HttpException escape intercept.
                    refreshTokenService.resetToken()

                    if (e.code() in listOf(HttpURLConnection.HTTP_BAD_REQUEST,
                            HttpURLConnection.HTTP_UNAUTHORIZED)) {
                        // The original request still goes out without a header, and whatever
                        // status it returns is overwritten with 401.
                        return@runBlocking chain.proceed(request)
                            .newBuilder()
                            .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                            .build()
                    }
                }
            }

            val token = refreshTokenService.getAccessToken()

            return@runBlocking if (token != null) {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            } else {
                chain.proceed(request)
            }
        }
    }
}
