/*
 * Declares suspend operations that load employees and departments for card binding and create new
 * departments and employees; callers get DTOs back, and a null department is allowed.
 */
package ru.evdenia.mobileapp.features.employees.model.repository

import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto

interface IEmployeesRepository {
    suspend fun getEmployeesForCardBinding(): List<EmployeeDto>
    suspend fun getDepartmentsForCardBinding(): List<DepartmentDto>
    suspend fun createDepartment(departmentName: String): DepartmentDto
    suspend fun createEmployee(name: String, phone: String, department: DepartmentDto?): EmployeeDto
}
