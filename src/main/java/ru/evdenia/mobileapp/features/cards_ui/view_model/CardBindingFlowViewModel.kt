/*
 * On creation, starts a coroutine that asks the employees interactor's data publisher to build
 * form data with a null argument.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.utils.debug

class CardBindingFlowViewModel(
    private val employeesInteractor: IEmployeesInteractor
) : ViewModel() {
    init {
        viewModelScope.launch {
            try {
                employeesInteractor.createEmployeeDataPublisher.createFormData(null)
            } catch (e: Throwable) {
                // A failure is only passed to debug, so creating the view model still succeeds.
                debug(e)
            }
        }
    }
}
