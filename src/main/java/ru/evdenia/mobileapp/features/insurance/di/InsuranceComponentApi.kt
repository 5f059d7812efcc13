/*
 * Public face of the insurance feature: just the OSAGO and cargo interactors.
 */
package ru.evdenia.mobileapp.features.insurance.di

import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor

interface InsuranceComponentApi {
    fun provideOsagoInsuranceInteractor(): IOsagoInsuranceInteractor
    fun provideCargoInsuranceInteractor(): ICargoInsuranceInteractor
}
