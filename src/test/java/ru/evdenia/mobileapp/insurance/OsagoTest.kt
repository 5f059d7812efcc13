package ru.evdenia.mobileapp.insurance

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CarListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoOfferListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoRegistrationFormFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.insurance.Insurance.clickRow
import ru.evdenia.mobileapp.insurance.Insurance.view
import stubs.server.InsuranceState
import stubs.server.OsagoCarRecord
import stubs.server.OsagoInsurer
import stubs.server.StubServer
import java.math.BigDecimal
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class OsagoTest {

    private lateinit var expiring: OsagoCarRecord

    @Before
    fun reset() {
        StubServer.reset()
        with(StubServer.state.insurance) {
            insurers += OsagoInsurer("СК Альфа", BigDecimal(5_000))
            insurers += OsagoInsurer("СК Бета", BigDecimal(4_500))
            addCar("ivanov", "В456ОР", "99", "Kia", "Rio", daysLeft = 200)
            expiring = addCar(
                "ivanov", "А123ВС", "77", "Lada", "Vesta", daysLeft = 20, ownerName = "ООО Ромашка",
                ownerInn = "7707083893", power = 106.0, vin = "XTA21180012345678", stsSerial = "77АВ",
                stsNumber = "123456", stsDate = LocalDate.of(2020, 5, 15), city = "Москва", ownerRegion = "г Москва",
            )
        }
    }

    /**
     * The OSAGO tile lists the fleet's cars, expiring policy first; finding offers for it polls the
     * server until the insurers' offers are in, and the four-page form (its picker fields open on one tap) registers the
     * chosen offer.
     */
    @Test
    fun findOffersAndRegisterOne() {
        val activity = openCars()
        val cars = Home.fragment<CarListFragment>(activity).view<RecyclerView>(R.id.carRecyclerView)
        assertEquals(2, Screen.rows(cars).size)
        cars.clickRow("А123ВС", R.id.findOsagoButton)
        val offers = pollOffers(activity, 15_000)
        assertEquals(3, carReads())
        Insurance.advance(15_000)
        assertEquals("the polling stops once the offers are in", 3, carReads())
        assertEquals(2, Screen.rows(offers).size)
        // With offers found, the empty result's text and its contact button are not shown.
        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), activity.getString(R.string.osago_offer_empty_result) !in shown && "Contact us" !in shown)

        offers.clickRow("СК Бета", R.id.registerOsagoButton)
        val form = Home.fragment<OsagoRegistrationFormFragment>(activity)
        // One tap on a page's picker field opens its picker (closed again, it leaves the form as it was).
        val dateHeader = activity.getString(R.string.osago_date_picker_header)
        listOf(
            listOf(R.id.insuranceTermEditText to dateHeader),
            listOf(R.id.carCategoryEditText to "Выберите категорию вашего автомобиля из списка"),
            listOf(R.id.documentTypeEditText to activity.getString(R.string.osago_pick_document_type), R.id.documentDateEditText to dateHeader),
            emptyList(),
        ).forEach { page ->
            page.forEach { (field, title) -> openPicker(form, field, title) }
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        val (offerId, number) = StubServer.state.insurance.osagoRequests.entries.single().toPair()
        assertEquals("СК Бета", expiring.process!!.offers.single { it.id == offerId }.insurer)
        assertEquals("Заявка на ОСАГО $number оформлена", form.view<TextView>(R.id.requestIdTextView).text.toString())
    }

    /** The car search asks the server for the cars matching the text; with none found the list says so. */
    @Test
    fun carSearch() {
        val cars = Home.fragment<CarListFragment>(openCars())
        cars.view<EditText>(R.id.searchInput).setText("kia")
        Insurance.advance(500)
        assertEquals(1, Screen.rows(cars.view(R.id.carRecyclerView)).size)
        cars.view<EditText>(R.id.searchInput).setText("Porsche")
        Insurance.advance(500)
        assertEquals(0, cars.view<RecyclerView>(R.id.carRecyclerView).adapter!!.itemCount)
        assertEquals("Машины не найдены.\nПопробуйте другой запрос.", cars.view<TextView>(R.id.emptyResultTextView).text.toString())
    }

    /**
     * A form whose data differs from the offer's (more engine power) is not registered: confirming the
     * dialog sends a new offer search with the form's data, and the offer list polls its offers.
     */
    @Test
    fun changedFormSearchesOffersAgain() {
        val activity = openCars()
        Home.fragment<CarListFragment>(activity).view<RecyclerView>(R.id.carRecyclerView).clickRow("А123ВС", R.id.findOsagoButton)
        pollOffers(activity, 15_000).clickRow("СК Альфа", R.id.registerOsagoButton)
        val form = Home.fragment<OsagoRegistrationFormFragment>(activity)
        Screen.tap(form.view(R.id.nextStepButton))
        Insurance.advance(100)
        form.view<EditText>(R.id.carPowerEditText).setText("150")
        repeat(3) {
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        Screen.tap(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }.getButton(DialogInterface.BUTTON_POSITIVE))
        val offers = pollOffers(activity, 15_000)

        val process = expiring.process!!
        assertEquals(listOf(150.0, "А123ВС", "77", "123456"), listOf(process.car.get("power").asDouble,
            process.car.get("govNumber").asString, process.car.get("govRegion").asString, process.car.get("stsNumber").asString))
        assertEquals(listOf("7000.00", "6300.00"), process.offers.map { it.premium.toPlainString() })
        assertEquals(2, Screen.rows(offers).size)
        assertTrue(StubServer.state.insurance.osagoRequests.isEmpty())
    }

    /** Edits of the car's gov number and region on the car page are a change: the new offer search carries them. */
    @Test
    fun changedGovNumberSearchesOffersAgain() {
        val activity = openCars()
        Home.fragment<CarListFragment>(activity).view<RecyclerView>(R.id.carRecyclerView).clickRow("А123ВС", R.id.findOsagoButton)
        pollOffers(activity, 15_000).clickRow("СК Альфа", R.id.registerOsagoButton)
        val form = Home.fragment<OsagoRegistrationFormFragment>(activity)
        Screen.tap(form.view(R.id.nextStepButton))
        Insurance.advance(100)
        val number = form.view<EditText>(R.id.carNumberEditText)
        number.setText("В777ОР")
        // The document page has a region field too: this is the car page's one.
        generateSequence(number as View) { it.parent as? View }.first { it is NestedScrollView }
            .findViewById<EditText>(R.id.regionEditText).setText("199")
        repeat(3) {
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        val dialog = shownAlert()
        assertNotNull("no data-changed dialog; requests ${StubServer.state.insurance.osagoRequests}", dialog)
        Screen.tap(dialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        pollOffers(activity, 15_000)

        val car = expiring.process!!.car
        assertEquals(listOf("В777ОР", "199"), listOf(car.get("govNumber").asString, car.get("govRegion").asString))
        assertTrue(StubServer.state.insurance.osagoRequests.isEmpty())
    }

    /**
     * An EPTS form left as the offer had it (the document's 15-character number typed in, as the offer's search split
     * it into serial and number) registers the offer with no new search.
     */
    @Test
    fun unchangedEptsFormRegistersTheOffer() {
        val form = eptsRegistrationForm("0201234567")
        repeat(4) { page ->
            if (page == 2) form.view<EditText>(R.id.documentNumberEditText).setText("164302012345678")
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        Ecosystem.await { form.view<View>(R.id.successLayout).isShown || shownAlert() != null }
        assertNull(shownAlert())
        assertEquals("СК Бета", expiring.process!!.offers.single { it.id == StubServer.state.insurance.osagoRequests.keys.single() }.insurer)
    }

    /** An EPTS number stored whole (15 characters) is shown as stored, at first and when EPTS is picked again. */
    @Test
    fun wholeEptsNumberIsShownAsStored() {
        val form = eptsRegistrationForm("164302012345678")
        repeat(2) {
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        val number = form.view<EditText>(R.id.documentNumberEditText)
        assertEquals("164302012345678", number.text.toString())
        Screen.tap(form.view(R.id.documentTypeEditText))
        Insurance.advance(100)
        val sheet = form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        Screen.tap(sheet.window!!.decorView.findViewById(R.id.typeEPTS))
        Insurance.advance(100)
        assertEquals("164302012345678", number.text.toString())
    }

    /** The registration form of Бета's offer for the expiring car, whose document is an EPTS of series 164 and [number]. */
    private fun eptsRegistrationForm(number: String): OsagoRegistrationFormFragment {
        with(expiring.car) {
            addProperty("stsSerial", ""); addProperty("stsNumber", ""); addProperty("stsDate", "")
            addProperty("eptsSeries", "164"); addProperty("eptsNumber", number)
            addProperty("eptsDate", InsuranceState.epochSeconds(LocalDate.of(2021, 3, 1)).toString())
        }
        return registrationForm()
    }

    /** The registration form of Бета's offer for the expiring car. */
    private fun registrationForm(): OsagoRegistrationFormFragment {
        val activity = openCars()
        Home.fragment<CarListFragment>(activity).view<RecyclerView>(R.id.carRecyclerView).clickRow("А123ВС", R.id.findOsagoButton)
        pollOffers(activity, 15_000).clickRow("СК Бета", R.id.registerOsagoButton)
        return Home.fragment<OsagoRegistrationFormFragment>(activity)
    }

    /** The document page with its exploitation region emptied stays, and nothing is registered. */
    @Test
    fun emptyRegionKeepsTheDocumentPage() {
        val form = registrationForm()
        repeat(2) {
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        form.view<EditText>(R.id.regionEditText).setText("")
        repeat(2) {
            Screen.tap(form.view(R.id.nextStepButton))
            Insurance.advance(100)
        }
        assertEquals(2, form.view<androidx.viewpager2.widget.ViewPager2>(R.id.registrationViewPager).currentItem)
        assertTrue(StubServer.state.insurance.osagoRequests.isEmpty())
    }

    /**
     * While the offers stay pending, the offer list polls every 5 seconds and stops when its 2 minutes are up; the
     * empty result's contact button writes to the address its text names.
     */
    @Test
    fun pollingStopsAfterTwoMinutes() {
        StubServer.state.insurance.readsUntilOffersReady = 1_000
        val activity = openCars()
        Home.fragment<CarListFragment>(activity).view<RecyclerView>(R.id.carRecyclerView).clickRow("А123ВС", R.id.findOsagoButton)
        val offers = pollOffers(activity, 130_000)
        val reads = carReads()
        assertTrue("$reads reads", reads in 20..27)
        Insurance.advance(30_000)
        assertEquals(reads, carReads())
        assertEquals(0, offers.adapter!!.itemCount)
        assertTrue(activity.getString(R.string.osago_offer_empty_result) in Screen.texts(activity))
        assertEquals(activity.getString(R.string.osago_offer_title_empty_result),
            Home.fragment<OsagoOfferListFragment>(activity).view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        Screen.tap(Home.fragment<OsagoOfferListFragment>(activity).view(R.id.contactUsButton))
        val mail = Insurance.startedIntent(activity)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()
        assertTrue(mail, mail == "osago@insurance.example" && mail in activity.getString(R.string.osago_offer_empty_result))
    }

    private fun openCars(): FragmentActivity {
        val activity = Insurance.managerHome()
        // The OSAGO tile follows the cargo one in the home's services row.
        Insurance.openService(activity, R.string.service_insurance_osago)
        return activity
    }

    /** Lets [ms] of the offer list's clock pass in 1-second steps; answers the offers list. */
    private fun pollOffers(activity: FragmentActivity, ms: Long): RecyclerView {
        repeat((ms / 1_000).toInt()) { Insurance.advance(1_000) }
        return Home.fragment<OsagoOfferListFragment>(activity).view(R.id.offersRecyclerView)
    }

    /** Taps the form's [field] once, as a finger does: the picker it opens shows [title]; its cancel button closes it. */
    private fun openPicker(form: Fragment, field: Int, title: String) {
        Screen.tap(form.view(field))
        Insurance.advance(100)
        val name = form.resources.getResourceEntryName(field)
        val picker = form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.requireDialog()
            ?: error("one tap on $name opened no picker")
        val root = picker.window!!.decorView
        assertTrue("$name: ${Screen.textsOf(root)}", title in Screen.textsOf(root))
        val cancel = arrayListOf<View>().also {
            root.findViewsWithText(it, form.getString(android.R.string.cancel), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
        Screen.tap(cancel.single())
        Insurance.advance(100)
    }

    private fun shownAlert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    private fun carReads() = StubServer.state.requestLog.count { it == "GET /online/api/v1/cars/${expiring.id}" }
}
