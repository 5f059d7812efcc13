/*
 * Declares the Dagger component for the manager bills screens. It is built from
 * ManagerBillsUiModule plus four component APIs whose exposed bindings it can use, and it is bound
 * to UiScope so that scoped providers yield one instance per component.
 */
package ru.evdenia.mobileapp.features.bills_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    modules = [
        ManagerBillsUiModule::class
    ],
    dependencies = [
        AuthComponentApi::class,
        CompaniesComponentApi::class,
        CoreUiComponentApi::class,
        CoreComponentApi::class
    ]
)
interface ManagerBillsUiComponent : ManagerBillsUiComponentApi
