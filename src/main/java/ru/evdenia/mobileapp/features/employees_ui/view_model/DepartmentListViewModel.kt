/*
 * Holds the department-list screen state and reloads it through the employees interactor. At
 * construction it starts collecting the interactor's prepared-form-data stream, and each emission
 * calls loadDepartments. That call fetches departments and the current form data and writes both
 * into one LiveData ViewState, which the view receives through observeViewState.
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

class DepartmentListViewModel(
    private val employeesInteractor: IEmployeesInteractor
) : ViewModel() {

    /**
     * The initial state is non-null, which the it!! in every update below relies on.
     */
    private val viewState = MutableLiveData(ViewState(false, null, null, false, null))

    init {
        subscribeToCreateFormDataPublisher()
    }

    private fun subscribeToCreateFormDataPublisher() {
        viewModelScope.launch {
            try {
                // Reload the department list every time the prepared form data changes
                employeesInteractor
                    .createEmployeeDataPublisher
                    .getPreparedFormDataPublisher()
                    .collect {
                        loadDepartments()
                    }
            } catch(t: Throwable) {
                // A failure here is only logged, and collection ends, so later form-data changes
                // no longer trigger reloads.
                debug(t)
            }
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls can finish in either order and
     * the last to finish sets the state.
     */
    internal fun loadDepartments() {
        viewModelScope.launch {
            try {
                // Clears any earlier error as a new load starts.
                viewState.update { it!!.copy(showProgress = true, throwable = null) }
                val departments = employeesInteractor.getDepartmentsForCardBinding()
                val data = employeesInteractor.createEmployeeDataPublisher.getPreparedFormData()
                viewState.update { it!!.copy(showProgress = false, departmentList = departments, formData = data) }
            } catch (t: Throwable) {
                // Copying keeps the last loaded list and form data, so only the progress flag and
                // error change.
                viewState.update { it!!.copy(showProgress = false, throwable = t) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    data class ViewState(
        val showProgress: Boolean,
        val departmentList: List<DepartmentDto>?,
        val formData: CreateEmployeeFormData?,
        val closeScreen: Boolean,
        val throwable: Throwable?
    )
}
