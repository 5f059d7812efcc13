/*
 * Gson-mapped, serializable name and phone of a car's employee, both declared non-null.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OsagoCarEmployeeDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String
) : Serializable
