package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.driver.data.repositories.MainDriverRepositoryImpl
import ru.evdenia.mobileapp.driver.domain.MainDriverInteractor
import java.util.Date
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.OrderRecord
import stubs.server.StubServer

/** Roles' homes signed in through [Home], and the taps the More-menu tests make. */
object MoreSteps {

    const val CARD = "7005830900005555"

    fun employee(): FragmentActivity {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard(CARD, "1234", Home.PHONE)
        return Home.open(Home.signIn())
    }

    fun manager(businessType: Int, vararg permissions: String): FragmentActivity {
        StubServer.state.addManager(Home.PHONE, "ivanov", "Secret-123", "Иван Иванов")
        StubServer.state.home.managers["IVANOV"] = ManagerRecord(
            mutableListOf(CompanyRecord("C1", "ООО Ромашка")), permissions = permissions.toMutableList(), businessType = businessType,
        )
        StubServer.state.home.balances["C1"] = 15000.0
        return Home.open(Home.signIn(login = "ivanov", password = "Secret-123"))
    }

    fun preClient(): FragmentActivity {
        StubServer.state.addPreclient(Home.PHONE, "org@example.org", companyName = "ООО Ромашка")
        return Home.open(Home.signIn())
    }

    /** Taps the More tab of the home's bottom navigation and answers the More screen. */
    inline fun <reified T : Fragment> more(activity: FragmentActivity): T {
        Screen.tap(Home.fragments(activity).firstNotNullOf { it.view?.findViewById<BottomNavigationView>(R.id.navigationView) }
            .findViewById(R.id.moreMenuItem))
        return Home.fragment(activity)
    }

    /** A PPR Pay order of [card] made [minutesAgo] minutes ago, in [state]. */
    fun order(id: String, card: String, state: String, minutesAgo: Int, type: String = "COMMON") {
        val made = Date(System.currentTimeMillis() - minutesAgo * 60_000L)
        StubServer.state.ledger.orders[id] = OrderRecord(
            id, card, type, "77", emptyList(), null, null, "1500", "30", made, Date(made.time + 600_000), card + "=2512",
        ).also { it.state = state }
    }

    /**
     * The legacy MainDriverInteractor is a process-wide object whose repository holds the network client of the
     * App it was first made in; a test JVM runs many Apps, so it is given the repository a fresh process would make.
     */
    fun freshLegacyRepository() {
        MainDriverInteractor::class.java.getDeclaredField("repository").apply { isAccessible = true }
            .set(MainDriverInteractor, MainDriverRepositoryImpl())
    }

    /** Clicks the view [id] of [fragment], after dropping the activities started before. */
    fun tap(fragment: Fragment, id: Int) {
        while (shadowOf(fragment.requireActivity()).nextStartedActivity != null) Unit
        Screen.tap(fragment.requireView().findViewById<View>(id))
    }

    fun shown(fragment: Fragment, id: Int): Boolean = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    fun answer(button: Int) = Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))

    fun yes() = answer(DialogInterface.BUTTON_POSITIVE)

    fun started(activity: FragmentActivity): Intent = shadowOf(activity).nextStartedActivity
        ?: error("No activity started")
}
