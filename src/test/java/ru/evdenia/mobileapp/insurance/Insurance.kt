package ru.evdenia.mobileapp.insurance

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerHomeFragment
import ru.evdenia.mobileapp.home.Home
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** Shared steps of the insurance tests. */
object Insurance {

    /** The manager of "ООО Ромашка" (company C1, with [balance] roubles) signed in and on the home screen. */
    fun managerHome(balance: Double = 50_000.0): FragmentActivity {
        Ecosystem.signInManager()
        StubServer.state.home.balances["C1"] = balance
        return Home.open(UserRole.MANAGER)
    }

    /** Moves the main looper's clock on by [ms] (the app's delays, debounces and polls), then lets the work settle. */
    fun advance(ms: Long) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        Screen.settle()
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** Taps the tile named [name] in the manager home's services row, scrolled to as a finger does. */
    fun openService(activity: FragmentActivity, name: Int) =
        Home.fragment<ManagerHomeFragment>(activity).view<RecyclerView>(R.id.managerServicesRecyclerView).clickRow(activity.getString(name))

    /** Taps the row of the list that shows [text] (or its view [id]), as the list laid it out on screen (Screen.tapRow). */
    fun RecyclerView.clickRow(text: String, id: Int = 0) = Screen.tapRow(this, text, id)

    /** Drags the bottom sheet of [dialog] up by its top edge to the top of the screen, as a finger does, so that it opens in full. */
    fun dragUp(dialog: Dialog) {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val at = IntArray(2).also(sheet::getLocationOnScreen)
        val x = at[0] + sheet.width / 2f
        val top = at[1] + 8f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, after: Long) =
            MotionEvent.obtain(down, down + after, action, x, y, 0).also { dialog.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, top, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, top * (10 - step) / 10, step * 16L)
        touch(MotionEvent.ACTION_UP, 0f, 176)
        advance(1_000)
    }

    /** The activity the app asked Android to start last, unwrapping a chooser. */
    fun startedIntent(activity: FragmentActivity): Intent? {
        val next = Shadows.shadowOf(activity).nextStartedActivity ?: return null
        @Suppress("DEPRECATION")
        return if (next.action == Intent.ACTION_CHOOSER) next.getParcelableExtra(Intent.EXTRA_INTENT) else next
    }
}
