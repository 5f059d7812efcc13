/*
 * Declares the Dagger component for the cards screens. Dagger generates DaggerCardsUiComponent
 * from it, drawing bindings from seven feature component APIs and from CardsUiModule, and it
 * exposes the inject and provision methods inherited from CardsUiComponentApi. Bindings under
 * UiScope are created once per built component instance.
 */
package ru.evdenia.mobileapp.features.cards_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi

@UiScope
@Component(
    dependencies = [CoreUiComponentApi::class, CompaniesComponentApi::class, CardsComponentApi::class, ServicesComponentApi::class, GeoObjectsComponentApi::class, AuthComponentApi::class, EmployeesComponentApi::class],
    modules = [CardsUiModule::class]
)
interface CardsUiComponent : CardsUiComponentApi
