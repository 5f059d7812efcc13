/*
 * Builds each view model of the insurance screens from the interactors given to the constructor.
 * The framework calls create with the requested class, and the first matching branch of the when
 * chooses which view model to build. The factory holds one reference to each interactor and passes
 * that same instance to every view model it creates, so view models built by one factory share
 * their interactors. Classes that are not listed here are rejected.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsuranceFlowViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsuranceListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsurancePoliceDetailsViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CreateCargoInsuranceWayBillViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoCarListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoOfferListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoRegistrationViewModel
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

class InsuranceViewModelFactory(
    private val cargoInsuranceInteractor: ICargoInsuranceInteractor,
    private val osagoInsuranceInteractor: IOsagoInsuranceInteractor,
    private val geoObjectsInteractor: IGeoObjectsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val servicesInteractor: IServicesInteractor
) : ViewModelProvider.Factory {

    /**
     * Branches are checked top to bottom, and the first one whose view model can be assigned to
     * modelClass wins. Asking for an exact class picks its own branch. Asking for ViewModel itself
     * matches the first branch and yields a CargoInsuranceFlowViewModel. Any other class reaches
     * else and throws IllegalArgumentException with no message. The final cast to T is unchecked
     * because of type erasure, and it holds only because the branch was chosen by that
     * assignability check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CargoInsuranceFlowViewModel::class.java) -> CargoInsuranceFlowViewModel(
                cargoInsuranceInteractor
            )
            // This is the only cargo view model here that also needs the geo-objects interactor.
            modelClass.isAssignableFrom(CreateCargoInsuranceWayBillViewModel::class.java) -> CreateCargoInsuranceWayBillViewModel(
                cargoInsuranceInteractor,
                geoObjectsInteractor
            )
            modelClass.isAssignableFrom(CargoInsuranceListViewModel::class.java) -> CargoInsuranceListViewModel(
                cargoInsuranceInteractor
            )
            modelClass.isAssignableFrom(CargoInsurancePoliceDetailsViewModel::class.java) -> CargoInsurancePoliceDetailsViewModel(
                cargoInsuranceInteractor
            )
            modelClass.isAssignableFrom(OsagoCarListViewModel::class.java) -> OsagoCarListViewModel(
                osagoInsuranceInteractor
            )
            modelClass.isAssignableFrom(OsagoOfferListViewModel::class.java) -> OsagoOfferListViewModel(
                osagoInsuranceInteractor
            )
            // The account interactor is passed first, then the OSAGO one, in the order this
            // constructor takes them.
            modelClass.isAssignableFrom(OsagoRegistrationViewModel::class.java) -> OsagoRegistrationViewModel(
                accountInteractor, osagoInsuranceInteractor
            )
            else -> throw IllegalArgumentException()
        } as T
    }
}
