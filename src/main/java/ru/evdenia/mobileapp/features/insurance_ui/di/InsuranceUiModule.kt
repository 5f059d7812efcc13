/*
 * Supplies the one binding the insurance UI component adds: an InsuranceViewModelFactory built
 * from five interactors. Dagger resolves those interactors from the component's dependency APIs.
 */
package ru.evdenia.mobileapp.features.insurance_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

@Module
class InsuranceUiModule {

    /**
     * With UiScope, Dagger calls this method at most once per component instance and caches the
     * result, so every fragment injected by that component shares one factory.
     */
    @UiScope
    @Provides
    fun provideInsuranceViewModelFactory(
        cargoInsuranceInteractor: ICargoInsuranceInteractor,
        osagoInsuranceInteractor: IOsagoInsuranceInteractor,
        geoObjectsInteractor: IGeoObjectsInteractor,
        accountInteractor: IAccountInteractor,
        servicesInteractor: IServicesInteractor
    ): InsuranceViewModelFactory {

        // The interactors go straight into the constructor, and the module adds no logic or
        // defaults of its own.
        return InsuranceViewModelFactory(
            cargoInsuranceInteractor,
            osagoInsuranceInteractor,
            geoObjectsInteractor,
            accountInteractor,
            servicesInteractor
        )
    }
}
