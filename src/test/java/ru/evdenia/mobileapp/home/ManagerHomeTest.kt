/*
 * Robolectric tests for the manager's home: balance display, switching the current company, and
 * tabs gated by permissions. managerHome seeds a manager with credentials, two companies with
 * their balances, and the given permissions. It then signs in through the login step and opens the
 * home. Assertions read the screen's texts or the stub record's currentCompanyId, which the app
 * changes on the server.
 */
package ru.evdenia.mobileapp.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerHomeFragment
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ManagerHomeTest {

    @Before
    fun reset() = StubServer.reset()

    /**
     * The permissions go straight into the stub's manager record. Only C1's balance is
     * configurable; C2 always has 700.0.
     */
    private fun managerHome(vararg permissions: String, balance: Double = 15000.0): androidx.fragment.app.FragmentActivity {
        StubServer.state.addManager(Home.PHONE, "ivanov", "Secret-123", "Иван Иванов")
        // The tests later read currentCompanyId back from this same IVANOV key.
        StubServer.state.home.managers["IVANOV"] = ManagerRecord(
            mutableListOf(CompanyRecord("C1", "ООО Ромашка"), CompanyRecord("C2", "ООО Лютик", idHeadCont = "C1")),
            permissions = permissions.toMutableList(),
        )
        StubServer.state.home.balances["C1"] = balance
        StubServer.state.home.balances["C2"] = 700.0
        val role = Home.signIn(login = "ivanov", password = "Secret-123")
        // Checking the role here makes a failed sign-in show up as a wrong role rather than as a
        // missing fragment.
        assertEquals(UserRole.MANAGER, role)
        return Home.open(role)
    }

    /** The manager's home picks the first company, shows its balance; the spinner switches the company on the server. */
    @Test
    fun managerSeesBalanceAndChangesCompany() {
        val activity = managerHome("MAIN_PAGE", "CARDS", "TRANSACTIONS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        // C1 is first in the companies list, so it is the one chosen on open.
        assertEquals("C1", StubServer.state.home.managers.getValue("IVANOV").currentCompanyId)
        val texts = Home.texts(activity).joinToString("|")
        // Only 15 is matched, so the check passes however 15000.0 is grouped or formatted.
        assertTrue(texts, texts.contains("15") && texts.contains("ООО Ромашка"))
        Screen.assertTextsApart(activity)
        assertTrue(Home.fragment<ManagerFlowFragment>(activity).requireView()
            .findViewById<BottomNavigationView>(R.id.navigationView).menu.findItem(R.id.transactionsMenuItem).isVisible)

        // The chooser button opens the spinner's list (a popup window); a tap on the second company picks it.
        Screen.tap(home.requireView().findViewById(R.id.companiesMenuIcon))
        // A list row clicks once its pressed state has shown, so the tap lets a second pass.
        Screen.tap(shownText(Shadows.shadowOf(activity.application).latestPopupWindow.contentView, "ООО Лютик")!!) {
            // Advances the main looper's clock by one second, running tasks due in that time,
            // before settling again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Screen.settle()
        }
        assertEquals("C2", StubServer.state.home.managers.getValue("IVANOV").currentCompanyId)
        val after = Home.texts(activity).joinToString("|")
        // After the switch, C2's 700 and name must show, and C1's name must be gone.
        assertTrue(after, after.contains("700") && after.contains("ООО Лютик") && !after.contains("ООО Ромашка"))
    }

    /** A company in debt: the minus of its balance stays right before the digits. */
    @Test
    fun aNegativeBalanceKeepsItsMinusNextToTheDigits() {
        // With only MAIN_PAGE granted, C1's balance of -700.0 must render as -700 ₽, with no gap
        // between the sign and the digits.
        val activity = managerHome("MAIN_PAGE", balance = -700.0)
        val texts = Home.texts(activity).joinToString("|")
        assertTrue(texts, texts.contains("-700 ₽"))
    }

    /**
     * Depth-first search returning the first shown TextView whose text matches exactly. Hidden
     * views are skipped along with all their children.
     */
    private fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /** The Transactions tab shows only with the TRANSACTIONS permission. */
    @Test
    fun transactionsTabNeedsItsPermission() {
        // Without TRANSACTIONS, the menu item still exists, since findItem must return it, but it
        // is hidden.
        val activity = managerHome("MAIN_PAGE")
        val menu = Home.fragment<ManagerFlowFragment>(activity).requireView()
            .findViewById<BottomNavigationView>(R.id.navigationView).menu
        assertFalse(menu.findItem(R.id.transactionsMenuItem).isVisible)
    }
}
