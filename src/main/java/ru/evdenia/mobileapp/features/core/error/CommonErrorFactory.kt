/*
 * Maps request failures to app-level errors and offers wrappers that run a call and rethrow
 * whatever it throws through that mapping. HttpExceptions are classified by status code, with 400,
 * 403 and 422 bodies decoded as ApiError JSON; UnknownHostException and SocketTimeoutException
 * become NoConnectivityError; every other throwable is rethrown unchanged.
 */
package ru.evdenia.mobileapp.features.core.error

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Общая фабрика ошибок запросов.
 */
open class CommonErrorFactory : ICommonErrorFactory {

    private val gson = Gson()

    /**
     * Every throwable goes through createFromException, so a coroutine CancellationException
     * reaches the else branch and is rethrown unchanged.
     */
    override suspend fun <T> executeSuspend(call: suspend () -> T): T {
        try {
            return call()
        } catch (throwable: Throwable) {
            throw createFromException(throwable)
        }
    }

    override fun <T> execute(call: () -> T): T {
        try {
            return call()
        } catch (throwable: Throwable) {
            throw createFromException(throwable)
        }
    }

    override fun createFromException(throwable: Throwable): Throwable =
        when (throwable) {
            is HttpException -> createFromHttpException(throwable)
            is UnknownHostException, is SocketTimeoutException -> NoConnectivityError()
            else -> throwable
        }

    private fun createFromHttpException(httpException: HttpException): Throwable {
        // The body is read before any status check, so it is consumed even for statuses that never
        // parse it, such as 500 or 404.
        val errorDescription = httpException.response()?.errorBody()?.string().orEmpty()
        val errorCode = httpException.code()

        if (errorCode == 301) return UnauthorizedError()

        // Для кодов 422, 400 и 403 ошибка разбирается из JSON-описания,
        // при неудачном разборе возвращается исходное исключение
        if (errorCode == 422 || errorCode == 400 || errorCode == 403) {
            if (errorCode == 403) {
                val errorDescriptionContentType = httpException.response()?.errorBody()?.contentType()

                // A 403 whose error body is HTML skips JSON parsing and surfaces the raw
                // HttpException.
                if (errorDescriptionContentType?.subtype == "html") return httpException
            }

            return try {
                // A non-JSON body does not fail here: it becomes {} and yields an ApiError with
                // null fields, so only a Gson failure returns the original exception.
                val errorBody = createJSONObject(errorDescription).toString()
                val errorBase = gson.fromJson(errorBody, ApiError::class.java)
                // For example, a 422 with {"code":"666"} gives NeedUpdateError, and
                // {"code":"9999","msg":"text"} gives CustomMessageServerError carrying "text".
                when (errorBase.code) {
                    CODE_NEED_UPDATE -> NeedUpdateError()

                    CODE_CUSTOM_SERVER_MESSAGE -> {
                        val description = errorBase.errorMessage.orEmpty()
                        CustomMessageServerError(description)
                    }

                    else -> errorBase
                } ?: ApiError()
            } catch (throwable: Throwable) {
                httpException
            }
        }

        if (errorCode == 500) return InternalServerError()

        if (errorCode == 401) return UnauthorizedError()

        return if (errorCode == 404) {
            NotFoundError()
        } else {
            httpException
        }
    }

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

        private const val CODE_CUSTOM_SERVER_MESSAGE = "9999"
        private const val CODE_NEED_UPDATE = "666"
    }
}
