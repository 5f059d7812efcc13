/*
 * Declares the Dagger component for the employees UI: it is scoped to UiScope, draws its
 * dependencies from the core UI, employees and cards APIs, and gets its bindings from
 * EmployeesUiModule.
 */
package ru.evdenia.mobileapp.features.employees_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@UiScope
@Component(
    dependencies = [
        CoreUiComponentApi::class,
        EmployeesComponentApi::class,
        CardsComponentApi::class
    ],
    modules = [
        EmployeesUiModule::class
    ]
)

interface EmployeesUiComponent : EmployeesUiComponentApi
