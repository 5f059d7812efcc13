package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of organizations/search: the company name or INN typed by the user.
 */
data class CompaniesInfoRequestDto(
    @SerializedName("query")
    val query: String
)
