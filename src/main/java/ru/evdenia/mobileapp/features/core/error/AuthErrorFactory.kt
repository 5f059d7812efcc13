/*
 * Turns failed authentication requests into typed errors and reports each resulting ApiError to
 * analytics. For an HttpException the error body is parsed into a JSONObject: its "code" picks a
 * concrete error class that Gson decodes from the re-serialized JSON, a bare "message" becomes a
 * plain ApiError, and anything else is decoded as ApiError. Non-HTTP failures skip analytics:
 * UnknownHostException becomes NoConnectivityError and all others pass through unchanged. One Gson
 * instance is created per factory and reused for every decode.
 */
package ru.evdenia.mobileapp.features.core.error

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.events.RegistrationErrorAnalyticsEvent
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountLockedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BusinessCardAlreadyInUse
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.CardAlreadyInUseApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.DeclinePreclientApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.NextSmsRequestApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.NoReadyPinForInitSession
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.SmsMaxAttemptsExceedApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.UsedEmailAlreadyExistsApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongCheckResultApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongManagerCredentialsApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongSmsApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongUserNameApiError
import java.net.UnknownHostException

/**
 * Фабрика ошибок запросов аутентификации.
 *
 * @property analyticsTracker Трекер аналитики.
 */
