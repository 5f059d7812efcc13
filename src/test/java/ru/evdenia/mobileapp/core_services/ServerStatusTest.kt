/*
 * Covers the app's reaction to server status. A module that is down at launch leads to the
 * maintenance screen with a countdown and a restart once the module is up. A DDoS guard page is
 * shown in a web view. The interactor picks which down module to report, an internal error on any
 * call opens maintenance, and the error factory maps HTTP codes. Process ends are counted by
 * ExitGuard, and started activities are read from the recorded intents and rebuilt by hand.
 */
package ru.evdenia.mobileapp.core_services

import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.CustomMessageServerError
import ru.evdenia.mobileapp.features.core.error.InternalServerError
import ru.evdenia.mobileapp.features.core.error.NeedUpdateError
import ru.evdenia.mobileapp.features.core.error.NotFoundError
import ru.evdenia.mobileapp.features.core.error.UnauthorizedError
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.server_status_ui.activity.DdosWarningActivity
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ServerStatusTest {

    @Test
    fun moduleDownAtStartShowsCountdownAndRestartsOnceUp() {
        val app = freshDevice()
        // 12,600 s is 3 h 30 min, the downtime the countdown starts from.
        StubServer.state.setModuleDown("DB", "Технические работы", "Обновляем базу данных", seconds = 12_600)

        ExitGuard.run {
            // Launch is expected to end the process once, after starting the warning screen.
            ExitGuard.tolerate { Screen.launch() }
            assertEquals(1, ExitGuard.exits)
            // single() fails if the warning screen was started zero times or more than once.
            val intent = startedActivities().single { it.component?.className == TechnicalWorksWarningActivity::class.java.name }

            // The screen is built from the recorded intent, since the ended launch does not go on
            // to show it.
            val screen = Robolectric.buildActivity(TechnicalWorksWarningActivity::class.java, intent).setup()
            Screen.settle()
            val texts = Screen.texts(screen.get())
            assertTrue(texts.toString(), texts.containsAll(listOf("Технические работы", "Обновляем базу данных")))
            // 3 h 30 min less the seconds the start took: no days, 03 h 29 min.
            assertTrue(texts.toString(), texts.containsAll(listOf("03", "29")))

            StubServer.state.setModuleUp("DB")
            // Pausing and resuming makes the screen check status again. With DB up it restarts the
            // app, which is the second exit.
            ExitGuard.tolerate { screen.pause().resume() }
            assertEquals(2, ExitGuard.exits)
            // The app starts again from its launcher activity.
            assertEquals(listOf(AppActivity::class.java.name), startedActivities().mapNotNull { it.component?.className })
        }
    }

    @Test
    fun ddosPageIsShownInWebView() {
        val app = freshDevice()
        val page = "<html><body><h1>Проверка браузера</h1></body></html>"
        StubServer.state.ddosPage = page

        // Any call of the app's main client meets the guard: here the A/B test service's.
        val retrofit = core().provideAbTestServiceRetrofit()
        // The call fails once the guard page comes back, so its failure is swallowed.
        runCatching {
            runBlocking { retrofit.create(ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi::class.java).addUser("1") }
        }
        Screen.settle()
        val intent = startedActivities().single { it.component?.className == DdosWarningActivity::class.java.name }
        val activity = Robolectric.buildActivity(DdosWarningActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Holds the arguments of the web view's last loadDataWithBaseURL call.
        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertTrue(loaded.data, loaded.data.contains("Проверка браузера"))
        assertEquals("text/html", loaded.mimeType)
        assertEquals(app.packageName, activity.packageName)
    }

    /** Which module states lead to the maintenance screen, and which module it tells about. */
    @Test
    fun maintenanceShownForTheMostImportantModuleDownOnly() = runBlocking {
        freshDevice()
        val interactor = core().provideServerStatusInteractor()
        // With no module down, there is nothing to report.
        assertNull(interactor.checkServerStatusWork())

        StubServer.state.setModuleDown("LK", "ЛК")
        StubServer.state.setModuleDown("DB", "База")
        StubServer.state.setModuleDown("IEM", "IEM")
        // DB is chosen over LK and IEM while all three are down.
        assertEquals("DB", interactor.checkServerStatusWork()!!.id)

        StubServer.state.setModuleUp("DB")
        // With DB up, LK is chosen over IEM, so LK ranks above IEM.
        assertEquals("LK", interactor.checkServerStatusWork()!!.id)

        // A status service that cannot be read is no reason to stop the app.
        StubServer.state.ddosPage = "<html></html>"
        assertNull(interactor.checkServerStatusWork())
    }

    @Test
    fun internalErrorOfAnyCallChecksStatusAndOpensMaintenance() {
        freshDevice()
        StubServer.state.setModuleDown("MOBILE_APP", "Приложение недоступно")
        ExitGuard.run {
            // The push service answers 503 while the app's module is down; the interceptor checks status.
            val repository = App.get().componentStorage.getOrCreateComponent(FcmCoreComponentApi::class).provideFcmRepository()
            ExitGuard.tolerate {
                // The failing call is swallowed. The 300 ms sleep gives the status check it sets
                // off time to end the process inside tolerate.
                runCatching { runBlocking { repository.sendDeliveryReport("m-1") } }
                Thread.sleep(300)
            }
            assertEquals(1, ExitGuard.exits)
            assertEquals(listOf(TechnicalWorksWarningActivity::class.java.name), startedActivities().mapNotNull { it.component?.className })
        }
    }

    /** The error factory's HTTP-code mapping. */
    @Test
    fun errorFactoryMapsHttpCodes() {
        freshDevice()
        val factory = core().provideCommonErrorFactory()
        // Builds a Retrofit HttpException with the given code and body, then passes it through the
        // factory.
        fun error(code: Int, body: String, type: String = "application/json") =
            factory.createFromException(HttpException(Response.error<Any>(code, body.toResponseBody(type.toMediaType()))))

        assertTrue(error(401, "") is UnauthorizedError)
        assertTrue(error(404, "") is NotFoundError)
        assertTrue(error(500, "") is InternalServerError)
        // A 400 whose body carries code "666" means the app must update.
        assertTrue(error(400, """{"code":"666","msg":"old"}""") is NeedUpdateError)
        // A 422 with an unrecognised code yields an error carrying the server's msg.
        val custom = error(422, """{"code":"9999","msg":"Сервер говорит"}""")
        assertEquals("Сервер говорит", (custom as CustomMessageServerError).errorMessage)
        // Another code on a 400 yields an ApiError that keeps the code string.
        assertEquals("123", (error(400, """{"code":"123","msg":"x"}""") as ApiError).code)
        val html = HttpException(Response.error<Any>(403, "<html></html>".toResponseBody("text/html".toMediaType())))
        // A non-JSON body is not mapped: the very same exception object comes back.
        assertSame(html, factory.createFromException(html))
    }
}
