/*
 * Turns a failure into a cargo-insurance error type. The base factory converts the throwable
 * first. If the result is an ApiError whose code is one of four known codes, it is rebuilt as the
 * matching cargo error class with the same message and code, so callers can branch on the type
 * instead of comparing code strings.
 */
package ru.evdenia.mobileapp.features.insurance.model.error

import java.io.IOException

import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.CommonErrorFactory

class InsuranceErrorFactory: CommonErrorFactory() {

    companion object {
        private const val CARGO_WAYBILL_NOT_FOUND_CODE = "10000"
        private const val CARGO_WAYBILL_POLICY_NOT_READY_CODE = "10001"
        private const val CARGO_WAYBILL_AVAILABLE_BALANCE_ERROR_CODE = "50207"
        private const val CARGO_WAYBILL_SERVICE_BLOCKED_CODE = "50208"
    }

    @Throws(IOException::class)
    override fun createFromException(throwable: Throwable): Throwable {
        val commonError = super.createFromException(throwable)
        return if (commonError is ApiError) {
            // Codes are matched as exact strings. For example, "50207" yields
            // CargoAvailableBalanceError, while any other code, such as "50209", returns the
            // original ApiError object itself.
            val localizedApiError = when (commonError.code) {
                // A null errorMessage becomes an empty string because each cargo error class takes
                // a non-null String.
                CARGO_WAYBILL_NOT_FOUND_CODE -> CargoWayBillNotFoundError(
                    errorMessage = commonError.errorMessage ?: "",
                    code = commonError.code
                )

                CARGO_WAYBILL_POLICY_NOT_READY_CODE -> CargoWayBillPolicyNotReadyError(
                    errorMessage = commonError.errorMessage ?: "",
                    code = commonError.code
                )

                CARGO_WAYBILL_AVAILABLE_BALANCE_ERROR_CODE -> CargoAvailableBalanceError(
                    errorMessage = commonError.errorMessage ?: "",
                    code = commonError.code
                )

                CARGO_WAYBILL_SERVICE_BLOCKED_CODE -> CargoServiceBlockedError(
                    errorMessage = commonError.errorMessage ?: "",
                    code = commonError.code
                )

                else -> commonError
            }

            return localizedApiError
        } else {
            // When the base factory's result is not an ApiError, it is passed back untouched.
            commonError
        }
    }
}
