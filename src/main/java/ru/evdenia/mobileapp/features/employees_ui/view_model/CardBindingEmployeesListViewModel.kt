/*
 * Drives a screen that binds one card, chosen by its number, to an employee or unbinds it, and
 * reports progress, results and errors through a single LiveData state. initialize must be called
 * first: it stores the card number and starts collecting the employee form-data publisher. Each
 * emission reloads the card and the list of bindable employees, preselecting any employee the form
 * just created. Binding and unbinding run in viewModelScope, set showProgress while they run, and
 * store any failure in the state instead of rethrowing it.
 */
package ru.evdenia.mobileapp.features.employees_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.events.ChangeCardEvent
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.utils.debug

class CardBindingEmployeesListViewModel(
    private val employeesInteractor: IEmployeesInteractor,
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardBindingInteractor: ICardBindingInteractor
) : ViewModel() {

    /**
     * Immutable snapshot changed only through copy, so fields not named in a copy keep their
     * values. Nothing in this class sets bindSuccess or unbindSuccess back to false.
     */
    data class ViewState(
        val currentCard: CardDto?,
        val showProgress: Boolean,
        val employeeList: List<EmployeeDto>?,
        val selectedEmployee: EmployeeDto?,
        val bindSuccess: Boolean,
        val unbindSuccess: Boolean,
        val throwable: Throwable?,
    )

    private val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(
            currentCard = null,
            showProgress = false,
            employeeList = null,
            selectedEmployee = null,
            bindSuccess = false,
            unbindSuccess = false,
            throwable = null,
        )
    )

    /**
     * Assigned in initialize. loadEmployees is reached only from the subscription that initialize
     * starts, so the value is set before it is read.
     */
    private lateinit var cardNumber: String

    fun initialize(cardNumber: String) {
        this.cardNumber = cardNumber
        subscribeToCreateEmployeeFormData()
    }

    private fun subscribeToCreateEmployeeFormData() {
        // Список сотрудников перезагружается при каждом обновлении данных формы
        viewModelScope.launch {
            // A failure from the publisher is only logged. After one, form updates no longer
            // reload the list.
            try {
                employeesInteractor
                    .createEmployeeDataPublisher
                    .getCurrentFormDataPublisher()
                    .collect { formData ->
                        loadEmployees(formData.createdEmployee)
                    }
            } catch (t: Throwable) {
                debug(this, t)
            }
        }
    }

    fun prepareFormData() {
        viewModelScope.launch {
            employeesInteractor
                .createEmployeeDataPublisher
                .prepareFormData()
        }
    }

    /**
     * Each call launches its own coroutine, so quick emissions can overlap and the last one to
     * finish writes the state. A null createdEmployee sets selectedEmployee to null, which clears
     * any earlier preselection.
     */
    private fun loadEmployees(createdEmployee: EmployeeDto?) {
        viewModelScope.launch {
            try {
                viewState.update {
                    it.copy(
                        showProgress = true,
                        throwable = null,
                    )
                }
                // The card is fetched before the list. If getCard throws, the list is not
                // requested and the previously loaded list stays in the state.
                val card = managerCardsInteractor.getCard(cardNumber = cardNumber)
                val employeeList = employeesInteractor.getEmployeesForCardBinding()
                viewState.update {
                    it.copy(
                        currentCard = card,
                        showProgress = false,
                        employeeList = employeeList,
                        selectedEmployee = createdEmployee,
                    )
                }
            } catch (t: Throwable) {
                viewState.update {
                    it.copy(
                        showProgress = false,
                        throwable = t,
                    )
                }
            }
        }
    }

    fun bindCardToEmployee(cardDto: CardDto, employeeId: String, departmentId: String?) {
        viewModelScope.launch {
            try {
                // Clearing the old error here keeps a stale throwable from showing next to the new
                // progress indicator.
                viewState.update {
                    it.copy(
                        showProgress = true,
                        throwable = null,
                    )
                }
                cardBindingInteractor.bindCardToEmployee(cardDto, employeeId, departmentId)
                // Sent only after the bind call returns, so listeners for card changes refresh
                // against the new binding.
                managerCardsInteractor.notifyCardChanged(ChangeCardEvent.CardBindingChanged(cardDto.number))
                viewState.update {
                    it.copy(
                        showProgress = false,
                        bindSuccess = true,
                        throwable = null,
                    )
                }
            } catch (t: Throwable) {
                viewState.update {
                    it.copy(
                        showProgress = false,
                        throwable = t,
                    )
                }
            }
        }
    }

    fun unbindEmployee(cardDto: CardDto) {
        viewModelScope.launch {
            try {
                // Only showProgress changes here, so an earlier throwable stays in the state while
                // unbinding runs.
                viewState.update { it.copy(showProgress = true) }
                cardBindingInteractor.unbindEmployeeFromCard(cardDto)
                viewState.update {
                    it.copy(
                        showProgress = false,
                        unbindSuccess = true,
                    )
                }
            } catch (t: Throwable) {
                viewState.update {
                    it.copy(
                        showProgress = false,
                        throwable = t,
                    )
                }
            }
        }
    }

    /**
     * LiveData ties the observer to the owner's lifecycle. It delivers the current state once the
     * owner becomes active, then each later update while it stays active.
     */
    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

}
