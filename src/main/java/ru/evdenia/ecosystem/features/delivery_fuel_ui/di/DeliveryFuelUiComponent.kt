/*
 * Dagger component for the delivery fuel screens, scoped to UiScope. It builds the view model
 * factory from DeliveryFuelUiModule using interactors exposed by its four dependency component
 * APIs. Its injection methods come from DeliveryFuelUiComponentApi.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di

import dagger.Component

import ru.evdenia.ecosystem.features.delivery_fuel.di.DeliveryFuelComponentApi
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    modules = [DeliveryFuelUiModule::class],
    dependencies = [
        AuthComponentApi::class,
        CoreUiComponentApi::class,
        DeliveryFuelComponentApi::class,
        RequestsComponentApi::class
    ]
)
interface DeliveryFuelUiComponent: DeliveryFuelUiComponentApi