class AuthErrorFactory(
    private val analyticsTracker: IAnalyticsTracker
) : IErrorFactory {

    private val gson = Gson()

    override fun createFromException(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            // errorBody().string() consumes the response body, so it can be read only once; a
            // missing body becomes an empty string, which later yields an empty JSONObject and an
            // ApiError with null fields.
            val errorBody = throwable.response()?.errorBody()?.string().orEmpty()
            val errorModel: Throwable = createJSONObject(errorBody).run {
                // "code" takes precedence over "message". With neither key, the parsed object is
                // decoded as a plain ApiError.
                when {
                    has("code") -> {
                        // Re-serializing the parsed object instead of passing the raw body matters
                        // when the body was an array: only its first element reaches Gson.
                        val jsonObject = toString()
                        val errorCode = getString("code")
                        createByErrorCode(jsonObject, errorCode)
                    }

                    has("message") -> {
                        val message = getString("message")
                        createByMessage(message)
                    }

                    else -> createDefaultError(toString())
                }
            }

            // Only ApiError results are tracked, subclasses included; for example an HTML body
            // ends as an ApiError with null fields and is reported with code "0" and message
            // "Unknown".
            if (errorModel is ApiError) {
                sendAnalyticsEvent(errorModel)
            }
            errorModel
        } else {
            createCommonError(throwable)
        }
    }

    private fun sendAnalyticsEvent(error: ApiError) {
        val event = RegistrationErrorAnalyticsEvent(
            errorCode = error.code ?: "0",
            errorMessage = error.errorMessage ?: "Unknown"
        )
        analyticsTracker.trackEvent(event)
    }

    /**
     * Unlike CommonErrorFactory, a SocketTimeoutException is not mapped here and is returned as
     * is.
     */
    private fun createCommonError(throwable: Throwable): Throwable {
        return when (throwable) {
            is UnknownHostException -> NoConnectivityError()

            else -> throwable
        }
    }

    /**
     * Codes are matched as exact strings, so "909" selects WrongSmsApiError, while an unlisted
     * code falls back to a plain ApiError decoded from the same JSON.
     */
    private fun createByErrorCode(errorBody: String, errorCode: String): Throwable = when (errorCode) {
        CODE_NO_READY_PIN_FOR_INIT_SESSION -> gson.fromJson(
            errorBody,
            NoReadyPinForInitSession::class.java
        )

        // This code and CODE_NO_READY_PIN_FOR_INIT_SESSION share the NoReadyPinForInitSession
        // type, so callers cannot tell them apart by class.
        CODE_NO_PIN_FOUND_BY_PHONE -> gson.fromJson(errorBody, NoReadyPinForInitSession::class.java)

        CODE_NEXT_SMS_REQUEST_SHOULD_LATE -> gson.fromJson(
            errorBody,
            NextSmsRequestApiError::class.java
        )

        CODE_SMS_MAX_ATTEMPTS_EXCEEDED -> gson.fromJson(
            errorBody,
            SmsMaxAttemptsExceedApiError::class.java
        )

        CODE_WRONG_PIN -> gson.fromJson(errorBody, WrongSmsApiError::class.java)

        CODE_BRUTE_FORCE -> gson.fromJson(errorBody, BruteForceApiError::class.java)

        CODE_WRONG_CHECK_RESULT -> gson.fromJson(errorBody, WrongCheckResultApiError::class.java)

        CODE_CARD_ALREADY_IN_USE -> gson.fromJson(errorBody, CardAlreadyInUseApiError::class.java)

        CODE_BUSINESS_CARD_ALREADY_IN_USE -> gson.fromJson(
            errorBody,
            BusinessCardAlreadyInUse::class.java
        )

        CODE_WRONG_MANAGER_CREDENTIALS -> gson.fromJson(
            errorBody,
            WrongManagerCredentialsApiError::class.java
        )

        CODE_DECLINE_PRECLIENT -> gson.fromJson(errorBody, DeclinePreclientApiError::class.java)

        CODE_WRONG_USERNAME -> gson.fromJson(errorBody, WrongUserNameApiError::class.java)

        CODE_ACCOUNT_LOCKED -> gson.fromJson(errorBody, AccountLockedApiError::class.java)

        CODE_ACCOUNT_BRUTE_FORCED -> gson.fromJson(
            errorBody,
            AccountBruteForcedApiError::class.java
        )

        CODE_DUPLICATE_PRECLIENT_DATA -> gson.fromJson(
            errorBody,
            UsedEmailAlreadyExistsApiError::class.java
        )

        // InternalServerError extends ApiError, so a body with code "500" is tracked like the
        // other API errors.
        CODE_INTERNAL_SERVER_ERROR -> gson.fromJson(errorBody, InternalServerError::class.java)

        else -> createDefaultError(errorBody)
    }

    private fun createDefaultError(errorBody: String): Throwable {
        return gson.fromJson(errorBody, ApiError::class.java)
    }

    /**
     * Only errorMessage is set, so the tracked analytics event for this case always carries code
     * "0".
     */
    private fun createByMessage(message: String): Throwable {
        return ApiError(errorMessage = message)
    }

    /**
     * Tries a JSON object first, then the first element of a JSON array; an empty array, a
     * non-object first element or non-JSON text all end in an empty JSONObject, so parse failures
     * never escape to the caller.
     */
    private fun createJSONObject(errorBody: String): JSONObject {
        return try {
            JSONObject(errorBody)
        } catch (e: JSONException) {
            try {
                JSONArray(errorBody).getJSONObject(0)
            } catch (e: JSONException) {
                JSONObject()
            }
        }
    }

    companion object {

        private const val CODE_NEXT_SMS_REQUEST_SHOULD_LATE = "901"
        private const val CODE_NO_READY_PIN_FOR_INIT_SESSION = "805"
        private const val CODE_NO_PIN_FOUND_BY_PHONE = "900"
        private const val CODE_SMS_MAX_ATTEMPTS_EXCEEDED = "902"
        private const val CODE_WRONG_PIN = "909"
        private const val CODE_BRUTE_FORCE = "1000"
        private const val CODE_WRONG_CHECK_RESULT = "1001"
        private const val CODE_CARD_ALREADY_IN_USE = "1002"
        private const val CODE_BUSINESS_CARD_ALREADY_IN_USE = "1003"
        private const val CODE_WRONG_MANAGER_CREDENTIALS = "807"
        private const val CODE_DECLINE_PRECLIENT = "816"
        private const val CODE_WRONG_USERNAME = "812"
        private const val CODE_ACCOUNT_LOCKED = "809"
        private const val CODE_ACCOUNT_BRUTE_FORCED = "810"
        private const val CODE_DUPLICATE_PRECLIENT_DATA = "814"
        private const val CODE_INTERNAL_SERVER_ERROR = "500"
    }
}
