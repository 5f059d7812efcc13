/*
 * Builds the two delivery-fuel screen view models for the lifecycle ViewModelProvider, handing
 * each one interactors taken from this factory's constructor. create tests the requested class
 * against each view model type in turn, builds the first that matches, and casts the result back
 * to the caller's type T.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelCreateOrderViewModel
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelOrderHistoryViewModel
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor

class DeliveryFuelViewModelFactory(
    private val deliveryFuelInteractor: IDeliveryFuelInteractor,
    private val requestsInteractor: IRequestsInteractor,
    private val accountsInteractor: IAccountInteractor
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the when expression has a common supertype; each branch
     * returns an instance of the class that matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches when a supertype is requested, so asking for ViewModel
            // itself would land in this first branch.
            modelClass.isAssignableFrom(DeliveryFuelCreateOrderViewModel::class.java) ->
                DeliveryFuelCreateOrderViewModel(
                    deliveryFuelInteractor = deliveryFuelInteractor,
                    requestsInteractor = requestsInteractor,
                    accountsInteractor = accountsInteractor
                )

            // The history view model gets only the requests interactor; the other two are used
            // only by the create-order view model.
            modelClass.isAssignableFrom(DeliveryFuelOrderHistoryViewModel::class.java) ->
                DeliveryFuelOrderHistoryViewModel(
                    requestsInteractor = requestsInteractor
                )

            else -> {
                // Any other requested class fails here, at creation time, with an exception that
                // has no message.
                throw IllegalArgumentException()
            }
        } as T
    }
}
