/*
 * Reports failed HTTP responses to Firebase Crashlytics. Construction sets the device id as the
 * Crashlytics user id, and each non-2xx response has its path and code logged and an error event
 * tracked. Reading the error body consumes it, so the response is rebuilt with the same text and
 * content type before it is returned downstream.
 */
package ru.evdenia.mobileapp.features.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.evdenia.mobileapp.features.analytics.events.ServerCrashlyticsApiError
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.utils.debug

class CrashlyticsInterceptor(deviceUuid: String) : Interceptor {

    init {
        debug("init CrashlyticsInterceptor with userId: $deviceUuid")
        FirebaseCrashlytics.getInstance().setUserId(deviceUuid)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body
        // The content type is captured here so the consumed body can be recreated with it.
        return checkErrorAndReturnResponse(request, response, responseBody?.contentType())
    }

    private fun checkErrorAndReturnResponse(request: Request, response: Response, contentType: MediaType?): Response {
        try {
            val path = request.url.toUrl().path
            val httpCode = response.code
            if (response.isSuccessful) return response

            val pathAndCode = "$path: $httpCode"
            val body = response.body
            // use closes the original body either way, and read failures are rethrown as
            // IOException, which the outer catch passes on.
            val bodyText = try {
                body.use { it?.string().orEmpty() }
            } catch (ignore: Throwable) {
                debug(ignore)
                throw ignore as? IOException ?: IOException(ignore)
            }
            try {
                FirebaseCrashlytics.getInstance().log(pathAndCode)
                // For 401 responses the tracked event carries no body text.
                trackThrowable(if (response.code == 401) {
                    ServerCrashlyticsApiError(null)
                } else {
                    ServerCrashlyticsApiError(bodyText)
                })
                return response.newBuilder().body(bodyText.toResponseBody(contentType)).build()
            } catch (ignore: Throwable) {
                debug(ignore)
                return response
            }
        } catch (throwable: Throwable) {
            debug(throwable)
            if (throwable is IOException) throw throwable
        }

        return response
    }
}
