package ru.evdenia.ecosystem.features.fines.model

import com.google.gson.annotations.SerializedName

/**
 * Attributes:
 * isFinesMonitoringOn Включен или выключен мониторинг
 * finesAutoPayOn Включена или нет авто оплата
 * hasPhoto Наличие фотографии
 * */
data class FinesResponse(
    @SerializedName("idFine")
    val id: String,
    @SerializedName("billId")
    val uinId: String,
    @SerializedName("gisStateId")
    val paymentState: Int,
    @SerializedName("isPaymentByDriverOn")
    val isPaymentByDriverOn: Int,
    @SerializedName("autoPayState")
    val autoPayState: Int,
    @SerializedName("number")
    val numberCar: String,
    @SerializedName("sts")
    val stsCar: String?,
    @SerializedName("offenseDate")
    val offenseDate: String?,
    @SerializedName("paymentDate")
    val paymentDate: String?,
    @SerializedName("lastBillDate")
    val lastBillDate: String,
    @SerializedName("payBillDate")
    val payBillDate: String,
    @SerializedName("gisDiscountUpToDate")
    val discountDate: String,
    @SerializedName("autoPayDate")
    val autoPayDate: String?,
    @SerializedName("gisDiscount")
    val discountPercent: Int,
    @SerializedName("offenseArticle")
    val offenseArticle: String?,
    @SerializedName("offenseLocation")
    val offenseLocation: String?,
    @SerializedName("payBillAmount")
    val payBillAmount: Double,
    @SerializedName("discountAmount")
    val discountAmount: Double,
    @SerializedName("isFinesMonitoringOn")
    val isFinesMonitoringOn: Boolean,
    @SerializedName("finesAutoPayOn")
    val finesAutoPayOn: Boolean,
    @SerializedName("hasPhoto")
    val hasPhoto: Boolean
)
