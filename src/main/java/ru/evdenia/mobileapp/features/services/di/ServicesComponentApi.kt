/*
 * Outward face of the services feature, exposing its interactor to other components.
 */
package ru.evdenia.mobileapp.features.services.di

import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

interface ServicesComponentApi {

    fun provideServicesInteractor(): IServicesInteractor

}
