/*
 * Dagger component for the employees feature, scoped by FeatureScope, taking shared bindings from
 * CoreComponentApi and its own from EmployeesModule.
 */
package ru.evdenia.mobileapp.features.employees.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(dependencies = [CoreComponentApi::class], modules = [EmployeesModule::class])
@FeatureScope
interface EmployeesComponent: EmployeesComponentApi
