package ru.evdenia.mobileapp.core_services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.feedback_ui.InAppReviewManager
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.updates.AppUpdatesReceiver
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    private val phone = "9001118899"

    /** The store stand-in the app's update manager talks to (see ShadowPlayStoreUpdates). */
    private fun store(app: App) = AppUpdateManagerFactory.create(app) as FakeAppUpdateManager

    /** A signed-in employee starts the app again: the PIN check screen. */
    private fun pinCheck(app: App): AppActivity {
        StubServer.state.addEmployee(phone, "Юрий")
        StubServer.state.addCard("7005830000000088", "8888", phone)
        val first = Screen.launch()
        AuthSteps.signIn(first.get(), phone, "1234")
        first.pause().stop().destroy()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.awaitFirstScreen(activity)
        assertTrue(AuthSteps.describe(activity), AuthSteps.shown<AuthCheckPinFragment>(activity))
        return activity
    }

    private fun notifications(app: App) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun updateOfferedAtPinCheckIsInstalledFromTheReadyNotification() {
        val app = freshDevice()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val store = store(app).apply { setUpdateAvailable(2) }
        val activity = pinCheck(app)
        val diag = AuthSteps.describe(activity)
        // The app asks for the flexible update; the user accepts it and the store downloads it.
        assertTrue(diag, store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        Screen.settle()

        // The manifest declares no receiver (see the report), so the receiver is registered as one would be.
        app.registerReceiver(AppUpdatesReceiver(), IntentFilter(AppUpdatesReceiver.ACTION_INSTALL_UPDATES), Context.RECEIVER_NOT_EXPORTED)
        val ready = notifications(app).single()
        assertEquals("Обновление готово к установке", ready.extras.getString(Notification.EXTRA_TEXT))
        ready.actions.single().actionIntent.send()
        Screen.settle()
        assertTrue(store.isInstallSplashScreenVisible)
        assertTrue(notifications(app).isEmpty())
    }

    /** An employee's third login with the PIN after the install asks for Play's review; its end is logged on the server. */
    @Test
    fun thirdLoginAsksForTheReviewAndLogsIt() {
        val app = freshDevice()
        StubServer.state.home.reviewVersions += 2
        var activity = pinCheck(app)
        for (login in 1..3) {
            if (login > 1) {
                activity.finish()
                activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
                Screen.awaitFirstScreen(activity)
            }
            newProcess()
            AuthSteps.enterPin(activity, "1234")
            val asked = if (login < 3) emptyList() else listOf(phone to 2)
            Ecosystem.await { AuthSteps.shown<EmployeeFlowFragment>(activity) && StubServer.state.home.reviewLog == asked }
            assertEquals(AuthSteps.describe(activity), asked, StubServer.state.home.reviewLog)
        }
    }

    /** The app's process starts again: App.onCreate sets this flag at each start (here one App lives through the test). */
    private fun newProcess() {
        InAppReviewManager.needIncreaseCountAppLoginAfterUpdate = true
    }

    @Test
    fun withoutAnUpdateNothingIsOffered() {
        val app = freshDevice()
        pinCheck(app)
        assertFalse(store(app).isConfirmationDialogVisible)
    }
}
