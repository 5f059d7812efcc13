package ru.evdenia.mobileapp.ecosystem

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.JsonParser
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import org.robolectric.fakes.RoboMenuItem
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.home.Home
import ru.evdenia.mobileapp.services.Steps.clickRow
import ru.evdenia.mobileapp.services.Steps.shown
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
        Home.fragment<ManagerFlowFragment>(activity).onNavigationItemSelected(RoboMenuItem(R.id.servicesMenuItem))
        return activity
    }

    /** Taps the fines tile once the connected services have come (the tile reads them) and waits for its details. */
    fun openFinesDetails(activity: Activity) {
        await { StubServer.state.requestLog.any { it.endsWith("commercial-srv/enabled-services") } }
        Screen.settle()
        activity.clickRow(R.id.servicesRecyclerView, 3)
        await { activity.shown<ServiceDetailsFragment>() != null }
    }

    /** Signs an employee (by phone) in through the app's interactors. */
    fun signInEmployee() {
        StubServer.state.addEmployee(Home.PHONE, "Пётр Петров")
        StubServer.state.addCard("7005830000000017", "1234", Home.PHONE)
        Home.signIn()
    }

    /**
     * The CMS's published services: car wash and tyres for both roles, OSAGO and fines (a details
     * screen needing a connection, connected on the server) for managers, one service for drivers only.
     */
    fun cmsServices() {
        add(ServiceId.CarWashService, "Автомойка", 1, "local", false, "employee", "fleet-manager")
        add(ServiceId.TireService, "Шиномонтаж", 2, "local", false, "employee", "fleet-manager")
        add(ServiceId.OsagoInsuranceService, "ОСАГО", 3, "local", false, "fleet-manager")
        add(ServiceId.FinesService, "Проверка штрафов", 4, "local", true, "fleet-manager")
        add(ServiceId.TaxiService, "Только водителям", 5, "browser", false, "employee")
        StubServer.state.catalogs.addService(ServiceId.FinesService.name, "ON")
    }

    /** One service the CMS publishes for [roles], opened [target] ("local" or "browser"). */
    fun add(id: ServiceId, title: String, sort: Int, target: String, connect: Boolean, vararg roles: String) =
        StubServer.state.home.addCmsItem("services", JsonParser.parseString(
            """{"id":"${id.cmsId}","external_id":"${id.name}","mobile_title":"$title","mobile_sort":$sort,
               "mobile_status_android":"published","mobile_detail_require_connect":$connect,
               "mobile_links":[{"url":"https://services.example/${id.name}","target":"$target"}],
               "mobile_roles":[${roles.joinToString(",") { "{\"mobile_roles_id\":\"$it\"}" }}]}""").asJsonObject)

    /** A resumed lifecycle for observing a view model's LiveData. */
    class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
}
