/*
 * Form state for creating an employee, and obtain copies it for reuse.
 */
package ru.evdenia.mobileapp.features.employees.model

import ru.evdenia.mobileapp.features.utils.filter.IFormData

data class CreateEmployeeFormData(
    val name: String,
    val phone: String,
    val createdEmployee: EmployeeDto?,
): IFormData {

    override fun obtain(): IFormData {
        // createdEmployee is copied, but the copy is shallow, so its department and car objects
        // stay shared.
        return copy(
            createdEmployee = createdEmployee?.copy()
        )
    }
}
