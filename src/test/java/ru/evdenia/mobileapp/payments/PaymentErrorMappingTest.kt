/*
 * Checks how PaymentsErrorFactory.createFromException maps failures. Each test builds a Retrofit
 * HttpException from a status and a raw body, passes it to the factory, and checks the result's
 * type and fields. A JSON body with code and msg becomes a PaymentsError that keeps both. An empty
 * 500 or 404 becomes a PaymentsError with no code and the retry text. A 401 becomes
 * UnauthorizedError, while a 403 HTML page and a non-HTTP exception come back as the very object
 * passed in.
 */
package ru.evdenia.mobileapp.payments

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ru.evdenia.mobileapp.features.core.error.UnauthorizedError
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsErrorFactory

/** The payments error mapping: the server's code and text kept, a bare server fault turned into the retry text, others passed on. */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorMappingTest {

    private val factory = PaymentsErrorFactory()

    /**
     * Builds the exception Retrofit raises for a non-2xx reply. JSON is the default content type,
     * so the factory reads the body unless a test passes another type.
     */
    private fun http(status: Int, body: String, type: String = "application/json") =
        HttpException(Response.error<Any>(status, body.toResponseBody(type.toMediaType())))

    @Test
    fun serverCodeAndTextAreKept() {
        val error = factory.createFromException(http(422, """{"code":"CheckMobileAppOrderCount","msg":"Превышено число заказов"}""")) as PaymentsError
        assertEquals("CheckMobileAppOrderCount", error.errorCode)
        assertEquals("Превышено число заказов", error.msg)
    }

    @Test
    fun bareServerFaultsBecomeTheRetryText() {
        // Both statuses, each with an empty body, must give the same result; the loop fails on the
        // first one that does not.
        listOf(500, 404).forEach { status ->
            val error = factory.createFromException(http(status, "")) as PaymentsError
            assertNull(error.errorCode)
            assertTrue(error.msg!!.startsWith("Сервис временно недоступен"))
        }
    }

    @Test
    fun otherErrorsPassThrough() {
        assertTrue(factory.createFromException(http(401, "")) is UnauthorizedError)
        // A 403 HTML page (the anti-DDoS guard) stays the HTTP error.
        val html = http(403, "<html></html>", "text/html")
        // assertSame rather than assertEquals: the factory must return the exact instance it was
        // given.
        assertSame(html, factory.createFromException(html))
        val other = IllegalStateException("x")
        assertSame(other, factory.createFromException(other))
    }
}
