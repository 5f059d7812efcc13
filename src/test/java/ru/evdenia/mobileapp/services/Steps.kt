package ru.evdenia.mobileapp.services

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import stubs.server.StubServer

/** Steps through the app's own screens shared by the services' tests. */
object Steps {

    fun <T : View> Activity.view(id: Int): T =
        findViewById<T>(id) ?: error("No view ${resources.getResourceEntryName(id)} on ${fragments(this).map { it.javaClass.simpleName }}")

    fun Activity.type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        Screen.settle()
    }

    fun Activity.click(id: Int) = Screen.tap(view<View>(id))

    /** Taps the row of a list that shows [text], as a finger on it does (see [Screen.tapRow]). */
    fun Activity.clickRow(listId: Int, text: String, inner: Int = 0, nth: Int = 0) = Screen.tapRow(view(listId), text, inner, nth)

    /** Taps the row at [position] of a list, as a finger does: found by its first text among the rows seen on screen. */
    fun Activity.clickRow(listId: Int, position: Int) {
        val rows = Screen.rows(view(listId))
        val text = rows.getOrNull(position)?.firstOrNull() ?: error("row $position of ${resources.getResourceEntryName(listId)} is not on screen: $rows")
        Screen.tapRow(view(listId), text, nth = rows.take(position).count { row -> row.any { it.contains(text) } })
    }

    /** Lets the main thread's clock run on (delays, debounces), then settles. */
    fun pause(ms: Long) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
        Screen.settle()
    }

    /** The fragments shown now, innermost last. */
    fun fragments(activity: Activity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(manager: FragmentManager) = manager.fragments.filter { it.isVisible }.forEach { out += it; walkChildren(it, out) }
        (activity as FragmentActivity).supportFragmentManager.let(::walk)
        return out
    }

    private fun walkChildren(fragment: Fragment, out: MutableList<Fragment>) {
        fragment.childFragmentManager.fragments.filter { it.isVisible }.forEach { out += it; walkChildren(it, out) }
    }

    inline fun <reified T : Fragment> Activity.shown(): T? = fragments(this).filterIsInstance<T>().lastOrNull()

    /** From the start: the phone, then the SMS code the server sent to it. */
    fun enterPhone(activity: Activity, phone: String) {
        activity.type(R.id.phoneEditText, phone)
        activity.click(R.id.nextButton)
        activity.type(R.id.smsCodeEditText, StubServer.state.smsCode(phone)!!)
    }

    /** The protection code, twice, on the set-PIN screen. */
    fun setPin(activity: Activity) {
        repeat(2) { repeat(4) { activity.click(R.id.pin_pad_button1) } }
    }

    /** A manager signs in from the start: phone, SMS, login, password, PIN. */
    fun signInManager(activity: Activity, phone: String, login: String, password: String) {
        enterPhone(activity, phone)
        activity.type(R.id.loginEditText, login)
        activity.click(R.id.nextButton)
        activity.type(R.id.passwordEditText, password)
        activity.click(R.id.nextButton)
        setPin(activity)
    }
}
