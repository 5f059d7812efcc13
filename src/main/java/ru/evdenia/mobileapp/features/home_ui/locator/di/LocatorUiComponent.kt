/*
 * Dagger component for the locator screens. It builds its bindings from LocatorUiModule and from
 * the interfaces that eight feature component APIs expose. It implements LocatorUiComponentApi, so
 * a caller holding the interface can inject the listed fragments.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi

/**
 * Because of UiScope, the scoped providers in LocatorUiModule create at most one instance per
 * component instance.
 */
@UiScope
@Component(
    dependencies = [
        LocatorComponentApi::class,
        CardsComponentApi::class,
        GeoObjectsComponentApi::class,
        AuthComponentApi::class,
        CoreUiComponentApi::class,
        ServicesComponentApi::class,
        PaymentsComponentApi::class,
        TransactionsComponentApi::class
    ],
    modules = [
        LocatorUiModule::class
    ]
)
interface LocatorUiComponent : LocatorUiComponentApi
