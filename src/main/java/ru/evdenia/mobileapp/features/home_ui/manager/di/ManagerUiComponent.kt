/*
 * Declares the Dagger component for the manager home UI. It is scoped to UiScope and builds its
 * own bindings from ManagerUiModule. Everything else comes from eight feature component APIs, and
 * each of them must be supplied to its builder. Its public surface is only what
 * ManagerUiComponentApi declares.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi

/**
 * UiScope on the component lets scoped bindings, such as the view-model factory, be created once
 * per component instance.
 */
@UiScope
@Component(
    modules = [ManagerUiModule::class],
    dependencies = [
        CompaniesComponentApi::class,
        CardsComponentApi::class,
        CoreUiComponentApi::class,
        AuthComponentApi::class,
        ServicesComponentApi::class,
        ChatComponentApi::class,
        LocatorComponentApi::class,
        PaymentsComponentApi::class,
    ]
)
interface ManagerUiComponent : ManagerUiComponentApi {
}
