/*
 * Backs OkHttp's cookie jar with the process-wide WebView CookieManager, so cookies from HTTP
 * responses and from WebViews share one store. Creating an instance wipes every stored cookie.
 */
package ru.evdenia.mobileapp.driver.other.network.interceptor

import android.webkit.CookieManager

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebViewCookieHandler : CookieJar {

    private val cookieManager = CookieManager.getInstance()

    init {
        removeAllCookies()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString())
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Splits the stored semicolon-joined string back into cookies. Any entry that Cookie.parse
        // rejects throws through checkNotNull, and a URL with no cookies yields an empty list.
        return cookieManager.getCookie(url.toString())?.split(";")
            ?.map { stringCookie ->
                checkNotNull(Cookie.parse(url, stringCookie))
            } ?: emptyList()
    }

    // Метод для получения cookie для url в виде строки
    fun getCookies(url: String): String {
        return cookieManager.getCookie(url) ?: ""
    }

    fun removeAllCookies() {
        cookieManager.removeAllCookies(null)
    }
}
