/*
 * A fine-type main event. It passes the five shared values to MainEvent and keeps the fine details
 * as private constructor properties, so no code outside the class can read them. Every extra
 * parameter has a default: null for references, 0 or false for flags and 0.0 for amounts. Callers
 * can therefore supply only the shared values and let the fine details fall back to these
 * defaults.
 */
package ru.evdenia.mobileapp.manager.data.entity

import java.util.Date

class MainFineEvent(
    eventType: EventType,
    idMainEvent: String,
    idCont: String,
    idEntity: String,
    mainEventDate: Date,
    private var idFine: String? = null,
    private var gisInn: String? = null,
    private var autoPayState: Int? = null,
    private var isPaymentByDriverOn: Int = 0, //TODO: Boolean? Откуда он приходит с сервера?
    private var isFinesAutoPayOn: Boolean = false,
    private var isVirtual: Boolean = false,
    private var discountAmount: Double = 0.0,
    private var discount: Double = 0.0,
    private var payBillAmount: Double = 0.0,
    private var payBillDate: Date? = null,
    private var gisDiscountUpToDate: Date? = null,
    private var offenseDate: Date? = null,
    private var carId: String? = null,
    private var number: String? = null,
    private var carRegion: String? = null,
    private var carNumber: String? = null,
    private var idEmployee: String? = null,
    private var employeeName: String? = null,
    private var companyName: String? = null,
    private var companyInn: String? = null
) : MainEvent(eventType, idMainEvent, idCont, idEntity, mainEventDate)
