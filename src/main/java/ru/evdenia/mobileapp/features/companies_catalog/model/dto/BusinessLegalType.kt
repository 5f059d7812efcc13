/*
 * Legal types whose typeName strings CatalogCompanyInfoDto compares with its raw type field,
 * falling back to UNKNOWN.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.dto

import java.io.Serializable

enum class BusinessLegalType(val typeName: String) : Serializable {
    INDIVIDUAL("individual"),
    LEGAL("legal"),
    UNKNOWN("unknown")
}
