package ru.evdenia.mobileapp.insurance

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.auth.model.UserRole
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

    /** Taps the row of the list that shows [text] (or its view [id]), as the list laid it out on screen (Screen.tapRow). */
    fun RecyclerView.clickRow(text: String, id: Int = 0) = Screen.tapRow(this, text, id)

    /** The activity the app asked Android to start last, unwrapping a chooser. */
    fun startedIntent(activity: FragmentActivity): Intent? {
        val next = Shadows.shadowOf(activity).nextStartedActivity ?: return null
        @Suppress("DEPRECATION")
        return if (next.action == Intent.ACTION_CHOOSER) next.getParcelableExtra(Intent.EXTRA_INTENT) else next
    }
}
