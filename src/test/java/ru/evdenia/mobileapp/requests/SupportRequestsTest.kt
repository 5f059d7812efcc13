/*
 * Drives the manager's support-request screens under Robolectric against the stub server's
 * ecosystem state. Each test seeds requests inside ManagerOffice.openRequests, taps and types
 * through the ManagerSession and ManagerOffice helpers, then checks either the numbers the list
 * shows or the request the stub received. The ids helper reads list rows, so every list check
 * depends on the first all-digit text in a row being the request number. Picked files are served
 * by content URIs registered on the shadow resolver before the picker result arrives. Downloads
 * are captured by registering an output stream on the URI the next Downloads insert will get.
 */
package ru.evdenia.mobileapp.requests

import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.cards.ManagerSession
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestListFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.payments.ManagerOffice
import ru.evdenia.mobileapp.payments.SignedIn
import stubs.server.RequestAttachment
import stubs.server.StubServer

/** The manager's support requests — the list, a new request with files, one request's details. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestsTest {

    /**
     * A getter rather than a stored value, so each access reads StubServer.state afresh; the tests
     * seed requests and read sent ones through it.
     */
    private val requests get() = StubServer.state.ecosystem

    /** The numbers of the requests the list shows, read as a finger scrolls it through (Screen.rows). */
    private fun ids(activity: FragmentActivity) =
        Screen.rows(ManagerSession.top(activity).requireView().findViewById(R.id.requestsRecyclerView)).map { row -> row.first { it.all(Char::isDigit) } }

    @Test
    fun listPagesSearchesAndSorts() {
        // Seeds 25 requests; the assertions expect request i to be numbered 1000 + i. Only i = 10
        // and i = 20 get the fuel-delivery text. daysAgo = (25 - i) / 5 puts them in groups of
        // five: i = 1..5 gives 4, i = 6..10 gives 3, and so on down to i = 21..25 giving 0.
        val activity = ManagerOffice.openRequests {
            (1..25).forEach { i ->
                requests.addRequest(ManagerOffice.LOGIN, 99, "Заявка $i", if (i % 10 == 0) "Доставка топлива $i" else "Вопрос по карте $i", daysAgo = (25 - i) / 5L)
            }
        }
        // Before any scrolling only the first page is shown, 1001 to 1020, so a page holds 20
        // rows.
        assertEquals((1001..1020).map { it.toString() }, ids(activity))

        ManagerOffice.scrollToEnd(activity, R.id.requestsRecyclerView)
        // Scrolling to the end loads the last five, 1021 to 1025, after the first page.
        assertEquals((1001..1025).map { it.toString() }, ids(activity))

        // Sorted by number, newest first.
        val list = Home.fragment<RequestListFragment>(activity)
        Screen.tap(list.requireView().findViewById(R.id.orderByTextView))
        // The sort sheet is found by the tag it is shown under in the list's child fragment
        // manager; the cast throws if no fragment has that tag.
        val sheet = list.childFragmentManager.findFragmentByTag("BaseBottomSheetDialogFragment") as DialogFragment
        val choices = ManagerSession.rows(sheet.requireView().findViewById<RecyclerView>(R.id.orderByRecyclerView))
        // The third choice, index 2, is the one whose result is checked below: numbers in
        // descending order.
        Screen.tap(choices[2])
        SignedIn.wait(1)
        // After re-sorting, the list starts again from one page: 20 rows from 1025 down to 1006.
        assertEquals((1025 downTo 1006).map { it.toString() }, ids(activity))

        ManagerOffice.type(activity, R.id.searchInput, "топлива")
        SignedIn.wait(1)
        // Only requests 10 and 20 carry the searched word, so the list shrinks to 1020 and 1010,
        // still in descending order.
        assertEquals(listOf("1020", "1010"), ids(activity))
    }

    /** A document the picker hands back: a content URI whose bytes the resolver serves. */
    private fun file(name: String, text: String): Uri = Uri.parse("content://ru.evdenia.test.documents/$name").also {
        // The supplier is called on each open of the URI, so every read of the picked file gets a
        // fresh stream of the given text.
        shadowOf(App.get().contentResolver).registerInputStreamSupplier(it) { text.byteInputStream() }
    }

    @Test
    fun requestIsCreatedWithFiles() {
        // One old request is seeded so the list has a known row, 1001, to sit below the new
        // request at the end.
        val activity = ManagerOffice.openRequests { requests.addRequest(ManagerOffice.LOGIN, 99, "Заявка", "Старая заявка") }
        ManagerSession.click(activity, R.id.createRequestButton)
        ManagerOffice.type(activity, R.id.topicEditText, "Замена карты")
        ManagerOffice.type(activity, R.id.reasonEditText, "Карта повреждена")
        ManagerSession.click(activity, R.id.chooseFileButton)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Intent().apply {
            // Both files come back as ClipData items, the first built by newRawUri and the second
            // added to it, rather than as the intent's data.
            clipData = ClipData.newRawUri("", file("act.txt", "акт сверки")).apply { addItem(ClipData.Item(file("photo.txt", "фото карты"))) }
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        SignedIn.settle()
        // Both picked files are listed before one is removed.
        assertEquals(2, ManagerOffice.rows(activity, R.id.requestFilesRecyclerView).size)
        // A finger on a row's delete icon takes that file out of the request.
        ManagerSession.clickRow(activity, "photo.txt", R.id.requestFilesRecyclerView, R.id.deleteRequestFileImageView)

        // On the form this button sends the request; at the start, tapped on the list, it opened
        // the form.
        ManagerSession.click(activity, R.id.createRequestButton)
        // The last request stored under the manager's login is the one just sent.
        val sent = requests.requests.getValue(ManagerOffice.LOGIN).last()
        assertEquals(99L, sent.typeId)
        assertEquals("Заявка из ЛК", sent.subject)
        // The subject is a fixed text whatever the topic. The topic and reason go into the
        // message, each under its own label on a separate line.
        assertEquals("Тема заявки:\nЗамена карты\nЦель и/или причина отправки заявки:\nКарта повреждена", sent.message)
        // Only act.txt is sent, with the bytes its resolver supplier serves; photo.txt was removed
        // above.
        assertEquals(listOf("act.txt" to "акт сверки"), sent.attachments.map { it.fileName to it.content })

        ManagerSession.answerDialog()
        SignedIn.settle()
        assertTrue(ManagerSession.top(activity) is RequestListFragment)
        // The new request's id heads the list, above the seeded 1001.
        assertEquals(listOf(sent.id, "1001"), ids(activity))
    }

    @Test
    fun detailsShowDescriptionFilesAndLeadToAQuestion() {
        val activity = ManagerOffice.openRequests {
            // One request with a two-section message and two attachments, moved to another state.
            // The check below expects its number, the texts 'Решена' and 'Подключение услуги', the
            // topic line and the attachment count 2.
            requests.addRequest(ManagerOffice.LOGIN, 7, "Подключение", "Тема заявки:\nПодключить мойку\nЦель:\nдля грузовиков").apply {
                attachments += RequestAttachment("f1", "договор.pdf", "%PDF договор")
                attachments += RequestAttachment("f2", "реквизиты.pdf", "%PDF")
                requests.setState(this, 3)
            }
        }
        ManagerSession.clickRow(activity, "1001")
        val shown = Home.texts(activity)
        // shown.toString() is the failure message, so a failed check prints every text on the
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("1001", "Решена", "Подключение", "Подключение услуги", "Подключить мойку", "2")))

        ManagerSession.click(activity, R.id.requestTextContainer)
        // The full message appears with its line breaks intact.
        assertTrue(Home.texts(activity).contains("Тема заявки:\nПодключить мойку\nЦель:\nдля грузовиков"))
        activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.settle()
        ManagerSession.click(activity, R.id.attachmentsContainer)
        // Each file row's first text is its name, listed in the order the attachments were added.
        assertEquals(listOf("договор.pdf", "реквизиты.pdf"), ManagerOffice.rows(activity, R.id.requestFilesRecyclerView).map { it.first() })
        // A finger on a row's download icon saves that file, as the server sends it, to Downloads.
        val resolver = shadowOf(App.get().contentResolver)
        val saved = ByteArrayOutputStream()
        // Predicts the URI of the next Downloads insert as the current insert count + 1 and
        // registers a stream there; with no earlier inserts the target ends in /1. The downloaded
        // bytes then land in saved.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, resolver.insertStatements.size + 1L), saved)
        ManagerSession.clickRow(activity, "договор.pdf", R.id.requestFilesRecyclerView, R.id.downloadRequestFileImageView)
        // The download runs in a started service, which the helper runs by hand.
        ManagerOffice.runStartedService(activity)
        assertEquals("договор.pdf", resolver.insertStatements.last().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // The saved name and bytes equal the seeded attachment's name and content.
        assertEquals("%PDF договор", saved.toString(Charsets.UTF_8))
        activity.onBackPressedDispatcher.onBackPressed()
        SignedIn.settle()

        // The request is resolved: a question about it is asked instead of a chat.
        ManagerSession.click(activity, R.id.askQuestionButton)
        // For a resolved request the question button opens the create form.
        assertTrue(ManagerSession.top(activity) is CreateRequestFragment)
        ManagerOffice.type(activity, R.id.reasonEditText, "Когда подключат?")
        ManagerSession.click(activity, R.id.createRequestButton)
        val question = requests.requests.getValue(ManagerOffice.LOGIN).last()
        // The question's message has to name request 1001 and end with a space and the typed
        // reason. The message itself is the failure text.
        assertTrue(question.message, question.message.contains("1001") && question.message.endsWith(" Когда подключат?"))
    }
}
