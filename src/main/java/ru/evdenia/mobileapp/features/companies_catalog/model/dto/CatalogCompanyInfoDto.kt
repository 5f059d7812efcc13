package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import com.google.gson.annotations.SerializedName

/**
 * legalType is private, so callers read the parsed enum from getLegalType instead of the raw
 * string.
 */
data class CatalogCompanyInfoDto(
    //ИНН
    @SerializedName("inn")
    val inn: String,
    //Краткое название компании
    @SerializedName("nameShort")
    val shortCompanyName: String?,
    //Краткое название компании с типом
    @SerializedName("nameShortOpf")
    val shortCompanyNameOpf: String?,
    //Полное название компании
    @SerializedName("nameFull")
    val fullCompanyName: String,
    //Тип организации
    @SerializedName("type")
    private val legalType: String
) {

    /**
     * Наименование компании, структура из [shortCompanyNameOpf] -> [shortCompanyName] -> [fullCompanyName]
     */
    fun resolveName() = shortCompanyNameOpf ?: shortCompanyName ?: fullCompanyName

    /**
     * The match is exact and case-sensitive, so null or any other value, such as "Legal", yields
     * UNKNOWN instead of failing.
     */
    fun getLegalType(): BusinessLegalType = when {
        legalType == BusinessLegalType.LEGAL.typeName -> BusinessLegalType.LEGAL
        legalType == BusinessLegalType.INDIVIDUAL.typeName -> BusinessLegalType.INDIVIDUAL
        else -> BusinessLegalType.UNKNOWN
    }
}
