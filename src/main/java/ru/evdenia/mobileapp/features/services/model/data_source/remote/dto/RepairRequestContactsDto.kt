/*
 * JSON body for a repair contact request; source defaults to "MOBILE".
 */
package ru.evdenia.mobileapp.features.services.model.data_source.remote.dto

class RepairRequestContactsDto(
    val name: String,
    val phone: String,
    val email: String,
    val source: String = "MOBILE"
)
