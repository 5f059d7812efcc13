package ru.evdenia.mobileapp.ecosystem

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.JsonParser
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.home.Home
import stubs.server.CompanyRecord
import stubs.server.ManagerRecord
import stubs.server.StubServer

/** Shared steps of the ecosystem tests. */
object Ecosystem {

    val DAY: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** Runs the main looper until [done], for up to 30 s (a loaded machine is slow). */
    fun await(done: () -> Boolean) {
        repeat(3) { if (!done()) Home.waitFor(done) }
    }

    /** The title of the alert dialog shown last. */
    fun dialogTitle(): String? = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /** Signs a manager of "ООО Ромашка" in through the app's interactors (Home.signIn). */
    fun signInManager() {
        StubServer.state.addManager(Home.PHONE, "ivanov", "Secret-123", "Иван Иванов")
        StubServer.state.home.managers["IVANOV"] =
            ManagerRecord(mutableListOf(CompanyRecord("C1", "ООО Ромашка")), permissions = mutableListOf("MAIN_PAGE"))
        Home.signIn(login = "ivanov", password = "Secret-123")
    }

    /** Signs the manager in and opens the services tab of the manager's home. */
    fun managerServicesTab(): FragmentActivity {
        signInManager()
        val activity = Home.open(UserRole.MANAGER)
        ru.evdenia.mobileapp.payments.SignedIn.click(activity, "servicesMenuItem")
        return activity
    }

    /** Taps the fines tile once the connected services have come (the tile reads them) and waits for its details. */
    fun openFinesDetails(activity: Activity) = openService(activity, "Проверка штрафов")

    /** The services tab's list, once it shows. */
    private fun services(activity: Activity) = activity.findViewById<RecyclerView>(R.id.servicesRecyclerView)?.takeIf { it.isShown }

    /** The titles the services tab's tiles show, the list read through. */
    fun titles(activity: Activity): List<String> = services(activity)?.let(Screen::rows)?.flatten().orEmpty()

    /** Taps the tile [title] once the tiles and the connected services have come, and waits for the service's details. */
    fun openService(activity: Activity, title: String) {
        await { title in titles(activity) && StubServer.state.requestLog.any { it.endsWith("commercial-srv/enabled-services") } }
        Screen.settle()
        Screen.tapRow(services(activity)!!, title)
        await { activity.findViewById<TextView>(R.id.nameServiceTextView)?.text?.toString() == title }
    }

    /** Taps [view] as a finger does: it must be shown and enabled. */
    fun tap(view: View) = Screen.tap(view)

    fun Activity.tap(id: Int) = tap(findViewById<View>(id) ?: error("No view ${resources.getResourceEntryName(id)}"))

    /** Taps the positive button of the alert dialog shown last. */
    fun confirmDialog() = tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /** Signs an employee (by phone) in through the app's interactors. */
    fun signInEmployee() {
        StubServer.state.addEmployee(Home.PHONE, "Пётр Петров")
        StubServer.state.addCard("7005830000000017", "1234", Home.PHONE)
        Home.signIn()
    }

    /**
     * A CMS service published for [roles]. A manager's details screen takes its connection steps: before
     * connecting, how to connect and [button]; once connected, how to use it and [connectedButton].
     */
    fun addCmsService(id: ServiceId, title: String, sort: Int, target: String, connect: Boolean, vararg roles: String,
                      button: String = "Подключить", connectedButton: String = "Перейти к услуге") {
        fun step(enabled: Boolean, text: String, button: String) =
            """{"service_enabled":$enabled,"mobile_role":"fleet-manager","data":[{"text":"$text"}],"buttons":[{"text":"$button","link":"","target":"local"}]}"""
        StubServer.state.home.addCmsItem("services", JsonParser.parseString(
            """{"id":"${id.cmsId}","external_id":"${id.name}","mobile_title":"$title","mobile_sort":$sort,
               "mobile_status_android":"published","mobile_detail_require_connect":$connect,
               "mobile_detail_connection_data":[${step(false, "Оставьте заявку на подключение", button)},${step(true, "Откройте услугу кнопкой внизу", connectedButton)}],
               "mobile_links":[{"url":"https://services.example/${id.name}","target":"$target"}],
               "mobile_roles":[${roles.joinToString(",") { "{\"mobile_roles_id\":\"$it\"}" }}]}""").asJsonObject)
    }

    /**
     * The CMS's published services: car wash and tyres for both roles, OSAGO and fines (a details
     * screen needing a connection, connected on the server) for managers, one service for drivers only.
     */
    fun cmsServices() {
        addCmsService(ServiceId.CarWashService, "Автомойка", 1, "local", false, "employee", "fleet-manager")
        addCmsService(ServiceId.TireService, "Шиномонтаж", 2, "local", false, "employee", "fleet-manager")
        addCmsService(ServiceId.OsagoInsuranceService, "ОСАГО", 3, "local", false, "fleet-manager")
        addCmsService(ServiceId.FinesService, "Проверка штрафов", 4, "local", true, "fleet-manager", connectedButton = "Проверить штрафы")
        addCmsService(ServiceId.TaxiService, "Только водителям", 5, "browser", false, "employee")
        StubServer.state.catalogs.addService(ServiceId.FinesService.name, "ON")
    }

    /** A resumed lifecycle for observing a view model's LiveData. */
    class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
}
