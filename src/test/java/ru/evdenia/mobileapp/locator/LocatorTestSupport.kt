package ru.evdenia.mobileapp.locator

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.Screen
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import stubs.server.LocatorBrand
import stubs.server.LocatorPoint
import stubs.server.LocatorService
import stubs.server.StubServer

/** Shared steps of the locator tests: the signed-in employee, the points the server knows. */
object LocatorSupport {
    const val PHONE = "9001234567"
    const val CARD = "7005830900000011"

    val diesel = LocatorService(1, "ДТ", price = 65.5)
    val ai95 = LocatorService(2, "АИ-95", price = 58.1)
    val lukoil = LocatorBrand(10, "Лукойл", 1)
    val rosneft = LocatorBrand(11, "Роснефть", 2)

    /** Three points around Moscow's centre: a PPR Pay fuel station, a car wash, and a disabled station. */
    fun addPoints() {
        val locator = StubServer.state.locator
        locator.addPoint(
            LocatorPoint(
                "p1", "АЗС Тверская", 55.7650, 37.6050, "Москва, Тверская ул., 1", listOf(8), lukoil,
                listOf(diesel, ai95), abilityPPay = true, abilityRefuelAtTRK = true, phones = listOf("+74950000001")
            )
        )
        locator.addPoint(
            LocatorPoint(
                "p2", "Мойка Арбат", 55.7500, 37.5900, "Москва, Арбат, 5", listOf(9),
                washServices = listOf(1 to "Мойка кузова", 2 to "Химчистка"), washAbilities = listOf(3 to "Грузовые")
            )
        )
        locator.addPoint(
            LocatorPoint("p3", "АЗС Закрытая", 55.7000, 37.5000, "Москва, Ленинский пр., 90", listOf(8), rosneft, listOf(ai95), enabled = false)
        )
    }

    /** Signs an employee in through the app's own auth interactor, as the phone, SMS and PIN screens do. */
    fun signInEmployee(): App {
        val app = Screen.prepareDevice()
        StubServer.state.addEmployee(PHONE, "Иван")
        StubServer.state.addCard(CARD, "1234", PHONE).productName = "Топливная карта"
        val auth = app.componentStorage.getOrCreateComponent(AuthComponentApi::class).provideAuthInteractor()
        runBlocking {
            auth.checkPhone("+7$PHONE")
            auth.confirmPhoneNumber("+7$PHONE", StubServer.state.smsCode(PHONE)!!)
            auth.setPin("1357")
            auth.authApp()
        }
        return app
    }

    /** Starts the app, opens the employee's personal office as sign-in does, then its locator tab. */
    fun openEmployeeLocator(): ActivityController<out Activity> {
        val controller = Screen.launch()
        val activity = controller.get()
        (activity as INavigatorHolder).getNavigator().openPersonalOffice(UserRole.EMPLOYEE_BY_PHONE, null)
        Screen.settle()
        openLocatorTab(activity)
        return controller
    }

    /** What the employee's locator tab runs (its BottomNavigationView has no menu resource to tap). */
    fun openLocatorTab(activity: Activity) {
        find<EmployeeFlowFragment>(activity)!!.openFragment(LocatorFragment.createInstance())
        Screen.settle()
    }

    /** The first fragment of the type anywhere in the activity's fragment tree. */
    inline fun <reified T : Fragment> find(activity: Activity): T? = find(activity, T::class.java)

    fun <T : Fragment> find(activity: Activity, type: Class<T>): T? {
        fun walk(manager: FragmentManager): T? =
            manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else walk(it.childFragmentManager) }
        return walk((activity as FragmentActivity).supportFragmentManager)
    }

    fun click(view: View) = Screen.tap(view)

    /** Taps the placemark the locator drew for the server's point [id], as a finger on the map does. */
    fun tapPoint(activity: Activity, id: String) {
        val point = StubServer.state.locator.points.getValue(id)
        val map = find<LocatorFragment>(activity)!!.requireView().findViewById<MapView>(R.id.mapView).map
        val placemark = placemarks(map).first {
            it.geometry.latitude == point.latitude && it.geometry.longitude == point.longitude
        }
        placemark.tap(placemark.geometry)
        Screen.settle()
    }

    /** Pulls the point card (a bottom sheet opened half way) up by its handle, as a finger does, and lets it settle. */
    fun pullCardUp(activity: Activity) {
        val handle = activity.findViewById<View>(R.id.bottomSheetJaw)
        val at = IntArray(2).also(handle::getLocationInWindow)
        val x = at[0] + handle.width / 2f
        val from = at[1] + handle.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            val event = android.view.MotionEvent.obtain(start, start + step * 10L, action, x, from - from * step / 10, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step)
        touch(android.view.MotionEvent.ACTION_UP, 10)
        Screen.settle()
    }

    /** The placemarks of the map's clustered collections. */
    fun placemarks(map: com.yandex.mapkit.map.Map): List<PlacemarkMapObject> =
        map.mapObjects.mapObjects.filterIsInstance<ClusterizedPlacemarkCollection>().flatMap { it.mapObjects }
}
