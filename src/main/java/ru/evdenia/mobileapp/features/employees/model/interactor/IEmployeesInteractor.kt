/*
 * Defines the employee-feature operations that callers use above the network layer: creating
 * employees and departments, loading both lists for card binding, and exposing create-employee
 * form state.
 */
package ru.evdenia.mobileapp.features.employees.model.interactor

import ru.evdenia.mobileapp.features.employees.model.CreateEmployeeFormData
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.utils.filter.FormDataPublisher

interface IEmployeesInteractor {
    suspend fun createEmployee(name: String, phone: String, department: DepartmentDto?): EmployeeDto
    suspend fun getEmployeesForCardBinding(): List<EmployeeDto>
    suspend fun getDepartmentsForCardBinding(): List<DepartmentDto>
    suspend fun createDepartment(departmentName: String): DepartmentDto

    /**
     * Declared as a val, so every caller of one interactor instance reads the same publisher.
     */
    val createEmployeeDataPublisher: FormDataPublisher<CreateEmployeeFormData>
}
