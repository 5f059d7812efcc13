/*
 * Holds the JSON body for creating an employee; Gson writes each field under its SerializedName
 * key, and department may be null.
 */
package ru.evdenia.mobileapp.features.employees.model.data_source.remote

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.employees.model.DepartmentDto

data class CreateEmployeeRequestDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("department")
    val department: DepartmentDto?
) {
}
