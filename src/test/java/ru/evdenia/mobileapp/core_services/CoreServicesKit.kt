package ru.evdenia.mobileapp.core_services

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import stubs.server.StubServer
import java.security.Permission

/**
 * The app ends its process (Runtime.exit) when a server module is down. While [run] runs, an exit
 * is counted in [exits] and thrown as [ExitAttempt] instead, so the test JVM lives on.
 */
object ExitGuard {

    class ExitAttempt(status: Int) : SecurityException("exit($status)")

    @Volatile
    var exits = 0

    fun <T> run(block: () -> T): T {
        val previous = System.getSecurityManager()
        exits = 0
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exits++
                throw ExitAttempt(status)
            }
        })
        try {
            return block()
        } finally {
            System.setSecurityManager(previous)
        }
    }

    /** Runs [action] (and lets the app settle), going on when the app's exit surfaces here. */
    fun tolerate(action: () -> Unit) {
        val before = exits
        try {
            action()
            Screen.settle()
        } catch (e: Throwable) {
            // The exit may come back wrapped by the uncaught-exception handlers the SDKs install.
            if (exits == before) throw e
            Screen.settle()
        }
    }
}

/** A fresh server stand-in and the device prepared as the start does. */
fun freshDevice(): App {
    StubServer.start()
    StubServer.reset()
    return Screen.prepareDevice()
}

fun core(): CoreComponentApi = App.get().componentStorage.getOrCreateComponent(CoreComponentApi::class)

/** The activities the app started since the last call, oldest first. */
fun startedActivities(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    return generateSequence { app.nextStartedActivity }.toList()
}

/** Signs in an employee through the app's own screens: phone, then the SMS code the server sent. */
fun signInByPhone(phone: String = "9001234567"): android.app.Activity {
    if (StubServer.state.accountsOf(phone).isEmpty()) StubServer.state.addEmployee(phone, "Иван Петров")
    StubServer.state.addCard("70058309" + phone.takeLast(8), "1234", ownerPhone = phone)
    val activity = Screen.launch().get()
    activity.findViewById<android.widget.EditText>(ru.evdenia.mobileapp.R.id.phoneEditText).setText(phone)
    Screen.settle()
    Screen.tap(activity.findViewById(ru.evdenia.mobileapp.R.id.nextButton))
    activity.findViewById<android.widget.EditText>(ru.evdenia.mobileapp.R.id.smsCodeEditText)
        .setText(StubServer.state.smsCode(phone))
    Screen.settle()
    // The new PIN: the two steps the PIN screen's view model takes (setPin, then authApp), through the app's DI.
    val auth = App.get().componentStorage.getOrCreateComponent(ru.evdenia.mobileapp.features.auth.di.AuthComponentApi::class)
        .provideAuthInteractor()
    kotlinx.coroutines.runBlocking {
        auth.setPin("1111")
        auth.authApp()
    }
    Screen.settle()
    return activity
}

/**
 * Gives the device the push token Firebase issued it: Firebase messaging keeps the token it got in its
 * own preferences (sender id, app version, time), where FirebaseMessaging.getToken finds it without
 * asking the network.
 */
fun giveFirebaseToken(token: String) {
    // Firebase keeps its app and its token store across the tests of this JVM: the token goes where they read it.
    com.google.firebase.messaging.FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest")
        .apply { isAccessible = true }.invoke(null)
    val context = com.google.firebase.FirebaseApp.getInstance().applicationContext
    val senderId = context.getString(ru.evdenia.mobileapp.R.string.gcm_defaultSenderId)
    @Suppress("DEPRECATION")
    val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    val value = org.json.JSONObject().put("token", token).put("appVersion", appVersion)
        .put("timestamp", System.currentTimeMillis()).toString()
    context.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE)
        .edit().putString("|T|$senderId|*", value).commit()
}

/**
 * Play's update service is the Play Store, which Play's app-update library reaches only when a
 * store signed by Google is installed. Under this shadow (registered in robolectric.properties)
 * AppUpdateManagerFactory hands out the library's own store stand-in, FakeAppUpdateManager, one per
 * test: it reports what a test sets on it, and no update by default. A test reaches the same store
 * through AppUpdateManagerFactory.create.
 */
@org.robolectric.annotation.Implements(com.google.android.play.core.appupdate.AppUpdateManagerFactory::class)
class ShadowPlayStoreUpdates {
    companion object {
        private var store: com.google.android.play.core.appupdate.testing.FakeAppUpdateManager? = null

        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun create(context: android.content.Context): com.google.android.play.core.appupdate.AppUpdateManager =
            store ?: com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(context.applicationContext).also { store = it }

        @JvmStatic
        @org.robolectric.annotation.Resetter
        fun reset() {
            store = null
        }
    }
}

/**
 * Play's in-app review flow runs in the Play Store, which Play's review library reaches only when a
 * store signed by Google is installed. Under this shadow (registered in robolectric.properties)
 * ReviewManagerFactory hands out the library's own stand-in, FakeReviewManager: it completes the
 * request and the launch of the flow as the store does, showing no dialog.
 */
@org.robolectric.annotation.Implements(com.google.android.play.core.review.ReviewManagerFactory::class)
class ShadowPlayStoreReviews {
    companion object {
        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun create(context: android.content.Context): com.google.android.play.core.review.ReviewManager =
            com.google.android.play.core.review.testing.FakeReviewManager(context.applicationContext)
    }
}
