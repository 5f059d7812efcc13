/*
 * Supplies the locator UI bindings that the dependency APIs do not provide: the view model factory
 * and two UI interactors. The factory's two UI-interactor parameters are resolved from this
 * module's own providers. The other ten parameters have no provider in the module, so they must
 * come from the component's dependency APIs.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor
import ru.evdenia.mobileapp.features.home_ui.MapPointCardUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.map.MapSettingsUiInteractor
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

/**
 * This is the only module installed in LocatorUiComponent.
 */
@Module
class LocatorUiModule {

    /**
     * One factory is created per component and gets twelve interactors and the locator
     * preferences. The constructor arguments keep the same order as the parameters.
     */
    @Provides
    @UiScope
    fun provideLocatorViewModelFactory(
        mapSettingsUiInteractor: IMapSettingsUiInteractor,
        locationPointsInteractor: ILocationPointsInteractor,
        locationPointsFilterInteractor: ILocationPointsFilterInteractor,
        employeeCardsInteractor: IEmployeeCardsInteractor,
        geoObjectsInteractor: IGeoObjectsInteractor,
        accountInteractor: IAccountInteractor,
        mapPointCardUiInteractor: IMapPointCardUiInteractor,
        servicesInteractor: IServicesInteractor,
        activePaymentsInteractor: IActivePaymentsInteractor,
        paymentsInteractor: IPaymentsInteractor,
        transactionsInteractor: IEmployeeTransactionsInteractor,
        locatorPreferences: ILocatorPreferences
    ): LocatorViewModelFactory = LocatorViewModelFactory(
        mapSettingsUiInteractor,
        locationPointsInteractor,
        locationPointsFilterInteractor,
        employeeCardsInteractor,
        geoObjectsInteractor,
        accountInteractor,
        mapPointCardUiInteractor,
        servicesInteractor,
        activePaymentsInteractor,
        paymentsInteractor,
        transactionsInteractor,
        locatorPreferences
    )

    /**
     * A reference to MapPointCardUiInteractor, with no constructor call, so the same object is
     * returned whichever component asks for it.
     */
    @Provides
    @UiScope
    fun provideMapPointCardUiInteractor(): IMapPointCardUiInteractor =
        MapPointCardUiInteractor

    /**
     * A new MapSettingsUiInteractor is created once per component instance and shared within it
     * because of UiScope.
     */
    @Provides
    @UiScope
    fun provideMapSettingsUiInteractor(): IMapSettingsUiInteractor =
        MapSettingsUiInteractor()

}
