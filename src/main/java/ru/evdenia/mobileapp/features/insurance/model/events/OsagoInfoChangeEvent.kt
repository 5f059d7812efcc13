package ru.evdenia.mobileapp.features.insurance.model.events

/**
 * Payload for notifyOsagoInfoChanged and the events on the OSAGO change publisher.
 */
data class OsagoInfoChangeEvent(
    val requestId: String,
    val carPropertiesId: String
)
