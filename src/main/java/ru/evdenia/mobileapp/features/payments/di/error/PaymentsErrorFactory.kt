/*
 * Turns exceptions into payments-specific errors on top of the common mapping from
 * CommonErrorFactory. The superclass result is kept unless it is an ApiError that carries both a
 * code and a message, or a not-found or server error; in those cases a PaymentsError replaces it.
 */
package ru.evdenia.mobileapp.features.payments.di.error

import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.CommonErrorFactory
import ru.evdenia.mobileapp.features.core.error.InternalServerError
import ru.evdenia.mobileapp.features.core.error.NeedUpdateError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core.error.NotFoundError
import ru.evdenia.mobileapp.features.core.error.UnauthorizedError

class PaymentsErrorFactory : CommonErrorFactory() {

    override fun createFromException(throwable: Throwable): Throwable {
        return super.createFromException(throwable).run {
            if (this is ApiError) {
                when {
                    // Session, connectivity and update errors pass through unchanged even when
                    // they carry a code and message, because this branch is tested first.
                    this is UnauthorizedError || this is NoConnectivityError || this is NeedUpdateError -> this

                    code.isNullOrEmpty().not() && errorMessage.isNullOrEmpty().not() ->
                        PaymentsError(errorCode = code, text = errorMessage ?: "")

                    // Reached only when the code or the message is empty, so a server error with
                    // both still keeps its own text.
                    this is NotFoundError || this is InternalServerError ->
                        PaymentsError(text = "Сервис временно недоступен\nПопробуйте повторить попытку через несколько минут")

                    else -> this
                }
            } else {
                this
            }
        }
    }

    companion object {
        private const val CODE_ORDER_COUNT_EXCEEDED = "CheckMobileAppOrderCount"
    }
}
