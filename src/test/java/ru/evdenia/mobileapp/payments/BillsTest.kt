/*
 * Drives the manager's invoice screens on Robolectric and checks both what StubServer recorded and
 * what the screens show. Each test starts from ManagerOffice.open, which resets the server state,
 * so every bill a test meets is one it made or added itself. The first test creates an invoice
 * from the top-up screen, then reads the download request out of the started-service queues
 * without running the service. The second seeds four bills and walks both history tabs through
 * page. It runs the download service itself, checks the saved file, and then checks a confirmed
 * delete on the server and in the list.
 */
package ru.evdenia.mobileapp.payments

import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.home.Home
import stubs.server.StubServer

/** An invoice made from the manager's home, and the invoice history. */
@RunWith(RobolectricTestRunner::class)
class BillsTest {

    /**
     * Opens the manager's home and taps the top-up button; the invoice test goes on from the
     * screen this leaves on top.
     */
    private fun openTopUp(): FragmentActivity {
        val activity = ManagerOffice.open()
        ManagerSession.click(activity, R.id.topUpAccountButton)
        return activity
    }

    @Test
    fun invoiceIsMadeFromTheHome() {
        val activity = openTopUp()
        ManagerSession.click(activity, R.id.createBillButton)
        // The amount has a space between thousands and a comma before the decimals: "1 500,50"
        // must reach the server as 1500.5, checked below within 0.001.
        ManagerOffice.type(activity, R.id.topUpSumEditText, "1 500,50")
        // The request runs under ProgressBarDialog: from here on the looper is pumped, not settled.
        ManagerOffice.tap(activity, R.id.makeAccountTopUpButton)

        // single() fails unless the tap created exactly one bill, which can hold only because
        // open() emptied the server state first.
        val bill = StubServer.state.bills.bills.single()
        assertEquals(1500.5, bill.summa, 0.001)
        assertEquals(ManagerOffice.COMPANY, bill.companyId)
        // The joined home texts are the failure message, so a miss shows what the screen did show.
        assertTrue(Home.texts(activity).joinToString("|"), Home.texts(activity).any { it.contains(bill.docNum) })

        // The PDF is asked of DownloadFileService (run in the history test below) at the server's bills/{id}.
        ManagerOffice.tap(activity, R.id.downloadBillButton)
        // Each generateSequence pops started-service intents until nextStartedService returns
        // null, the activity's queue before the application's, so the intent is found whichever
        // context started the service.
        val started = generateSequence { shadowOf(activity).nextStartedService } + generateSequence { shadowOf(App.get()).nextStartedService }
        // Every extra of every popped intent is read whatever its key, and exactly one of them
        // must be a DownloadFileArgs; Bundle.get is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val args = started.flatMap { intent -> intent.extras?.keySet().orEmpty().map { intent.extras!!.get(it) } }
            .filterIsInstance<DownloadFileArgs>().single()
        // The file name is built from the bill's document number, so docNum 17 would give
        // "Счет_17.pdf".
        assertEquals("Счет_${bill.docNum}.pdf", args.appDocument.fileName)
        assertTrue(args.appDocument.fileUrl, args.appDocument.fileUrl.endsWith("/online/api/v1/bills/${bill.id}"))
    }

    /** The rows on screen of the invoice page [page] (0: the user's, 1: PPR's), its tab tapped. */
    private fun page(activity: FragmentActivity, page: Int): List<android.view.View> {
        // The cast throws ClassCastException unless the invoice list is the screen on top.
        val screen = ManagerSession.top(activity) as ManagerInvoicesListFragment
        Screen.tap(screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(page)!!.view)
        ManagerOffice.settle()
        // Only lists that are shown count, so rows of the tab not on screen stay out of the
        // result.
        return ManagerSession.find<RecyclerView>(screen.requireView()).filter { it.id == R.id.invoicesRecyclerView && it.isShown }
            .flatMap { ManagerSession.rows(it) }
    }

    private fun texts(rows: List<android.view.View>) = rows.flatMap(Screen::textsOf)

    /**
     * first() throws NoSuchElementException when no row shows docNum, failing the test at the step
     * that needed the row.
     */
    private fun row(rows: List<android.view.View>, docNum: String) = rows.first { docNum in Screen.textsOf(it) }

    @Test
    fun invoiceHistoryListsDownloadsAndDeletes() {
        val activity = ManagerOffice.open()
        val bills = StubServer.state.bills
        // Seeded after open() reset the server and before the history is opened, so its first load
        // sees all four: two of this company's own bills, one PPR bill and one of company C9.
        val kept = bills.addUserBill(ManagerOffice.COMPANY, 300.0, daysAgo = 5)
        val mine = bills.addUserBill(ManagerOffice.COMPANY, 700.0, daysAgo = 3)
        val ppr = bills.addPprBill(ManagerOffice.COMPANY, 25000.0, daysAgo = 1)
        val other = bills.addUserBill("C9", 1.0)
        ManagerSession.click(activity, R.id.topUpAccountButton)
        ManagerSession.click(activity, R.id.billHistoryButton)

        val own = texts(page(activity, 0))
        assertTrue(own.toString(), own.containsAll(listOf(mine.docNum, kept.docNum)) && !own.contains(other.docNum))

        // Share: the PPR invoice's PDF is downloaded.
        Screen.tap(row(page(activity, 1), ppr.docNum).findViewById(R.id.shareImageView))
        ManagerOffice.settle()
        // Runs DownloadFileService on the intent the share tap started; until it runs, no request
        // reaches the server and nothing is inserted.
        ManagerOffice.runStartedService(activity)
        assertTrue(StubServer.state.requestLog.contains("GET /online/api/v1/bills/${ppr.id}"))
        // The last row inserted through the content resolver is the saved PDF, named with the same
        // pattern as in the first test.
        val values = shadowOf(App.get().contentResolver).insertStatements.last().contentValues
        assertEquals("Счет_${ppr.docNum}.pdf", values.getAsString(MediaStore.Downloads.DISPLAY_NAME))

        // Delete: confirmed, the user's own invoice goes from the server and the list.
        Screen.tap(row(page(activity, 0), mine.docNum).findViewById(R.id.deleteImageView))
        ManagerOffice.settle()
        // Answers the confirmation dialog; the delete reaches the server only after this answer.
        ManagerSession.answerDialog()
        ManagerOffice.settle()
        assertTrue(bills.bills.none { it.id == mine.id })
        // page() taps the tab again and re-reads the list, so the check sees the rows after the
        // delete, with the older own bill still there.
        val left = texts(page(activity, 0))
        assertTrue(left.toString(), !left.contains(mine.docNum) && left.contains(kept.docNum))
    }
}
