// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.exceptions (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.exceptions

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse

class AcquiringApiException(val response: AcquiringResponse?, message: String?) : Exception(message)
