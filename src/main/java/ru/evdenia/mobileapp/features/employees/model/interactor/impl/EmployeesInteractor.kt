/*
 * Implements the interactor by forwarding each call to the repository inside withContext on a
 * background dispatcher, so repository work runs off the caller's dispatcher. The only state is
 * the form-data publisher, created once per interactor instance.
 */
package ru.evdenia.mobileapp.features.employees.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.employees.model.CreateEmployeeFormData
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher

/**
 * The dispatcher defaults to Dispatchers.IO but can be replaced through the constructor, for
 * example by a test dispatcher.
 */
internal class EmployeesInteractor(
    private val employeesRepository: IEmployeesRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IEmployeesInteractor {
    /**
     * The lambda returns an empty form with blank name and phone and no department.
     */
    override val createEmployeeDataPublisher =
        FormDataPublisher<CreateEmployeeFormData> { CreateEmployeeFormData("", "", null) }

    /**
     * The return type is inferred from the repository call; withContext rethrows any repository
     * exception to the caller unchanged.
     */
    override suspend fun createEmployee(name: String, phone: String, department: DepartmentDto?) =
        withContext(defaultDispatcher) {
            employeesRepository.createEmployee(name, phone, department)
        }

    override suspend fun getEmployeesForCardBinding(): List<EmployeeDto> = withContext(defaultDispatcher) {
        employeesRepository.getEmployeesForCardBinding()
    }

    /**
     * The return type is inferred here as well, matching the interface's List<DepartmentDto>.
     */
    override suspend fun getDepartmentsForCardBinding() = withContext(defaultDispatcher) {
        employeesRepository.getDepartmentsForCardBinding()
    }

    override suspend fun createDepartment(departmentName: String): DepartmentDto = withContext(defaultDispatcher) {
        employeesRepository.createDepartment(departmentName)
    }
}
