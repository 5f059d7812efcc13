package ru.evdenia.mobileapp.payments

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.home.Home
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.StubServer

/** A manager of one company, signed in through the app's interactors, on the manager's home (bills and requests tests). */
object ManagerOffice {

    const val LOGIN = "IVANOV"
    const val COMPANY = "C1"

    fun open(): FragmentActivity {
        StubServer.reset()
        StubServer.state.addManager(Home.PHONE, LOGIN, "Secret-123", "Иван Иванов")
        StubServer.state.home.managers[LOGIN] = ManagerRecord(mutableListOf(CompanyRecord(COMPANY, "ООО Ромашка")), permissions = mutableListOf("MAIN_PAGE", "BILLS"))
        StubServer.state.home.balances[COMPANY] = 1000.0
        return Home.open(Home.signIn(login = LOGIN, password = "Secret-123"))
    }

    /** The manager's support requests, opened from the More tab as the manager does. */
    fun openRequests(configure: () -> Unit = {}): FragmentActivity {
        val activity = open()
        configure()
        SignedIn.click(activity, "moreMenuItem")
        ManagerSession.click(activity, ru.evdenia.mobileapp.R.id.requestsMenuItemButton)
        settle()
        return activity
    }

    /** The texts each row of the list [id] on the screen on top shows, row by row (all rows, the list scrolled through). */
    fun rows(activity: FragmentActivity, id: Int): List<List<String>> =
        Screen.rows(ManagerSession.top(activity).requireView().findViewById(id))

    /** Scrolls the list [id] of the screen on top to its end, as a finger would. */
    fun scrollToEnd(activity: FragmentActivity, id: Int) {
        val list = ManagerSession.top(activity).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(id)
        ManagerSession.rows(list)
        list.scrollBy(0, 100_000)
        SignedIn.wait(1)
    }

    /** Types [text] into the field [id] of the screen on top. */
    fun type(activity: FragmentActivity, id: Int, text: String) {
        ManagerSession.top(activity).requireView().findViewById<EditText>(id).setText(text)
        Screen.settle()
    }

    /** Runs the service the app last started, as Android would, and answers its intent's class name. */
    fun runStartedService(activity: Activity): String {
        val started = generateSequence { shadowOf(activity).nextStartedService } + generateSequence { shadowOf(App.get()).nextStartedService }
        val intent = started.firstOrNull { it.component?.className == DownloadFileService::class.java.name } ?: error("No download started")
        Robolectric.buildService(DownloadFileService::class.java, intent).create().startCommand(0, 1)
        pump()
        return intent.component!!.className
    }

    /**
     * Lets the main looper run for [ms] a bounded number of tasks at a time, with the background work in
     * between: for screens after ProgressBarDialog was shown, whose spinner keeps animating after it is
     * dismissed (Screen.settle would never see the looper idle).
     */
    fun pump(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        val looper = shadowOf(android.os.Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
        }
    }

    /**
     * Taps the view [id] of the screen on top as Screen.tap does (only a shown, enabled view takes the tap), then
     * [pump]s instead of settling: the spinner the tap may show would keep Screen.settle from ever returning.
     */
    fun tap(activity: FragmentActivity, id: Int) {
        Screen.tap(ManagerSession.top(activity).requireView().findViewById(id)) { pump() }
    }

    /** Waits for background work and lets posted frames run. */
    fun settle() = SignedIn.settle()
}
