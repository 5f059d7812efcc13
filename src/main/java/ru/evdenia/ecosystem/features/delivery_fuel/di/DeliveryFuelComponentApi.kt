package ru.evdenia.ecosystem.features.delivery_fuel.di

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor

/**
 * Other features reach fuel delivery only through its interactor.
 */
interface DeliveryFuelComponentApi {

    fun provideDeliveryFuelInteractor(): IDeliveryFuelInteractor
}
