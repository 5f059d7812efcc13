/*
 * Defines every failure kind a repository call can end in. Each kind carries the exception that
 * caused it, which is null when the failure was built from a non-success HTTP response and not
 * from a thrown exception.
 */
package ru.evdenia.mobileapp.manager.data.repositories.error_handling

sealed class ErrorEntity {
    abstract val originalException: Throwable?

    data class ErrorMessageFromApi(
        override val originalException: Throwable?,
        val errorMessage: String? = null,
        val errorCode: String? = null
    ) : ErrorEntity()

    data class BadRequest(override val originalException: Throwable?) : ErrorEntity()

    data class NotFound(override val originalException: Throwable?) : ErrorEntity()

    data class InternalError(override val originalException: Throwable?) : ErrorEntity()

    /**
     * ErrorHandler never creates this kind, because it maps I/O failures to InternalError.
     */
    data class NetworkError(override val originalException: Throwable?) : ErrorEntity()

    data class NeedUpdate(override val originalException: Throwable?) : ErrorEntity()

    data class Unauthorized(override val originalException: Throwable?) : ErrorEntity()

    data class Unknown(override val originalException: Throwable?) : ErrorEntity()

}
