package ru.evdenia.mobileapp.ecosystem

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.ecosystem.features.fines_ui.fragments.BottomSheetConfirmPayment
import ru.evdenia.ecosystem.features.fines_ui.fragments.BottomSheetSortingFines
import ru.evdenia.ecosystem.features.fines_ui.fragments.FineImagesSliderFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesDetailsFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFilterFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesHistoryFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.services.Steps.pause
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.type
import stubs.server.FineRecord
import stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FinesTest {

    @Before
    fun reset() = StubServer.reset()

    private val today = LocalDate.now()

    /** F1's UIN, which its row shows. */
    private val f1Uin = "18810177000000000001"

    /** Three fines: F1 unpaid with two camera photos, F2 paid, F3 unpaid and expired. */
    private fun fines() {
        StubServer.state.fines.fines += FineRecord("F1", "18810177000000000001", "А123ВС77", 1000.0,
            today.minusDays(14).atTime(10, 0), today.minusDays(13), article = "12.9.2", location = "Москва, МКАД 10 км",
            photos = listOf(png(), png()))
        StubServer.state.fines.fines += FineRecord("F2", "18810177000000000002", "В456ОР99", 500.0,
            today.minusDays(30).atTime(9, 0), today.minusDays(29), webState = 1, payState = 1)
        StubServer.state.fines.fines += FineRecord("F3", "18810177000000000003", "А123ВС77", 3000.0,
            today.minusDays(5).atTime(18, 0), today.minusDays(4), webState = 4)
    }

    private fun png(): String = ByteArrayOutputStream().use {
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it)
        Base64.getEncoder().encodeToString(it.toByteArray())
    }

    /** As a manager does: the services tab, the fines tile, its details screen's button, the fines list. */
    private fun openFines(): Activity {
        fines()
        Ecosystem.cmsServices()
        val activity = Ecosystem.managerServicesTab()
        Ecosystem.openFinesDetails(activity)
        activity.tap(R.id.buttonSendRequest)
        Ecosystem.await { activity.shown<FinesHistoryFragment>() != null }
        checkNotNull(activity.shown<FinesHistoryFragment>()) { Home.fragments(activity).map { it.javaClass.simpleName }.toString() }
        Screen.settle()
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.finesRecyclerView)

    /** The fines the list's rows show (each known by its UIN), the list read through; none while the list is hidden (an empty result). */
    private fun shownIds(activity: Activity): List<String> = list(activity).takeIf { it.isShown }?.let(Screen::rows).orEmpty()
        .map { row -> StubServer.state.fines.fines.single { fine -> row.any { it.contains(fine.billId) } }.id }

    /** Taps the status [state] (a FineWebState's text) on the filters screen. */
    private fun tapStatus(activity: Activity, state: Int) = Screen.tapRow(activity.findViewById(R.id.statusFinesRecyclerView), activity.getString(state))

    private inline fun <reified T : DialogFragment> sheet(activity: Activity): View =
        Home.fragment<T>(activity as androidx.fragment.app.FragmentActivity).requireView()

    /** The list comes sorted by attention; a search, a sort by date and a status filter each reload it from the server. */
    @Test
    fun listIsSearchedSortedAndFiltered() {
        val activity = openFines()
        assertEquals(listOf("F1", "F3", "F2"), shownIds(activity))
        Screen.assertTextsApart(activity)
        var query = StubServer.state.fines.listQueries.last()
        assertEquals(listOf("ATTENTION", "DESC", "", "20", "0"), listOf("sortBy", "sortOrder", "q", "limit", "offset").map { query[it] })
        assertEquals(today.minusYears(1).format(Ecosystem.DAY) to today.format(Ecosystem.DAY), query["dateFrom"] to query["dateTo"])

        activity.type(R.id.searchInput, "В456")
        pause(600)
        assertEquals(listOf("F2"), shownIds(activity))
        activity.type(R.id.searchInput, "")
        pause(600)

        activity.tap(R.id.orderByTextView)
        tap(sheet<BottomSheetSortingFines>(activity).findViewById(R.id.titleNewestFirstTextView))
        assertEquals(listOf("F3", "F1", "F2"), shownIds(activity))

        activity.tap(R.id.finesFilterButton)
        Ecosystem.await { activity.shown<FinesFilterFragment>() != null }
        tapStatus(activity, R.string.fines_web_state_not_paid)
        activity.tap(R.id.applyFiltersButton)
        Screen.settle()
        query = StubServer.state.fines.listQueries.last()
        assertEquals(listOf("2,3,4,5,7,8", "DATE", "ASC"), listOf("webStates", "sortBy", "sortOrder").map { query[it] })
        assertEquals(listOf("F3"), shownIds(activity))
        assertEquals("1", activity.findViewById<android.widget.TextView>(R.id.selectedFiltersCountTextView).text.toString())
    }

    /** A fine's details show its data; its base64 photos are decoded and open in the slider. */
    @Test
    fun detailsShowThePhotos() {
        val activity = openFines()
        Screen.tapRow(list(activity), f1Uin)
        Ecosystem.await { activity.shown<FinesDetailsFragment>() != null }
        Screen.settle()
        val texts = Home.texts(activity)
        assertTrue(texts.toString(), texts.contains("18810177000000000001") && texts.any { it.contains("12.9.2") })
        assertTrue(texts.toString(), activity.findViewById<android.widget.TextView>(R.id.counterImagesTextView).text.contains("2"))

        activity.tap(R.id.imagesFineLayout)
        Ecosystem.await { activity.shown<FineImagesSliderFragment>() != null }
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.imagesViewPager).adapter!!.itemCount)
    }

    /** Paying from the details: the sheet shows the discounted amount; confirming puts the fine in READY_FOR_AUTO_PAY on the server. */
    @Test
    fun payingSetsReadyForAutoPay() {
        val activity = openFines()
        Screen.tapRow(list(activity), f1Uin)
        Ecosystem.await { activity.shown<FinesDetailsFragment>() != null }
        activity.tap(R.id.buttonSendPayment)
        val sheet = sheet<BottomSheetConfirmPayment>(activity)
        assertTrue(sheet.findViewById<android.widget.TextView>(R.id.amountPaidTextView).text.contains("500.0"))
        tap(sheet.findViewById(R.id.buttonConfirmPayment))
        assertEquals(6, StubServer.state.fines.fines.first { it.id == "F1" }.autoPayState)
        assertEquals(activity.getString(R.string.fines_dialog_title_successful), Ecosystem.dialogTitle())
    }

    /** A fine the server no longer takes payment for (paid meanwhile) ends in the "not sent" dialog, its state unchanged. */
    @Test
    fun payingAFineNoLongerPayableShowsTheFailure() {
        val activity = openFines()
        StubServer.state.fines.fines.first { it.id == "F1" }.payState = 1
        Screen.tapRow(list(activity), f1Uin, inner = R.id.payFinesTextView)
        tap(sheet<BottomSheetConfirmPayment>(activity).findViewById(R.id.buttonConfirmPayment))
        assertEquals(0, StubServer.state.fines.fines.first { it.id == "F1" }.autoPayState)
        assertEquals(activity.getString(R.string.fines_dialog_title_not_successful), Ecosystem.dialogTitle())
    }

    /** The amount bounds and the "paid" state go to the server; a filtered empty list offers the reset, which brings every fine back. */
    @Test
    fun amountAndStateFilterIsSentAndReset() {
        val activity = openFines()
        activity.tap(R.id.finesFilterButton)
        Ecosystem.await { activity.shown<FinesFilterFragment>() != null }
        activity.type(R.id.amountPriceFromEditText, "600")
        activity.type(R.id.amountPriceToEditText, "2000")
        tapStatus(activity, R.string.fines_web_state_paid)
        activity.tap(R.id.applyFiltersButton)
        Screen.settle()
        val query = StubServer.state.fines.listQueries.last()
        assertEquals(listOf("600", "2000", "1"), listOf("payBillAmountMin", "payBillAmountMax", "webStates").map { query[it] })
        assertEquals(emptyList<String>(), shownIds(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resetFilterButton).visibility)

        activity.tap(R.id.resetFilterButton)
        assertEquals(listOf("F1", "F3", "F2"), shownIds(activity))
        assertEquals(null, StubServer.state.fines.listQueries.last()["payBillAmountMin"])
    }
}
