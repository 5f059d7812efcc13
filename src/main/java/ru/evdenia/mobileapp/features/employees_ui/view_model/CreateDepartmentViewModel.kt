/*
 * Runs department creation for a screen: createDepartment calls the interactor inside
 * viewModelScope and moves one ViewState from in-progress to either success or error. Views
 * receive these states through observeViewState. Each step copies the previous state, so any field
 * a step leaves out keeps its old value.
 */
package ru.evdenia.mobileapp.features.employees_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor

class CreateDepartmentViewModel(
    private val employeesInteractor: IEmployeesInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean,
        val isSuccess: Boolean,
        val createdDepartment: DepartmentDto?,
        val throwable: Throwable?
    )

    /**
     * Starts idle with no department or error. The it!! in each update relies on this value never
     * being null.
     */
    private val viewState = MutableLiveData(ViewState(false, false, null, null))

    fun createDepartment(departmentName: String) {
        viewModelScope.launch {
            try {
                viewState.update {
                    // Clears the earlier error and success before the call, so a retry shows no
                    // stale result.
                    it!!.copy(showProgress = true, isSuccess = false, throwable = null)
                }
                val createdDepartment = employeesInteractor.createDepartment(departmentName)
                viewState.update {
                    it!!.copy(showProgress = false, isSuccess = true, createdDepartment = createdDepartment)
                }
            } catch (t: Throwable) {
                viewState.update {
                    it!!.copy(showProgress = false, isSuccess = false, throwable = t)
                }
            }
        }
    }

    /**
     * Observation is bound to the owner's lifecycle.
     */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }
}
