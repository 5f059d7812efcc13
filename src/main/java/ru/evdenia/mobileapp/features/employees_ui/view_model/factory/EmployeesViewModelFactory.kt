/*
 * Builds the employee and department screens' view models for ViewModelProvider, passing each one
 * the interactors this factory was constructed with. The provider calls create with the requested
 * class, and a when chain matches that class against four known view models to return a new
 * instance.
 */
package ru.evdenia.mobileapp.features.employees_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.employees_ui.view_model.CardBindingEmployeesListViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.CreateDepartmentViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.CreateEmployeeViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.DepartmentListViewModel

/**
 * These three interactors are shared by every view model this factory creates, and only the card
 * binding list receives all three.
 */
class EmployeesViewModelFactory(
    private val employeesInteractor: IEmployeesInteractor,
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardBindingInteractor: ICardBindingInteractor
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true when modelClass is the listed class or one of its
            // supertypes, and the first matching branch wins.
            modelClass.isAssignableFrom(CardBindingEmployeesListViewModel::class.java) -> CardBindingEmployeesListViewModel(
                employeesInteractor,
                managerCardsInteractor,
                cardBindingInteractor
            ) as T
            modelClass.isAssignableFrom(DepartmentListViewModel::class.java) -> DepartmentListViewModel(
                employeesInteractor
            ) as T
            modelClass.isAssignableFrom(CreateEmployeeViewModel::class.java) -> CreateEmployeeViewModel(
                employeesInteractor
            ) as T
            modelClass.isAssignableFrom(CreateDepartmentViewModel::class.java) -> CreateDepartmentViewModel(
                employeesInteractor
            ) as T
            else -> throw IllegalArgumentException("Unsupported viewModel class: $modelClass")
        }
    }
}
