package ru.evdenia.mobileapp.features.employees.model.data_source.remote

import com.google.gson.annotations.SerializedName

/**
 * Creates a department with the given name; headId is the head department's id, empty for a
 * top-level department.
 */
data class CreateDepartmentRequestDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("headId")
    val headId: String
)
