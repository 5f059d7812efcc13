package ru.evdenia.mobileapp.payments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.Screen

/** Steps the transaction detail and manager transaction tests share. */
object TransactionSteps {

    /** The id of the view called [name]. */
    fun id(activity: FragmentActivity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    /** The view called [name] on the screen on top. */
    fun <T : View> onTop(activity: FragmentActivity, name: String): T =
        ManagerSession.top(activity).requireView().findViewById(id(activity, name))

    /** The texts of the screen on top that are shown. */
    fun topTexts(activity: FragmentActivity): List<String> =
        ManagerSession.find<TextView>(ManagerSession.top(activity).requireView())
            .filter { it.isShown && !it.text.isNullOrBlank() }.map { it.text.toString() }

    /** The texts each row of the list called [name] on the screen on top shows, the list scrolled through (Screen.rows). */
    fun rowTexts(activity: FragmentActivity, name: String): List<List<String>> = Screen.rows(onTop(activity, name))

    /** Taps the row of the list called [name] on the screen on top that shows [text]. */
    fun clickRow(activity: FragmentActivity, name: String, text: String) {
        Screen.tapRow(onTop(activity, name), text)
        SignedIn.settle()
    }

    fun click(activity: FragmentActivity, name: String) {
        Screen.tap(onTop(activity, name))
        SignedIn.settle()
    }

    fun settle() = Screen.settle()
}

/** Steps inside the payments sheet (PaymentsBottomSheetFlow). */
object SheetSteps {

    const val FLOW = "PaymentsBottomSheetFlow"

    private fun root(activity: FragmentActivity, tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView

    fun <T : View> view(activity: FragmentActivity, name: String, tag: String = FLOW): T =
        ManagerSession.all(root(activity, tag)).first { it.id == TransactionSteps.id(activity, name) && it.isShown } as T

    fun click(activity: FragmentActivity, name: String, tag: String = FLOW) {
        Screen.tap(view(activity, name, tag))
        SignedIn.settle()
    }

    /** Whether a view called [name] is shown in the sheet [tag]. */
    fun isShown(activity: FragmentActivity, name: String, tag: String = FLOW) =
        ManagerSession.all(root(activity, tag)).any { it.id == TransactionSteps.id(activity, name) && it.isShown }

    /** Taps the back arrow of the sheet's toolbar: the toolbar's navigation button, as a finger does. */
    fun back(activity: FragmentActivity) {
        Screen.tapBack(view(activity, "toolbar"))
        SignedIn.settle()
    }

    /** Clicks the row of the sheet's list called [name] that shows [text]. */
    fun clickRow(activity: FragmentActivity, name: String, text: String) {
        Screen.tapRow(view(activity, name), text)
        SignedIn.settle()
    }
}
