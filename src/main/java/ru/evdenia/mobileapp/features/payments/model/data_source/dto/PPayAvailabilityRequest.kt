/*
 * Request body flagging whether self-payment and barcode payment are available.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

class PPayAvailabilityRequest(val selfPayment : Boolean, val barcode: Boolean)
