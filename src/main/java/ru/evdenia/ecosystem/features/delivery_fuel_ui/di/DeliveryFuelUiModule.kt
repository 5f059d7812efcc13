/*
 * Supplies the delivery fuel view model factory to the UI component, built from the delivery fuel,
 * requests and account interactors.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class DeliveryFuelUiModule {

    /**
     * UiScope gives one factory per component instance, reused by every fragment injected from
     * that component.
     */
    @Provides
    @UiScope
    fun provideDeliveryFuelViewModelFactory(
        deliveryFuelInteractor: IDeliveryFuelInteractor,
        requestsInteractor: IRequestsInteractor,
        accountsInteractor: IAccountInteractor
    ): DeliveryFuelViewModelFactory {
        return DeliveryFuelViewModelFactory(
            deliveryFuelInteractor, requestsInteractor, accountsInteractor
        )
    }
}
