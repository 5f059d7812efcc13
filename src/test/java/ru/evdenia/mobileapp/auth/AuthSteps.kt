package ru.evdenia.mobileapp.auth

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import stubs.server.StubServer

/** Drives the sign-in screens as a user does: types into fields, taps buttons, reads the SMS. */
object AuthSteps {

    /** The resumed fragments with a view, deepest last. */
    fun fragments(activity: Activity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(manager: FragmentManager) {
            manager.fragments.filter { it.isResumed && it.view != null && it.isVisible }.forEach {
                out += it
                walk(it.childFragmentManager)
            }
        }
        walk((activity as FragmentActivity).supportFragmentManager)
        return out
    }

    /** The innermost shown screen (the one on top of its flow). */
    fun top(activity: Activity): Fragment = fragments(activity).last()

    inline fun <reified T : Fragment> shown(activity: Activity): Boolean = fragments(activity).any { it is T }

    fun view(activity: Activity, id: Int): View =
        top(activity).requireView().findViewById<View>(id) ?: error("No view ${activity.resources.getResourceName(id)} in ${top(activity)}")

    fun type(activity: Activity, id: Int, text: String) {
        (view(activity, id) as TextView).text = text
        Screen.settle()
    }

    fun click(activity: Activity, id: Int) = Screen.tap(view(activity, id))

    /** The phone screen: the 10 digits, then "next"; the server sends an SMS. */
    fun enterPhone(activity: Activity, phone: String) {
        type(activity, R.id.phoneEditText, phone)
        click(activity, R.id.nextButton)
    }

    /** The SMS screen: the code the server sent to the phone (or [code]); it confirms on the 6th digit. */
    fun enterSms(activity: Activity, phone: String, code: String = StubServer.state.smsCode(phone)!!) {
        type(activity, R.id.smsCodeEditText, code)
    }

    private val digits = intArrayOf(
        R.id.pin_pad_button0, R.id.pin_pad_button1, R.id.pin_pad_button2, R.id.pin_pad_button3, R.id.pin_pad_button4,
        R.id.pin_pad_button5, R.id.pin_pad_button6, R.id.pin_pad_button7, R.id.pin_pad_button8, R.id.pin_pad_button9,
    )

    /** Taps the PIN's digits on the pin pad. */
    fun enterPin(activity: Activity, pin: String) {
        pin.forEach { Screen.tap(view(activity, digits[it - '0'])) }
    }

    /** The texts of the dialog shown last, if it is still showing. */
    fun dialogTexts(): List<String> {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }

    /** What the screen shows and what the server was asked, for failure messages. */
    fun describe(activity: Activity): String =
        "screens=${fragments(activity).map { it.javaClass.simpleName }} dialog=${dialogTexts()} " +
            "toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} requests=${StubServer.state.requestLog}"

    /**
     * Signs in from the start: phone, SMS, then, once the app shows the pad to set it, the PIN twice. The app sets the
     * PIN and logs in; this waits for that answer: the set-PIN screen left (or the activity finishing for a home of its
     * own), or an alert over it.
     */
    fun signIn(activity: Activity, phone: String, pin: String = "1234") {
        enterPhone(activity, phone)
        enterSms(activity, phone)
        Ecosystem.await { shown<AuthSetPinFragment>(activity) }
        enterPin(activity, pin)
        enterPin(activity, pin)
        Ecosystem.await { !shown<AuthSetPinFragment>(activity) || activity.isFinishing || alertShown() }
    }

    /** A dialog other than the app's progress dialog is showing. */
    private fun alertShown() =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it !is ProgressBarDialog } == true
}
