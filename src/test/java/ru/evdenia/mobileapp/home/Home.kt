package ru.evdenia.mobileapp.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import stubs.server.StubServer

/** Signs in through the app's own interactors against the server stand-in and opens the role's home as the app does. */
object Home {

    const val PHONE = "9001234567"
    const val PIN = "1357"

    /** Signs in with the phone (and, for a manager or pre-client, the login and password) and returns the role. */
    fun signIn(phone: String = PHONE, login: String? = null, password: String? = null): UserRole {
        Screen.prepareDevice()
        val auth = App.get().componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor()
        return runBlocking {
            auth.checkPhone("+7$phone")
            auth.confirmPhoneNumber("+7$phone", StubServer.state.smsCode(phone)!!)
            if (login != null) {
                auth.setManagerLogin(login)
                auth.setManagerPassword(password!!)
                auth.checkManagerCredentials()
            }
            auth.setPin(PIN)
            auth.authApp()
        }
    }

    /** Starts AppActivity and opens the role's home through AppNavigator.openPersonalOffice; answers the activity shown. */
    fun open(role: UserRole): FragmentActivity {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        Screen.settle()
        AppNavigator(activity, activity.supportFragmentManager).openPersonalOffice(role, null)
        Screen.settle()
        val next = Shadows.shadowOf(activity).nextStartedActivity
        val component = next?.component?.takeIf { it.packageName == activity.packageName } ?: return activity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<FragmentActivity>
        val started = Robolectric.buildActivity(type, next).setup().get()
        Screen.settle()
        return started
    }

    /** Runs the main looper in short steps, for screens with endless animations, until [done] or 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            val looper = Shadows.shadowOf(android.os.Looper.getMainLooper())
            repeat(20) { if (!looper.isIdle) looper.runOneTask() }
        }
    }

    fun texts(activity: Activity) = Screen.texts(activity)

    /** Every fragment added anywhere in the activity, depth first. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(manager: FragmentManager) = manager.fragments.forEach { out += it; walkChild(it, out) }
        walk(activity.supportFragmentManager)
        return out
    }

    private fun walkChild(fragment: Fragment, out: MutableList<Fragment>) {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments.forEach { out += it; walkChild(it, out) }
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        fragments(activity).filterIsInstance<T>().lastOrNull()
            ?: error("No ${T::class.java.simpleName} in ${fragments(activity).map { it.javaClass.simpleName }}")

    /** Clicks the first shown view whose text is [text]. */
    fun click(activity: Activity, text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text?.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(activity.window.decorView) ?: error("No \"$text\" in ${Screen.texts(activity)}")
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        Screen.tap(target ?: view)
    }
}
