/*
 * Holds the state of the employee-creation screen and passes user input to the employees
 * interactor. On construction it starts collecting the prepared form data from the interactor's
 * publisher and copies each emission into one LiveData ViewState, which callers watch through
 * observeViewState. createEmployee shows progress and calls the interactor. It then writes the
 * created employee back to the publisher with name and phone cleared, and ends with either success
 * or the caught throwable. applyNameAndPhone saves typed values into the prepared form data
 * without changing the view state.
 */
package ru.evdenia.mobileapp.features.employees_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.employees.model.CreateEmployeeFormData
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.utils.debug

class CreateEmployeeViewModel(
    private val employeesInteractor: IEmployeesInteractor
) : ViewModel() {

    /**
     * Declared before the init block, so it is already set when the collector starts. Every update
     * applies it!! to this non-null value.
     */
    private val viewState = MutableLiveData(ViewState(
        showProgress = false,
        isSuccess = false,
        formData = null,
        throwable = null
    ))

    init {
        subscribeToCreateEmployeeFormData()
    }

    /** Подписываемся на данные */
    private fun subscribeToCreateEmployeeFormData() {

        fun updateViewState(formData: CreateEmployeeFormData) {
            viewState.update {
                it!!.copy(formData = formData)
            }
        }

        // Collection runs until viewModelScope is cancelled. If the flow fails, the error is only
        // logged and no further form data reaches the state.
        viewModelScope.launch {
            try {
                employeesInteractor
                    .createEmployeeDataPublisher
                    .getPreparedFormDataPublisher()
                    .collect {
                    updateViewState(it)
                }
            } catch (throwable: Throwable) {
                debug(throwable)
            }
        }
    }

    /** Отправка запроса на создание сотрудника */
    fun createEmployee(name: String, phone: String, department: DepartmentDto?) {
        viewModelScope.launch {
            try {
                // Resets the success flag and any earlier error so observers don't see results
                // left from a previous attempt.
                viewState.update { it!!.copy(
                    showProgress = true,
                    isSuccess = false,
                    throwable = null
                ) }

                val createdEmployee = employeesInteractor.createEmployee(
                    name = name,
                    phone = phone,
                    department = department
                )

                val publisher = employeesInteractor.createEmployeeDataPublisher
                // Starts from the current prepared data, blanks name and phone, and attaches the
                // created employee. The result is stored with applyCurrentFormData rather than
                // applyPreparedFormData, which handles typed input.
                val formDataWithEmployee = publisher.getPreparedFormData().copy(
                    name = "",
                    phone = "",
                    createdEmployee = createdEmployee
                )

                employeesInteractor.createEmployeeDataPublisher.applyCurrentFormData(formDataWithEmployee)

                viewState.update { it!!.copy(
                    showProgress = false,
                    isSuccess = true
                ) }

            } catch (throwable: Throwable) {
                // Any failure in the steps above turns progress off and keeps the throwable in
                // state, leaving isSuccess false.
                viewState.update { it!!.copy(
                    showProgress = false,
                    isSuccess = false,
                    throwable = throwable
                ) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    /** Сохранение введенных данных */
    fun applyNameAndPhone(name: String, phone: String) {
        // Reads the current prepared data and replaces only name and phone, keeping the other
        // fields such as the department. Errors are logged and not shown in the view state.
        viewModelScope.launch {
            try {
                val newData = employeesInteractor
                    .createEmployeeDataPublisher
                    .getPreparedFormData()
                    .copy(name = name, phone = phone)
                employeesInteractor
                    .createEmployeeDataPublisher
                    .applyPreparedFormData(newData)
            } catch (throwable: Throwable) {
                debug(throwable)
            }
        }
    }

    /**
     * formData stays null until the publisher first emits. throwable holds the last createEmployee
     * failure until the next attempt clears it.
     */
    data class ViewState(
        val showProgress: Boolean,
        val formData: CreateEmployeeFormData?,
        val isSuccess: Boolean,
        val throwable: Throwable?
    )
}
