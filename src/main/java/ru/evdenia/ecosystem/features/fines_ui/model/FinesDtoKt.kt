/*
 * Converts network FinesResponse objects into FinesDto values field by field, turning state fields
 * into enums, date strings into Date and the driver-payment flag into a Boolean. The list overload
 * maps each element in order.
 */
@file:JvmName("FinesDtoKt")

package ru.evdenia.ecosystem.features.fines_ui.model

import ru.evdenia.ecosystem.features.fines.model.FinesResponse
import ru.evdenia.ecosystem.features.fines.model.mapToAutoPayState
import ru.evdenia.ecosystem.features.fines.model.mapToEnumPayState
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.toDate

fun FinesResponse.mapTo(): FinesDto = FinesDto(
    id = id,
    uinId = uinId,
    autoPayState = this.autoPayState.mapToAutoPayState(),
    paymentState = this.paymentState.mapToEnumPayState(),
    numberCar = numberCar,
    stsCar = stsCar,
    offenseDate = offenseDate?.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss),
    paymentDate = paymentDate?.toDate(DatePattern.yyyy_MM_dd),
    lastBillDate = lastBillDate.toDate(DatePattern.dd_dot_MM_dot_yyyy),
    payBillDate = payBillDate.toDate(DatePattern.dd_dot_MM_dot_yyyy),
    discountDate = discountDate.toDate(DatePattern.dd_dot_MM_dot_yyyy),
    autoPayDate = autoPayDate?.toDate(DatePattern.yyyy_MM_dd),
    discountPercent = discountPercent,
    offenseArticle = offenseArticle,
    offenseLocation = offenseLocation,
    payBillAmount = payBillAmount,
    discountAmount = discountAmount,
    finesAutoPayOn = finesAutoPayOn,
    hasPhoto = hasPhoto,
    isFinesMonitoringOn = isFinesMonitoringOn,
    isPaymentByDriverOn = isPaymentByDriverOn == 1
)

fun List<FinesResponse>.mapTo(): List<FinesDto> = this.map { it.mapTo() }
