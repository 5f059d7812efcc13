/*
 * Holds either a successful body with headers or an ErrorEntity, and toData and toErrorEntity each
 * return null for the other case.
 */
package ru.evdenia.mobileapp.manager.data.repositories.error_handling

import okhttp3.Headers

sealed class ResponseResult<out T> {
    data class Success<out T>(var data: @UnsafeVariance T, val headers: Headers? = null) :
        ResponseResult<T>()

    data class Error<out T>(val data: ErrorEntity) :
        ResponseResult<T>()

    fun toData() = (this as? Success)?.data
    fun toErrorEntity(): ErrorEntity? = (this as? Error)?.data
}
