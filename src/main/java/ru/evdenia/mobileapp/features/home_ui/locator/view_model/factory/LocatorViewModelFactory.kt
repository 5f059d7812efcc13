/*
 * Builds the locator screen's view models from one shared set of interactors and preferences.
 * ViewModelProvider calls create with the requested class, and create picks the first branch whose
 * class matches. It passes the needed dependencies into that branch's constructor, then casts the
 * result to the requested type. All view models built by one factory instance share the same
 * interactor objects.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersViewModel
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.LocatorExtendedFiltersViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.LocatorViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.MapSettingsViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.MapViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.PointInfoViewModel
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

/**
 * Each dependency is held for the factory's lifetime, and several feed more than one view model.
 * For example, employeeCardsInteractor goes to LocatorViewModel, PointInfoViewModel and
 * ActivePpayOrdersViewModel.
 */
class LocatorViewModelFactory(private val mapSettingsUiInteractor: IMapSettingsUiInteractor,
                              private val locationPointsInteractor: ILocationPointsInteractor,
                              private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
                              private val employeeCardsInteractor: IEmployeeCardsInteractor,
                              private val geoObjectsInteractor: IGeoObjectsInteractor,
                              private val accountInteractor: IAccountInteractor,
                              private val mapPointCardUiInteractor: IMapPointCardUiInteractor,
                              private val servicesInteractor: IServicesInteractor,
                              private val activePaymentsInteractor: IActivePaymentsInteractor,
                              private val paymentsInteractor: IPaymentsInteractor,
                              private val transactionsInteractor: IEmployeeTransactionsInteractor,
                              private val locatorPreferences: ILocatorPreferences): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom(X) is true when modelClass is X or a supertype of X, so the first
        // matching branch wins. A request for ViewModel::class.java itself would hit the first
        // branch and yield a MapSettingsViewModel. New branches for subclasses must therefore sit
        // above any branch for their parent class.
        val viewModel = when {
            modelClass.isAssignableFrom(MapSettingsViewModel::class.java) -> MapSettingsViewModel(mapSettingsUiInteractor)
            modelClass.isAssignableFrom(MapViewModel::class.java) -> MapViewModel(mapSettingsUiInteractor, mapPointCardUiInteractor)
            // Arguments are positional, so their order must match the LocatorViewModel
            // constructor. locatorPreferences is used only here.
            modelClass.isAssignableFrom(LocatorViewModel::class.java) -> LocatorViewModel(
                locationPointsInteractor,
                locationPointsFilterInteractor,
                employeeCardsInteractor,
                geoObjectsInteractor,
                accountInteractor,
                activePaymentsInteractor,
                locatorPreferences)
            modelClass.isAssignableFrom(LocatorExtendedFiltersViewModel::class.java) -> LocatorExtendedFiltersViewModel(
                locationPointsInteractor, locationPointsFilterInteractor)
            // PointInfoViewModel takes seven positional arguments, including paymentsInteractor,
            // servicesInteractor and transactionsInteractor, which no other branch uses.
            modelClass.isAssignableFrom(PointInfoViewModel::class.java) -> PointInfoViewModel(
                    employeeCardsInteractor,
                    mapPointCardUiInteractor,
                    servicesInteractor,
                    accountInteractor,
                    paymentsInteractor,
                    transactionsInteractor,
                    locationPointsInteractor
            )

            modelClass.isAssignableFrom(ActivePpayOrdersViewModel::class.java) -> ActivePpayOrdersViewModel(activePaymentsInteractor, employeeCardsInteractor)

            else -> throw IllegalArgumentException()
        }
        // The cast is unchecked because T is erased at runtime. The selected branch built an
        // instance of a class that modelClass is assignable from, which makes that instance a T.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
