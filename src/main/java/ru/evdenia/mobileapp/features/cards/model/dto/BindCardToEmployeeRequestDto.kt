/*
 * Body for bindCardToEmployee; employeeId and departmentId may be null, while holder is non-null.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

data class BindCardToEmployeeRequestDto(
    @SerializedName("employeeId")
    val employeeId: String?,
    @SerializedName("departmentId")
    val departmentId: String?,
    @SerializedName("holder")
    val holder: String,
)
