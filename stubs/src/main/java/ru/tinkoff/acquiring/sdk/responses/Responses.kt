// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.responses (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.responses

import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.enums.ResponseStatus

open class AcquiringResponse(val errorCode: String? = null) : Serializable

class FinishAuthorizeResponse(
    val paymentId: Long?,
    val status: ResponseStatus?,
    errorCode: String? = null
) : AcquiringResponse(errorCode)
