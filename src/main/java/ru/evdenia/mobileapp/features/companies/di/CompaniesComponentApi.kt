/*
 * Exposes the companies interactors and companies API to other components. Dagger implements these
 * provision methods through CompaniesComponent from CompaniesModule bindings.
 */
package ru.evdenia.mobileapp.features.companies.di

import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi

interface CompaniesComponentApi {

    fun provideCompaniesInteractor(): ICompaniesInteractor

    fun provideManagerBillsInteractor(): IManagerBillsInteractor

    fun provideCompaniesApi(): ICompaniesApi

}
