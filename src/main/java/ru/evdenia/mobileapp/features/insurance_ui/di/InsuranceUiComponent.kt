/*
 * Declares the Dagger component for the insurance screens. It builds no interactors itself: they
 * come from the five component APIs listed as dependencies. InsuranceUiModule adds the view model
 * factory on top. The inject methods fill the fields of the cargo and OSAGO fragments and of the
 * police details bottom sheet.
 */
package ru.evdenia.mobileapp.features.insurance_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.insurance.di.InsuranceComponentApi
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CarListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsurancePoliceDetailsBottomSheet
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CreateCargoInsuranceWayBillFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoOfferListFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoRegistrationFormFragment
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi

/**
 * UiScope on the component lets the UiScope provider in InsuranceUiModule keep a single
 * InsuranceViewModelFactory per component instance. Each listed dependency must be set on the
 * generated builder before build.
 */
@UiScope
@Component(
    dependencies = [
        GeoObjectsComponentApi::class,
        InsuranceComponentApi::class,
        CoreUiComponentApi::class,
        AuthComponentApi::class,
        ServicesComponentApi::class
    ],
    modules = [
        InsuranceUiModule::class
    ]
)
interface InsuranceUiComponent {

    /**
     * Dagger tells these overloads apart by parameter type alone. Some parameter names refer to a
     * different fragment, but this has no effect on which fields get injected.
     */
    fun inject(insuranceFlowFragment: CargoInsuranceFlowFragment)
    fun inject(createInsuranceWayBillFragment: CargoInsuranceListFragment)
    fun inject(createInsuranceWayBillFragment: CreateCargoInsuranceWayBillFragment)
    fun inject(insurancePoliceDetailsBottomSheetDialogFragment: CargoInsurancePoliceDetailsBottomSheet)
    fun inject(osagoInsuranceFlowFragment: OsagoInsuranceFlowFragment)
    fun inject(osagoOfferListFragment: OsagoOfferListFragment)
    fun inject(osagoRegistrationFormFragment: OsagoRegistrationFormFragment)
    fun inject(carListFragment: CarListFragment)
}
