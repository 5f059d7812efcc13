/*
 * Runs Retrofit calls and turns their outcome into ResponseResult values, sorting each failure
 * into an ErrorEntity. A successful response becomes Success. A non-success status is sorted by
 * its code and error body, and a thrown exception is sorted by its type. Both getError overloads
 * share the status-code mapping, and only status 400 has its body parsed.
 */
package ru.evdenia.mobileapp.manager.data.repositories.error_handling

import com.google.gson.Gson

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException

import retrofit2.HttpException
import retrofit2.Response

import ru.evdenia.mobileapp.driver.main.petrolpay.model.PPayErrorBadRequest
import ru.evdenia.mobileapp.utils.Logger

class ErrorHandler {

    fun <T> executeSafeCall(getData: () -> Response<T>): ResponseResult<T> {
        return try {
            val response = getData()
            if (response.isSuccessful) {
                // The body is asserted non-null, so an empty successful body throws here, and the
                // catch below reports it as Unknown.
                ResponseResult.Success(response.body()!!, response.headers())
            } else {
                val errorEntity = getError(response.code(), response.errorBody())
                ResponseResult.Error(errorEntity)
            }
        } catch (e: Exception) {
            val errorEntity = getError(e)
            ResponseResult.Error(errorEntity)
        }
    }

    /**
     * The throwable stays null when this is called with a response, so that entity carries no
     * exception.
     */
    fun getError(code: Int, errorBody: ResponseBody? = null, throwable: Throwable? = null): ErrorEntity {
        Logger.log(this, code, "Network error code")
        return when (code) {
            401 -> ErrorEntity.Unauthorized(throwable)
            404 -> ErrorEntity.NotFound(throwable)
            400 -> {
                try {
                    // A missing body is treated as an empty error list
                    val errorBodyArr = JSONArray(errorBody?.string() ?: "[]")
                    // Only the first array element is read, and an empty array falls through to
                    // BadRequest.
                    if (errorBodyArr.length() > 0) {
                        val errorJsonObject = errorBodyArr.get(0).toString()
                        val errorBadRequest =
                            Gson().fromJson<PPayErrorBadRequest>(
                                errorJsonObject,
                                PPayErrorBadRequest::class.java
                            )

                        if(errorBadRequest.code == "666")
                            return ErrorEntity.NeedUpdate(throwable)

                        // The field name wins over the message. With field null and msg "Invalid",
                        // the result is " Invalid", with a leading space.
                        val errorMessage = if (errorBadRequest.field != null) {
                            errorBadRequest.field
                        } else {
                            " ${errorBadRequest.msg}"
                        }

                        return ErrorEntity.ErrorMessageFromApi(throwable, errorMessage, errorBadRequest.code)
                    }
                } catch (e: JSONException) { }
                // This is reached for an empty array, or for a body that is not a JSON array,
                // whose JSONException is swallowed above.
                return ErrorEntity.BadRequest(throwable)
            }
            500 -> ErrorEntity.InternalError(throwable)
            else -> ErrorEntity.Unknown(throwable)
        }
    }

    fun getError(throwable: Throwable): ErrorEntity {
        // No error body is passed for an HttpException, so a 400 from it yields BadRequest without
        // an API message.
        return when (throwable) {
            is IOException -> {
                Logger.log(this, "IOException", "Error occur")
                ErrorEntity.InternalError(
                    throwable
                )
            }
            is retrofit2.HttpException -> getError(throwable.code(), throwable = throwable)
            else -> ErrorEntity.Unknown(throwable)
        }
    }

}
