package ru.evdenia.mobileapp.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.Screen
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi
import stubs.server.CompanyRecord
import stubs.server.ManagerCardsState
import stubs.server.ManagerRecord
import stubs.server.StubServer

/** A manager signed in through the app's own auth interactor, against a fresh server state. */
class ManagerSession(configure: ManagerCardsState.() -> Unit = {}) {
    val app: App
    val cabinet: ManagerCardsState

    init {
        StubServer.reset()
        app = Screen.prepareDevice()
        val state = StubServer.state
        cabinet = state.managerCards
        cabinet.configure()
        state.addManager(PHONE, LOGIN, PASSWORD, "Иван Петров")
        state.home.managers[LOGIN] = ManagerRecord(mutableListOf(CompanyRecord("C1", "ООО Ромашка")))
        val auth = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor()
        runBlocking {
            auth.checkPhone(PHONE)
            auth.confirmPhoneNumber(PHONE, state.smsCode(PHONE)!!)
            auth.setManagerLogin(LOGIN)
            auth.setManagerPassword(PASSWORD)
            auth.checkManagerCredentials()
            auth.authApp()
        }
    }

    val cards: CardsComponentApi get() = app.componentStorage.getOrCreateComponent(CardsComponentApi::class)
    val employees get() = app.componentStorage.getOrCreateComponent(EmployeesComponentApi::class).provideEmployeesInteractor()
    val account get() = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAccountInteractor()

    /** A lifecycle owner in the resumed state, for the view models' observe calls. */
    val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** Starts the app and opens the manager's office as the sign-in flow does once the PIN is set. */
    fun openOffice(): FragmentActivity {
        val activity = Screen.launch().get() as FragmentActivity
        (activity as INavigatorHolder).navigator.openPersonalOffice(UserRole.MANAGER, null)
        Screen.settle()
        return activity
    }

    companion object {
        const val PHONE = "9001234567"
        const val LOGIN = "BOSS"
        const val PASSWORD = "secret-1"

        /** The screen on top: the last visible fragment, followed down through the flows' children. */
        fun top(activity: FragmentActivity): Fragment {
            var fragment = activity.supportFragmentManager.fragments.last { it.isVisible }
            while (true) fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible && it.view != null } ?: return fragment
        }

        /** Taps the view [id] of the screen on top (Screen.tap: it must be shown and enabled). */
        fun click(activity: FragmentActivity, id: Int) =
            Screen.tap(top(activity).requireView().findViewById<View>(id) ?: error("no ${activity.resources.getResourceEntryName(id)} on ${top(activity)}"))

        /** Taps the row that shows [text] (or its view [inner]; the [nth] such row) in the top screen's list [list] (by default its first shown list), as laid out on the screen. */
        fun clickRow(activity: FragmentActivity, text: String, list: Int = 0, inner: Int = 0, nth: Int = 0) {
            val view = top(activity).requireView()
            Screen.tapRow(if (list != 0) view.findViewById(list) else find<RecyclerView>(view).first { it.isShown }, text, inner, nth)
        }

        /** Types [text] into the field [id] of the screen on top. */
        fun type(activity: FragmentActivity, id: Int, text: String) {
            top(activity).requireView().findViewById<android.widget.EditText>(id).setText(text)
            Screen.settle()
        }

        /** Whether a fragment of [type] is shown anywhere in the activity's fragment tree. */
        fun shows(activity: FragmentActivity, type: Class<out Fragment>): Boolean {
            fun walk(fragments: List<Fragment>): Boolean =
                fragments.any { (type.isInstance(it) && it.isVisible) || walk(it.childFragmentManager.fragments) }
            return walk(activity.supportFragmentManager.fragments)
        }

        /** Presses the [button] (DialogInterface.BUTTON_*) of the dialog on top, then lets the app settle; gives the dialog's title. */
        fun answerDialog(button: Int = android.content.DialogInterface.BUTTON_POSITIVE): String {
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog ?: error("no dialog")
            val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString().orEmpty()
            Screen.tap(dialog.getButton(button))
            return title
        }

        /** The rows of [list] that the list itself laid out on the screen (a frame is let to draw first). */
        fun rows(list: RecyclerView): List<View> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            check(list.isShown) { "list ${list.resources.getResourceEntryName(list.id)} is not shown" }
            return (0 until list.childCount).map(list::getChildAt).filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
        }

        /**
         * What [read] reads from each row of [list], read as a user reads a long list: from its top, scrolled on until
         * no new row comes on screen (rows that come meanwhile from the server are not waited for); left at its top.
         */
        fun <T> readRows(list: RecyclerView, read: (View) -> T): List<T> {
            val seen = sortedMapOf<Int, T>()
            rows(list)
            list.scrollBy(0, -1_000_000)
            do {
                val before = seen.size
                rows(list).forEach { seen.getOrPut(list.getChildAdapterPosition(it)) { read(it) } }
                list.scrollBy(0, list.height / 2)
            } while (seen.size > before)
            list.scrollBy(0, -1_000_000)
            return seen.values.toList()
        }

        inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
    }
}
