/*
 * Supplies the fuel delivery graph's interactor, built from the requests repository and the common
 * error factory that the requests and core components provide.
 */
package ru.evdenia.ecosystem.features.delivery_fuel.di

import dagger.Module
import dagger.Provides

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.DeliveryFuelInteractor
import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class DeliveryFuelModule {

    /**
     * With FeatureScope the component keeps one interactor for its whole life, and every caller of
     * provideDeliveryFuelInteractor gets that same instance.
     */
    @Provides
    @FeatureScope
    fun provideDeliveryFuelInteractor(
        requestsRepository: IRequestsRepository,
        errorFactory: ICommonErrorFactory
    ): IDeliveryFuelInteractor = DeliveryFuelInteractor(
        requestsRepository = requestsRepository,
        errorFactory = errorFactory
    )
}
