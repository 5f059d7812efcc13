package ru.evdenia.mobileapp.payments

import android.app.Activity
import android.view.View
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import stubs.server.StubServer

/** Puts the app in a signed-in state through its own auth interactor, then starts it as the launcher does. */
object SignedIn {

    const val PIN = "1357"

    /**
     * An employee with a card: the phone is confirmed with the SMS the server sent, the app is
     * authorised and a PIN set (the app's own interactor); then the app starts and the PIN is
     * typed on its pad.
     */
    fun employee(phone: String, card: String, ppay: Boolean = false): ActivityController<out Activity> {
        StubServer.reset()
        val app = Screen.prepareDevice()
        StubServer.state.addEmployee(phone, "Иван Петров")
        StubServer.state.addCard(card, "0000", phone)
        if (ppay) StubServer.state.ledger.ppayCards += card
        val auth = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor()
        runBlocking {
            auth.checkPhone(phone)
            auth.confirmPhoneNumber(phone, StubServer.state.smsCode(phone)!!)
            auth.authApp()
            auth.setPin(PIN)
        }
        val controller = Screen.launch()
        typePin(controller.get())
        return controller
    }

    /** Waits as Screen.settle does, then lets the clock run so posted frames (layout, animations) draw. */
    fun settle() {
        Screen.settle()
        repeat(5) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        Screen.settle()
    }

    /** Lets [seconds] of the main looper's clock pass (polling delays), with the background work in between. */
    fun wait(seconds: Int) {
        repeat(seconds * 2) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            Screen.settle()
        }
    }

    /** How many times the app has read the order so far (its polling). */
    fun polls(id: String) = StubServer.state.requestLog.count { it.endsWith("/v2/orders/$id") }

    fun typePin(activity: Activity, pin: String = PIN) {
        pin.forEach { click(activity, "pin_pad_button$it") }
        Screen.settle()
    }

    /** Taps the shown view with the id of this name (Screen.tap), then lets posted frames draw. */
    fun click(activity: Activity, idName: String) {
        Screen.tap(view(activity, idName))
        settle()
    }

    fun view(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return find(activity.window.decorView, id) ?: error("No shown view $idName on ${Screen.texts(activity)}")
    }

    /** The texts each row of the shown list shows on the screen, row by row (all rows, the list scrolled through: Screen.rows). */
    fun rows(activity: Activity, idName: String): List<List<String>> =
        Screen.rows(view(activity, idName) as androidx.recyclerview.widget.RecyclerView)

    /** Clicks the shown view with the id of this name in the dialog of the sheet with this tag. */
    fun clickInSheet(activity: androidx.fragment.app.FragmentActivity, tag: String, idName: String) {
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        Screen.tap(find(sheet.dialog!!.window!!.decorView, id) ?: error("No shown view $idName in $tag"))
        settle()
    }

    /** The texts shown in the dialog of the sheet with this tag. */
    fun sheetTexts(activity: androidx.fragment.app.FragmentActivity, tag: String): List<String> {
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment
        return sheet?.dialog?.window?.decorView?.let(::texts).orEmpty()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), id)?.let { return it }
        return null
    }
}
