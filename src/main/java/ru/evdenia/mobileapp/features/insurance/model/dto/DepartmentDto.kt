/*
 * Department record with one nullable name, deserialized from JSON by Gson.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DepartmentDto(
    @SerializedName("name") val name: String?
): Serializable
