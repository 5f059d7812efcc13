package ru.evdenia.ecosystem.features.delivery_fuel.di

import dagger.Component

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Fuel delivery orders are requests, so the graph takes the requests repository and the common
 * error factory from the requests and core components.
 */
@Component(
    modules = [DeliveryFuelModule::class],
    dependencies = [
        RequestsComponentApi::class,
        CoreComponentApi::class
    ]
)
@FeatureScope
interface DeliveryFuelComponent : DeliveryFuelComponentApi
