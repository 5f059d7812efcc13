/*
 * Lists what the services suite feature exposes to other code: its information interactor and its
 * request interactor, both implemented through ServiceSuiteComponent.
 */
package ru.evdenia.ecosystem.features.services_suite.di

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor

interface ServiceSuiteComponentApi {
    fun provideServicesInteractor(): IServicesInformationInteractor

    fun provideRequestEcoSystemInteractor(): IRequestEcoSystemInteractor
}
