package ru.evdenia.mobileapp.features.payments.model.data_source.dto

/**
 * Whether the cancel request of an order reached the station: NOT_SENT before it is sent,
 * RECEIVED_NOK when the station refused it.
 */
enum class OrderCancelSentStateNew {
    NOT_SENT,
    RECEIVED_NOK
}
