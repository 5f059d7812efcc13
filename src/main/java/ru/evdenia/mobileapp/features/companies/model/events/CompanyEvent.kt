/*
 * Sealed hierarchy of company events, so a `when` over them can be exhaustive.
 */
package ru.evdenia.mobileapp.features.companies.model.events

import ru.evdenia.mobileapp.manager.data.entity.Company

sealed class CompanyEvent {

    data class CompanyChanged(val currentCompany: Company): CompanyEvent()

}
