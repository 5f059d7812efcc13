/*
 * Lists the employees UI fragments the component can inject; each fragment calls the inject
 * overload that matches its own type, which is chosen at compile time.
 */
package ru.evdenia.mobileapp.features.employees_ui.di

import ru.evdenia.mobileapp.features.employees_ui.fragment.CardBindingEmployeeListFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateDepartmentFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateEmployeeFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.DepartmentListFragment

interface EmployeesUiComponentApi {
    fun inject(fragment: DepartmentListFragment)
    fun inject(fragment: CardBindingEmployeeListFragment)
    fun inject(fragment: CreateDepartmentFragment)
    fun inject(fragment: CreateEmployeeFragment)
}
