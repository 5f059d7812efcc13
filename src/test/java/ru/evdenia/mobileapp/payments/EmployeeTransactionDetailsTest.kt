/*
 * Checks the details screen an employee opens from a row of the transactions tab. Two records are
 * seeded for the signed-in card: one that paid an order, and a fuel purchase with an address,
 * coordinates and one linked purchase. The test opens the order record first and returns through
 * the toolbar. It then opens the fuel record and checks its texts, icon and map, the address card
 * toggle, the receipt download intent and the linked purchases, all in sequence on that one
 * screen.
 */
package ru.evdenia.mobileapp.payments

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.payments.TransactionSteps.click
import ru.evdenia.mobileapp.payments.TransactionSteps.onTop
import ru.evdenia.mobileapp.payments.TransactionSteps.topTexts
import stubs.server.StubServer
import stubs.server.TransactionRecord
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EmployeeTransactionDetailsTest {

    /**
     * The card used by both the sign-in and every seeded record, so the records belong to the
     * signed-in employee.
     */
    private val card = "7005830900005555"

    @Test
    fun tappedTransactionShowsItsDetailsMapPurchasesAndReceipt() {
        val activity = SignedIn.employee("79005556677", card).get() as FragmentActivity
        // Not added to the ledger on its own; it reaches the screens only as a linked purchase of
        // t1, 2 units at 150.
        val coffee = TransactionRecord("t1-1", card, Date(), 0, "Кофе", 10, "Лукойл", BigDecimal("2"), BigDecimal("150"), productType = "SERVICE", unitName = "шт")
        StubServer.state.ledger.addTransaction(
            TransactionRecord(
                "t1", card, Date(System.currentTimeMillis() - 86_400_000L), 3, "АИ-95", 10, "Лукойл",
                BigDecimal("40"), BigDecimal("55.50"), posAddress = "Москва, Тверская 1", latitude = 55.76, longitude = 37.61,
                linked = listOf(coffee),
            )
        )
        // The only record with an orderId, so it alone should show the order mark and number.
        StubServer.state.ledger.addTransaction(TransactionRecord("t2", card, Date(), 4, "ДТ", 10, "Лукойл", BigDecimal("10"), BigDecimal("60"), orderId = "A-7"))
        SignedIn.click(activity, "transactionsMenuItem")

        // A purchase that paid a PPR Pay order shows the mark and its order's number.
        TransactionSteps.clickRow(activity, "transactionsRecyclerView", "ДТ")
        assertTrue(onTop<ImageView>(activity, "ppayTransactionIcon").isShown)
        val ppay = topTexts(activity)
        assertTrue(ppay.toString(), ppay.contains("Заказ № A-7"))
        // Goes back from the toolbar so that the next row is tapped on the list, not on this
        // screen.
        Screen.tapBack(onTop(activity, "toolbar"))

        TransactionSteps.clickRow(activity, "transactionsRecyclerView", "АИ-95")

        // A fuel purchase: the fuel icon, the sum as a debit, the litres and the price per litre; no order.
        val texts = topTexts(activity)
        assertTrue(texts.toString(), texts.contains("АИ-95"))
        // t1 has no orderId, so no order line may show.
        assertTrue(texts.toString(), texts.none { it.startsWith("Заказ № ") })
        // 40 litres at 55.50 is 2220; comparing only digits ignores spaces and currency, and it
        // also requires the sum to be shown without kopecks, since "2220,00" would give "222000".
        assertTrue(texts.toString(), texts.any { it.contains("−") && it.filter(Char::isDigit) == "2220" })
        assertTrue(texts.toString(), texts.any { it.contains("40") && it.contains("л") })
        // The price per litre 55.50 with a decimal comma; "55,5" also matches "55,50".
        assertTrue(texts.toString(), texts.any { it.contains("55,5") })
        // createdFromResId names the drawable resource the icon was set from, so the check does
        // not depend on how the image looks.
        assertEquals(R.drawable.ic_transaction_fuel_40, shadowOf(onTop<ImageView>(activity, "transactionIcon").drawable).createdFromResId)
        // The map stand-in is centred on the station; the address card shows and hides it.
        val map = onTop<MapView>(activity, "mapHost").findViewById<MapView>(R.id.yandexMap).map
        assertEquals(55.76, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(37.61, map.cameraPosition.target.longitude, 1e-9)
        // Exactly one object must be placed on the map.
        assertEquals(1, map.mapObjects.mapObjects.size)
        val mapCard = onTop<android.view.View>(activity, "mapCardView")
        // The visibility before the click is kept, so the test only requires that the click flip
        // it, whichever state the screen starts in.
        val shown = mapCard.isShown
        click(activity, "addressCardView")
        assertEquals(!shown, onTop<android.view.View>(activity, "mapCardView").isShown)

        // The receipt goes to DownloadFileService with this transaction's cheque.
        click(activity, "downloadReceipt")
        // Pops the application's started-service intents until one targets DownloadFileService;
        // first() fails if none was started.
        val intent = generateSequence { shadowOf(App.get()).nextStartedService }
            .first { it.component?.className == DownloadFileService::class.java.name }
        val args = intent.getSerializableExtra("EXT_DOWNLOAD_FILE_ARGS") as DownloadFileArgs
        assertTrue(args.appDocument.fileUrl, args.appDocument.fileUrl.endsWith("v2/transactions/t1/receipt"))
        // The receipt file name is built from the transaction id t1.
        assertEquals("Чек_транзакции_t1.pdf", args.appDocument.fileName)

        // The linked purchases.
        click(activity, "purchases")
        val purchases = TransactionSteps.rowTexts(activity, "purchasesRecyclerView")
        assertEquals(1, purchases.size)
        // 2 × 150 gives 300, the digits the purchase row must show for its sum.
        assertTrue(purchases.toString(), purchases[0].contains("Кофе") && purchases[0].any { it.filter(Char::isDigit) == "300" })
    }
}
