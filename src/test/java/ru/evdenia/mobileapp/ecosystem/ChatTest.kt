/*
 * Exercises the two chat entry points. For an employee, sign-in passes login data to the chat
 * library, and the More screen's button opens the chat bot showing messages already kept by its
 * controller. For a manager, a request's chat fragment shows the stub's messages, sends a reply
 * with a file picked through the content resolver, and hands a file tap to the download service.
 * State lives in StubServer, which is reset before each test.
 */
package ru.evdenia.mobileapp.ecosystem

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import im.threads.business.models.ConsultPhrase
import im.threads.business.models.UserPhrase
import im.threads.ui.controllers.ChatController
import im.threads.ui.core.ThreadsLib
import im.threads.ui.fragments.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.payments.SignedIn
import ru.evdenia.mobileapp.ecosystem.Ecosystem.tap
import ru.evdenia.mobileapp.services.Steps.shown
import ru.evdenia.mobileapp.services.Steps.type
import stubs.server.ChatFile
import stubs.server.ChatMessage
import stubs.server.ServiceRequest
import stubs.server.StubServer
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun reset() = StubServer.reset()

    /** Login hands the user to the chat library; the More screen's chat button opens the chat bot, which shows the kept messages. */
    @Test
    fun chatBotOpensFromMoreWithTheSignedInUser() {
        val login = StubServer.state.addEmployee(Home.PHONE, "Пётр Петров").accountName
        // Only logins listed here get the chat bot.
        StubServer.state.chat.chatBotAccounts += login
        StubServer.state.addCard("7005830000000017", "1234", Home.PHONE)
        Home.signIn()
        val user = ThreadsLib.getInstance().user!!
        // clientData is a JSON string. has_personal_cards is true because of the card added above.
        assertTrue(user.clientData, user.clientData!!.contains("\"login\":\"$login\"") && user.clientData!!.contains("\"has_personal_cards\":true"))
        val now = System.currentTimeMillis()
        // The phrases are saved straight into the chat controller's store; the consultant's is 1
        // ms later, so it follows the user's.
        ChatController.getInstance().saveItems(listOf(UserPhrase("u1", "Где ближайшая мойка?", now), ConsultPhrase("c1", "На Ленина, 5", now + 1)))

        val activity = Home.open(UserRole.EMPLOYEE_BY_PHONE)
        SignedIn.click(activity, "moreMenuItem")
        // Waits for the button to show, because a tap needs a shown, enabled view.
        Ecosystem.await { activity.findViewById<android.view.View>(R.id.chatBotEdnaButton)?.isShown == true }
        activity.tap(R.id.chatBotEdnaButton)
        Ecosystem.await { activity.shown<ChatFragment>() != null }
        assertTrue(Home.fragments(activity).any { it is ChatBotFlowFragment })
        val texts = Home.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.threads_contact_center), "Где ближайшая мойка?", "На Ленина, 5")))
    }

    /** The chat of a request: the manager's messages, a reply sent with a file, and the manager's file downloaded. */
    @Test
    fun requestChatShowsSendsAndDownloads() {
        Ecosystem.signInManager()
        // Requests are keyed by the manager's upper-cased login, the same key the manager record
        // uses.
        StubServer.state.ecosystem.requests["IVANOV"] = mutableListOf(ServiceRequest("R-77", 7, "Подключение", "Мойка", java.time.LocalDateTime.now()))
        StubServer.state.chat.messages["R-77"] = mutableListOf(ChatMessage(1, "Пришлите, пожалуйста, акт", OffsetDateTime.now().minusHours(1),
            "Менеджер Анна", listOf(ChatFile("F-9", "образец.pdf", "%PDF"))))
        val activity = Home.open(UserRole.MANAGER) as FragmentActivity
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RequestDetailsChatFragment.createInstance("R-77", "G-77", 7, "Подключение", false))
            .commit()
        Ecosystem.await { Home.texts(activity).containsAll(listOf("образец.pdf", "Пришлите, пожалуйста, акт")) }
        assertTrue(Home.texts(activity).contains("Пришлите, пожалуйста, акт"))

        activity.type(R.id.messageEditText, "Акт во вложении")
        activity.tap(R.id.attachFileButton)
        // A picked document the resolver serves (no local file behind it).
        val file = Uri.parse("content://documents.example/picked/act.txt")
        shadowOf(App.get().contentResolver).registerInputStreamSupplier(file) { "Акт №1".byteInputStream() }
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Delivers the picked URI as the picker's result, the same way a real document picker
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        Ecosystem.await { Home.texts(activity).contains("act.txt") }
        activity.tap(R.id.sendMessageButton)
        Ecosystem.await { Home.texts(activity).contains("Акт во вложении") }
        // The reply is appended last to the request's message list.
        val sent = StubServer.state.chat.messages.getValue("R-77").last()
        assertEquals(listOf("Акт во вложении", "Иван Иванов"), listOf(sent.body, sent.from))
        assertEquals(listOf("act.txt" to "Акт №1"), sent.files.map { it.name to it.content })
        // Sending clears the input field.
        assertTrue(activity.findViewById<TextView>(R.id.messageEditText).text.isEmpty())

        Home.click(activity, "образец.pdf")
        // Drains the started services until the download service is found. When none is left the
        // sequence ends, and first() throws.
        val download = generateSequence { shadowOf(activity).nextStartedService }
            .first { it.component?.className == DownloadFileService::class.java.name }
        val args = download.getSerializableExtra("EXT_DOWNLOAD_FILE_ARGS") as DownloadFileArgs
        // The file URL points at the request file endpoint for F-9.
        assertTrue(args.toString(), args.appDocument.fileUrl.endsWith("request/getFile?fileId=F-9") && args.appDocument.fileName == "образец.pdf")
    }
}
