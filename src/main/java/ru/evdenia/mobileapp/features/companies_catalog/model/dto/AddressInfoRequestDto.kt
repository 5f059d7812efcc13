package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of addresses/search: the address text typed by the user.
 */
data class AddressInfoRequestDto(
    @SerializedName("query")
    val query: String
)
