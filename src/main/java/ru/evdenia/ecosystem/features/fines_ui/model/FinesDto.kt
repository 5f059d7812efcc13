/*
 * Holds one fine in the form the UI uses, with parsed dates, enum states and plain booleans, and
 * is built from a FinesResponse by mapTo.
 */
package ru.evdenia.ecosystem.features.fines_ui.model

import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FinePayState
import java.io.Serializable
import java.util.Date

/**
 * Being Serializable, the whole fine, Date fields included, can be stored as a Bundle or Intent
 * extra.
 */
data class FinesDto(
    val id: String,
    val uinId: String,
    val autoPayState: FineAutoPayState,
    val paymentState: FinePayState,
    val numberCar: String,
    val stsCar: String?,
    val offenseDate: Date?,
    val paymentDate: Date?,
    val lastBillDate: Date,
    val payBillDate: Date,
    val discountDate: Date,
    val autoPayDate: Date?,
    val discountPercent: Int,
    val offenseArticle: String?,
    val offenseLocation: String?,
    val payBillAmount: Double,
    val discountAmount: Double,
    val isFinesMonitoringOn: Boolean,
    val isPaymentByDriverOn: Boolean,
    val finesAutoPayOn: Boolean,
    val hasPhoto: Boolean
) : Serializable
