/*
 * Receives one employee transaction as Gson deserializes it from JSON, with each SerializedName
 * tying a property to its JSON key. The raw product type name and type id stay private. They are
 * exposed only through two computed properties that map them onto enums with fallbacks, which
 * EmployeeTransactionDetails.parseFrom then reads.
 */
package ru.evdenia.mobileapp.features.transactions.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Date

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions

/**
 * Gson fills fields by reflection without running Kotlin's null checks, so a non-nullable property
 * such as posName can still hold null if its key is missing. Likewise a missing typeId becomes 0,
 * which then matches whichever flow type has id 0, or falls back to DEBIT. Both computed
 * properties repeat a linear scan over the enum values on every read. The productType match
 * against constant names is exact and case-sensitive, so a name that differs only in letter case
 * still yields UNKNOWN.
 */
class EmployeeTransactionDto(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("air")
    val air: String,
    @SerializedName("bankTrn")
    val bankTrn: Boolean,
    @SerializedName("cardNum")
    val cardNum: Long,
    @SerializedName("charging")
    val charging: Boolean,
    @SerializedName("date")
    val date: Date,
    @SerializedName("dbPosName")
    val dbPosName: String,
    @SerializedName("discount")
    val discount: BigDecimal,
    @SerializedName("grafNumOperator")
    val grafNumOperator: Long,
    @SerializedName("holder")
    val holder: String?,
    @SerializedName("idLinkedTrans")
    val idLinkedTrans: String?,
    @SerializedName("linkedTransactions")
    val linkedTransactions: List<LinkedTransactions>?,
    @SerializedName("idPos")
    val idPos: String?,
    @SerializedName("idTrans")
    val idTrans: String,
    @SerializedName("locatorUrl")
    val locatorUrl: String,
    @SerializedName("mccDescription")
    val mccDescription: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("pan")
    val pan: String?,
    @SerializedName("posAddress")
    val posAddress: String?,
    @SerializedName("idBrand")
    val idBrand: Int,
    @SerializedName("posBrand")
    val posBrand: String,
    @SerializedName("posName")
    val posName: String,
    @SerializedName("posTown")
    val posTown: String,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("serviceId")
    val serviceId: Int,
    @SerializedName("serviceName")
    val serviceName: String,
    @SerializedName("summa")
    val summa: BigDecimal,
    @SerializedName("suspicious")
    val isTransactionSuspicious: Boolean,
    @SerializedName("productType")
    private val productType: String,
    @SerializedName("typeId")
    private val typeId: Int,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("ucHoldState")
    val ucHoldState: Int,
    @SerializedName("unitName")
    val unitName: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) {

    // Unrecognized product type names map to UNKNOWN
    val transactionProductType: TransactionProductTypeRefactored
        get() = TransactionProductTypeRefactored
            .values()
            .firstOrNull { it.name == productType }
            ?: TransactionProductTypeRefactored.UNKNOWN

    // Unrecognized type ids are treated as DEBIT
    val transactionMoneyFlowType: TransactionMoneyFlowType
        get() = TransactionMoneyFlowType
            .values()
            .firstOrNull { it.id == typeId }
            ?: TransactionMoneyFlowType.DEBIT


}
