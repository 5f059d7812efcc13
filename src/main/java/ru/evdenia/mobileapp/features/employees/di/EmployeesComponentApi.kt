/*
 * Narrow contract through which other code obtains the employees interactor.
 */
package ru.evdenia.mobileapp.features.employees.di

import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor

interface EmployeesComponentApi {

    fun provideEmployeesInteractor(): IEmployeesInteractor

}
