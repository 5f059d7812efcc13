/*
 * Account and fleet holder in which only fleetName may be null.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

data class RequestOwner (
    val idAccount: Long,
    val requestOwner: String,
    val fleetId: String,
    val fleetName: String?,
    val fleetGuid: String
)
