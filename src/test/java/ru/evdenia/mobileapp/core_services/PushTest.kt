/*
 * Feeds RemoteMessages into an FcmService built by Robolectric, where the data map decides the
 * kind of push. A notification is posted only when an account exists, yet the message id is
 * reported as delivered to the stub server either way. Other tests check the command chosen for
 * each data combination and for each deep link, and switching a user's pushes off on the server.
 * One test also follows a tapped notification through the PIN to its screen. DeepLinkStartTest
 * checks that AppActivity hands a link's command to the auth flow fragment in its arguments.
 */
package ru.evdenia.mobileapp.core_services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.auth.AuthSteps
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import ru.evdenia.mobileapp.features.fcm.FcmService
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.impl.ChatEdnaFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.DebtTransactionFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.DeepLinkFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.MarketingFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.OpenUrlFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.RefundTransactionFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.SimpleNotificationFcmCommand
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.DeepLinkCommandFactory
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenChatEdnaDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenLocatorScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenMainScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenMoreScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenServicesScreenDeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenTransactionsScreenDeeplinkCommand
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenUrlDeepLinkCommand
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Builds a message with the given id and data pairs. The string passed to the builder is only
     * its required address argument.
     */
    private fun message(id: String, vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId(id).setData(mapOf(*data)).build()

    @Test
    fun pushShowsNotificationAndReportsDelivery() {
        val app = freshDevice()
        signInByPhone()
        // Confirms that sign-in left an account, the condition for a notification to show, as the
        // no-account test contrasts.
        assertTrue(runBlocking {
            app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor().getAllAccounts()
        }.isNotEmpty())
        // The notification permission is granted before the push arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // The body must become the notification text, and m-17 must be the id reported as
        // delivered.
        service.onMessageReceived(message("m-17", "title" to "Бонусы", "body" to "Начислено 100 баллов", "noticeType" to "5"))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Начислено 100 баллов"), posted.map { it.extras.getString(Notification.EXTRA_TEXT) })
        assertEquals(listOf("m-17"), StubServer.state.push.delivered)
    }

    /** Two pushes of different kinds are waiting; a tap on the second opens its own screen after the PIN. */
    @Test
    fun tapOnTheSecondOfTwoPushesOpensItsScreen() {
        val app = freshDevice()
        // The sign-in activity is finished so the notification tap leads to a new AppActivity.
        signInByPhone().finish()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(message("m-1", "origin" to "Threads", "url" to "https://ppr.ru", "body" to "Новое сообщение в чате"))
        service.onMessageReceived(message("m-2", "noticeType" to "101", "body" to "Списание в долг"))
        // Drains the activity starts made so far, so single() after the tap sees only the start
        // that the tap caused.
        startedActivities()

        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TEXT) == "Списание в долг" }.contentIntent.send()
        val activity = Robolectric.buildActivity(AppActivity::class.java, startedActivities().single()).setup().get()
        Screen.awaitFirstScreen(activity)
        // 1111 is the PIN that signInByPhone set.
        AuthSteps.enterPin(activity, "1111")
        Ecosystem.await { AuthSteps.shown<EmployeeTransactionsFlowFragment>(activity) }
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<EmployeeTransactionsFlowFragment>(activity))
    }

    @Test
    fun withNoAccountNothingShowsButDeliveryIsStillReported() {
        val app = freshDevice()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // This fresh device has no account, so nothing is posted, yet m-3 is still reported as
        // delivered.
        service.onMessageReceived(message("m-3", "body" to "Текст"))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertEquals(listOf("m-3"), StubServer.state.push.delivered)
    }

    /** The push command chosen for each kind of message. */
    @Test
    fun commandChosenForEachKindOfMessage() {
        freshDevice()
        // Only the service's command factory is used; no message is received.
        val factory = Robolectric.buildService(FcmService::class.java).create().get().commandFactory
        fun kind(vararg data: Pair<String, String>) = factory.createFcmCommand(FcmMessage(mapOf(*data)))::class

        // Origin Threads together with a url picks the chat command.
        assertEquals(ChatEdnaFcmCommand::class, kind("origin" to "Threads", "url" to "https://ppr.ru"))
        // An https url wins over notice type 101, and an mppr url wins over type 128, giving the
        // deep link command.
        assertEquals(OpenUrlFcmCommand::class, kind("url" to "https://ppr.ru/news", "noticeType" to "101"))
        assertEquals(DeepLinkFcmCommand::class, kind("url" to "mppr://transactions", "noticeType" to "128"))
        // Without a url, notice types 101, 102 and 128 pick the debt, refund and marketing
        // commands.
        assertEquals(DebtTransactionFcmCommand::class, kind("noticeType" to "101"))
        assertEquals(RefundTransactionFcmCommand::class, kind("noticeType" to "102"))
        assertEquals(MarketingFcmCommand::class, kind("noticeType" to "128"))
        // A link of another scheme is no link: the notice type decides.
        assertEquals(DebtTransactionFcmCommand::class, kind("url" to "ftp://ppr.ru", "noticeType" to "101"))
        // An unknown notice type, or none at all, falls back to the simple notification command.
        assertEquals(SimpleNotificationFcmCommand::class, kind("noticeType" to "7"))
        assertEquals(SimpleNotificationFcmCommand::class, kind("title" to "t"))
    }

    @Test
    fun userPushesAreSwitchedOffOnTheServer() = runBlocking {
        freshDevice()
        val repository = App.get().componentStorage.getOrCreateComponent(FcmCoreComponentApi::class).provideFcmRepository()
        // The repository call must reach the stub server, which records the user name it was
        // given.
        repository.deactivateFcmByUserName("IVANOV")
        assertEquals(setOf("IVANOV"), StubServer.state.push.deactivatedUsers)
    }

    /** The mapping from deep link to command. */
    @Test
    fun deepLinkMapsToCommand() {
        // The factory is built directly, without device setup or the stub server.
        val factory = DeepLinkCommandFactory()
        fun command(link: String) = factory.createDeepLinkCommand(Uri.parse(link))

        // Path segments after the host do not change the command, for main here and for more
        // below.
        assertTrue(command("mppr://main/cards") is OpenMainScreenDeepLinkCommand)
        assertTrue(command("mppr://transactions") is OpenTransactionsScreenDeeplinkCommand)
        // The locator's query parameters become the command's filters map.
        assertEquals(mapOf("lat" to "55.7"), (command("mppr://locator?lat=55.7") as OpenLocatorScreenDeepLinkCommand).filters)
        assertTrue(command("mppr://more/profile") is OpenMoreScreenDeepLinkCommand)
        val services = command("mppr://services/wash?name=Мойка") as OpenServicesScreenDeepLinkCommand
        // For services, the name query parameter and the path segments are carried separately.
        assertEquals("Мойка" to listOf("wash"), services.serviceName to services.pathSegments.toList())
        // An open url without a scheme gets https, while one with http keeps it.
        assertEquals("https://ppr.ru/a", (command("mppr://open?url=ppr.ru/a") as OpenUrlDeepLinkCommand).url)
        assertEquals("http://ppr.ru", (command("mppr://open?url=http://ppr.ru") as OpenUrlDeepLinkCommand).url)
        // An https link with host chat_edna maps to the chat command, while other https links open
        // as urls.
        assertTrue(command("https://chat_edna/x") is OpenChatEdnaDeepLinkCommand)
        assertEquals("https://ppr.ru/x", (command("https://ppr.ru/x") as OpenUrlDeepLinkCommand).url)
        // open without a url, an unknown host, and a null Uri all give null.
        assertNull(command("mppr://open"))
        assertNull(command("mppr://unknown"))
        assertNull(factory.createDeepLinkCommand(null))
    }
}

@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {

    @Test
    fun deepLinkIntentToAppActivityIsHandedToTheAuthFlow() {
        val app = freshDevice()
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("mppr://transactions"))
            .setClassName(app, ru.evdenia.mobileapp.features.auth_ui.AppActivity::class.java.name)
        val activity = Robolectric.buildActivity(ru.evdenia.mobileapp.features.auth_ui.AppActivity::class.java, intent).setup().get()
        ru.evdenia.mobileapp.Screen.settle()
        val flow = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        // The flow fragment at the content view must hold the parsed command under
        // EXT_DEEPLINK_COMMAND. No PIN is entered, so only the hand-over at start is checked.
        assertTrue(flow.requireArguments().getSerializable("EXT_DEEPLINK_COMMAND") is OpenTransactionsScreenDeeplinkCommand)
    }
}
