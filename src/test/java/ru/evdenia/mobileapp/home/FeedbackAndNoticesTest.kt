/*
 * Robolectric tests that drive the employee's feedback and notice screens against the in-process
 * StubServer. Each test seeds the stub's global state, signs an employee in and opens the home
 * through Home, taps views with Screen, then checks either what the stub recorded or what the
 * screen shows. The stub is shared by all tests, so it must be reset first, and data must be
 * seeded before the home opens.
 */
package ru.evdenia.mobileapp.home

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeMoreFragment
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsListFragment
import stubs.server.NoticeRecord
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FeedbackAndNoticesTest {

    /**
     * Tests add to the stub's lists (notices, CMS items, feedback), so without this reset entries
     * from an earlier test would leak into the counts asserted later.
     */
    @Before
    fun reset() = StubServer.reset()

    /**
     * Seeds the employee and a card under Home.PHONE, then signs in and opens the home. Notices
     * and CMS themes must be added before calling this, because the assertions that follow expect
     * them to be on screen already.
     */
    private fun employeeHome(): androidx.fragment.app.FragmentActivity {
        StubServer.state.addEmployee(Home.PHONE, "Иван Петров")
        StubServer.state.addCard("7005830900002222", "1234", Home.PHONE)
        return Home.open(Home.signIn())
    }

    /** The employee picks a theme the CMS gives employees (not the managers' one) and sends feedback to the employee API. */
    @Test
    fun employeeSendsFeedbackOnACmsTheme() {
        // The two themes differ only in mobile_roles, so only the employee one may be listed. The
        // screen shows mobile_name, and the request must carry crm_id as reason.themeId.
        StubServer.state.home.addCmsItem("feedback_themes", JsonParser.parseString(
            """{"id":"1","crm_id":"T-CARDS","mobile_name":"Карты","mobile_roles":[{"mobile_roles_id":"employee"}]}""").asJsonObject)
        StubServer.state.home.addCmsItem("feedback_themes", JsonParser.parseString(
            """{"id":"2","crm_id":"T-BILLS","mobile_name":"Счета","mobile_roles":[{"mobile_roles_id":"fleet-manager"}]}""").asJsonObject)
        val activity = employeeHome()
        val flow = Home.fragment<EmployeeFlowFragment>(activity)
        // The path is the More tab, then the feedback button, then the positive button of the
        // AlertDialog that button shows. That dialog is reached as the latest shown dialog.
        Screen.tap(flow.requireView().findViewById<BottomNavigationView>(R.id.navigationView).findViewById(R.id.moreMenuItem))
        Screen.tap(Home.fragment<EmployeeMoreFragment>(activity).requireView().findViewById(R.id.feedbackButton))
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val texts = Home.texts(activity)
        assertTrue(texts.toString(), "Карты" in texts)
        assertFalse("Счета" in texts)
        // Home.click picks the first shown view with this exact text and taps its nearest
        // clickable ancestor.
        Home.click(activity, "Карты")
        val feedback = Home.fragment<FeedbackFragment>(activity)
        feedback.requireView().findViewById<EditText>(R.id.feedbackEditText).setText("Не вижу лимиты")
        Screen.tap(feedback.requireView().findViewById(R.id.sendButton))
        // Sending does not finish within the tap, so the main looper is pumped for up to 10 s
        // until the stub logs a request. single() then also fails if more than one was sent.
        Home.waitFor { StubServer.state.home.feedback.isNotEmpty() }
        val sent = StubServer.state.home.feedback.single()
        assertEquals("EMPLOYEE", sent.get("api").asString)
        assertEquals("T-CARDS", sent.getAsJsonObject("reason").get("themeId").asString)
        // Only the start of the message is checked, so text after the typed words does not fail
        // the test.
        assertTrue(sent.get("message").asString.startsWith("Не вижу лимиты"))
    }

    /** The bell counts unread notices of the user's topics; the list shows them and marks them read. */
    @Test
    fun noticeCounterAndListMarkNoticesRead() {
        // Both notices are dated 86,400,000 ms back, which is exactly 24 hours, in this ISO-like
        // pattern with milliseconds and a numeric zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        val yesterday = format.format(Date(System.currentTimeMillis() - 86_400_000))
        // Two notices target EMPLOYEE_BY_PHONE and one targets MANAGER, so the employee's counter
        // must read 2 and the manager one must not be listed.
        StubServer.state.home.notices += NoticeRecord("n1", "EMPLOYEE_BY_PHONE", "Новая АЗС", "Открыта АЗС", yesterday)
        StubServer.state.home.notices += NoticeRecord("n2", "EMPLOYEE_BY_PHONE", "Скидка", "Скидка 5%", yesterday, "https://example.org/sale")
        StubServer.state.home.notices += NoticeRecord("n3", "MANAGER", "Счёт", "Для менеджеров", yesterday)
        val activity = employeeHome()
        val home = Home.fragment<EmployeeHomeFragment>(activity)
        assertTrue(home.requireView().findViewById<android.view.View>(R.id.circleCounter).isShown)
        assertEquals("2", home.requireView().findViewById<android.widget.TextView>(R.id.count_text).text.toString())

        Screen.tap(home.requireView().findViewById(R.id.noticesButton))
        Home.fragment<NotificationsListFragment>(activity)
        val texts = Home.texts(activity)
        assertTrue(texts.toString(), "Новая АЗС" in texts && "Скидка" in texts)
        assertFalse("Счёт" in texts)

        // The server forgets them; the cache keeps them, read.
        StubServer.state.home.notices.clear()
        // Opens the home again with the role alone, reusing the earlier sign-in. The bell stays
        // visible, but the unread badge must be hidden.
        val again = Home.fragment<EmployeeHomeFragment>(Home.open(ru.evdenia.mobileapp.features.auth.model.UserRole.EMPLOYEE_BY_PHONE))
        assertTrue(again.requireView().findViewById<android.view.View>(R.id.noticeCounter).isShown)
        assertFalse(again.requireView().findViewById<android.view.View>(R.id.circleCounter).isShown)
    }

    /** Tapping a notice opens the link its text carries, whole. */
    @Test
    fun tappingANoticeOpensTheLinkInItsText() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        val yesterday = format.format(Date(System.currentTimeMillis() - 86_400_000))
        // The link sits at the end of the body after other words, and the started intent must
        // carry it in full.
        StubServer.state.home.notices += NoticeRecord("n1", "EMPLOYEE_BY_PHONE", "Скидка", "Условия: https://ppr-club.ru/sale-5", yesterday)
        val activity = employeeHome()

        Screen.tap(Home.fragment<EmployeeHomeFragment>(activity).requireView().findViewById(R.id.noticesButton))
        val list = Home.fragment<NotificationsListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.notificationsRecyclerView)
        Screen.tapRow(list, "Скидка")

        // The activity records the intent it starts. A null here, meaning nothing was started,
        // fails the equality.
        assertEquals("https://ppr-club.ru/sale-5", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
