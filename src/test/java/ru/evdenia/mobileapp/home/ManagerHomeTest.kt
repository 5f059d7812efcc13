package ru.evdenia.mobileapp.home

import android.widget.Spinner
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerHomeFragment
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ManagerHomeTest {

    @Before
    fun reset() = StubServer.reset()

    private fun managerHome(vararg permissions: String): androidx.fragment.app.FragmentActivity {
        StubServer.state.addManager(Home.PHONE, "ivanov", "Secret-123", "Иван Иванов")
        StubServer.state.home.managers["IVANOV"] = ManagerRecord(
            mutableListOf(CompanyRecord("C1", "ООО Ромашка"), CompanyRecord("C2", "ООО Лютик", idHeadCont = "C1")),
            permissions = permissions.toMutableList(),
        )
        StubServer.state.home.balances["C1"] = 15000.0
        StubServer.state.home.balances["C2"] = 700.0
        val role = Home.signIn(login = "ivanov", password = "Secret-123")
        assertEquals(UserRole.MANAGER, role)
        return Home.open(role)
    }

    /** The manager's home picks the first company, shows its balance; the spinner switches the company on the server. */
    @Test
    fun managerSeesBalanceAndChangesCompany() {
        val activity = managerHome("MAIN_PAGE", "CARDS", "TRANSACTIONS")
        val home = Home.fragment<ManagerHomeFragment>(activity)
        assertEquals("C1", StubServer.state.home.managers.getValue("IVANOV").currentCompanyId)
        val texts = Home.texts(activity).joinToString("|")
        assertTrue(texts, texts.contains("15") && texts.contains("ООО Ромашка"))
        Screen.assertTextsApart(activity)
        assertTrue(Home.fragment<ManagerFlowFragment>(activity).requireView()
            .findViewById<BottomNavigationView>(R.id.navigationView).menu.findItem(R.id.transactionsMenuItem).isVisible)

        home.requireView().findViewById<Spinner>(R.id.companiesMenuSpinner).setSelection(1)
        Screen.settle()
        assertEquals("C2", StubServer.state.home.managers.getValue("IVANOV").currentCompanyId)
        assertTrue(Home.texts(activity).joinToString("|").contains("700"))
    }

    /** The Transactions tab shows only with the TRANSACTIONS permission. */
    @Test
    fun transactionsTabNeedsItsPermission() {
        val activity = managerHome("MAIN_PAGE")
        val menu = Home.fragment<ManagerFlowFragment>(activity).requireView()
            .findViewById<BottomNavigationView>(R.id.navigationView).menu
        assertFalse(menu.findItem(R.id.transactionsMenuItem).isVisible)
    }
}
