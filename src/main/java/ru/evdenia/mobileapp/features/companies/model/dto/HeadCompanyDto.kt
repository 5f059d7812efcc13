/*
 * Holds a parent company's id, name and its child companies, mapped from JSON keys by Gson.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import com.google.gson.annotations.SerializedName

data class HeadCompanyDto(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("companies")
    val companies: List<CompanyDto>
)
