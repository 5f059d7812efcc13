/*
 * Declares the Dagger component for the employee home screens. It combines EmployeeUiModule with
 * seven feature APIs that supply the interactors that module needs.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi

/**
 * Each listed dependency must be set on the generated builder, as EmployeeUiComponentFactory does.
 * Adding one here means adding a matching builder call there.
 */
@Component(
    modules = [
        EmployeeUiModule::class
    ],
    dependencies = [
        TransactionsComponentApi::class,
        CardsComponentApi::class,
        AuthComponentApi::class,
        CoreUiComponentApi::class,
        LocatorComponentApi::class,
        ChatComponentApi::class,
        PaymentsComponentApi::class
    ]
)
/**
 * Bindings marked UiScope, such as the view model factory, live as long as one instance of this
 * component.
 */
@UiScope
interface EmployeeUiComponent : EmployeeUiComponentApi
