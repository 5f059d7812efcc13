/*
 * Wraps one RequestOsagoOffer; it has no SerializedName, so its JSON key follows the property
 * name.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

data class SearchOfferRequest(
    val osago: RequestOsagoOffer
)
