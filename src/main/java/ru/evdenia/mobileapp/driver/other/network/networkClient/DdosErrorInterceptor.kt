/*
 * Checks every response for a 403 whose body is HTML and, when it finds one, opens
 * DdosWarningActivity with that page's markup, then passes the response on unchanged.
 */
package ru.evdenia.mobileapp.driver.other.network.networkClient

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.jsoup.Jsoup
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.server_status_ui.activity.DdosWarningActivity

class DdosErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies the body without consuming it, so later readers of the response still
        // get the full body.
        response.peekBody(Long.MAX_VALUE).let { body ->
            if (response.code == 403 && body.contentType()?.subtype == "html") {
                body.string()
                    .let(Jsoup::parse)
                    .run {

                        App.get().applicationContext
	                        .let { DdosWarningActivity.getIntent(it, html()) }
	                        .run(App.get()::startActivity)
                    }
            }
        }
        return response
    }
}
