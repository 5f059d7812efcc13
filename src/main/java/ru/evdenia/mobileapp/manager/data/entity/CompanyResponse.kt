/*
 * Read-only company response holding an id, a name and a list of companies.
 */
package ru.evdenia.mobileapp.manager.data.entity

class CompanyResponse {

    val id: String? = null
    val name: String? = null
    val companies: List<Company>? = null
}
