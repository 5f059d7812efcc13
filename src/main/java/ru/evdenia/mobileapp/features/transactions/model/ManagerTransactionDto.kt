/*
 * Holds one manager-side transaction as read from JSON, with each constructor property bound to
 * its wire key through Gson's SerializedName. Money values use BigDecimal, and nullable types mark
 * the keys this model allows to be absent or null. Two raw integer codes, transType and typeId,
 * are private and are reached only through computed properties that turn them into enum values.
 * Each of those properties falls back to a fixed default when no constant matches, so callers
 * always receive a non-null enum.
 */
package ru.evdenia.mobileapp.features.transactions.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Date

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.FieldValue
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions

/**
 * Most property names repeat their JSON key exactly, but the key suspicious is read into
 * isTransactionSuspicious, so renaming a property here does not change the JSON key it reads.
 * Because transType and typeId are private, code outside the class has to use the two derived
 * properties below instead of the raw numbers.
 */
class ManagerTransactionDto(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("additionalFields") val additionalFields: List<FieldValue>,
    @SerializedName("additionalInfo") val additionalInfo: String?,
    @SerializedName("air") val air: String,
    @SerializedName("bankTrn") val bankTrn: Boolean,
    @SerializedName("billId") val billId: String?,
    @SerializedName("carNumber") val carNumber: String?,
    @SerializedName("carNumberShort") val carNumberShort: String?,
    @SerializedName("carRegion") val carRegion: String?,
    @SerializedName("cardNum") val cardNum: Long,
    @SerializedName("charging") val charging: Boolean,
    @SerializedName("clServiceName") val clServiceName: String?,
    @SerializedName("clUnitName") val clUnitName: String?,
    @SerializedName("date") val date: Date,
    @SerializedName("dbPosName") val dbPosName: String,
    @SerializedName("departmentName") val departmentName: String?,
    @SerializedName("discount") val discount: BigDecimal,
    @SerializedName("docLink") val docLink: String?,
    @SerializedName("employee") val employee: Employee?,
    @SerializedName("fuelStationRegion") val fuelStationRegion: String,
    @SerializedName("fullProductName") val fullProductName: String?,
    @SerializedName("grafNumOperator") val grafNumOperator: Long,
    @SerializedName("holder") val holder: String?,
    @SerializedName("idCar") val idCar: String?,
    @SerializedName("idDepartment") val idDepartment: String?,
    @SerializedName("idLinkedTrans") val idLinkedTrans: String?,
    @SerializedName("linkedTransactions") val linkedTransactions: List<LinkedTransactions>?,
    @SerializedName("idParentDepartment") val idParentDepartment: String?,
    @SerializedName("idPos") val idPos: String,
    @SerializedName("idTrans") val idTrans: String,
    @SerializedName("locatorUrl") val locatorUrl: String,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mccDescription") val mccDescription: String?,
    @SerializedName("mid") val mid: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("newCarNumberFull") val newCarNumberFull: String?,
    @SerializedName("offenseLocation") val offenseLocation: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("parentDepartmentName") val parentDepartmentName: String?,
    @SerializedName("parkingSessionID") val parkingSessionID: String?,
    @SerializedName("parkingSessionZoneAddress") val parkingSessionZoneAddress: String?,
    @SerializedName("parkingSessionZoneLocation") val parkingSessionZoneLocation: String?,
    @SerializedName("payScheme") val payScheme: Int,
    @SerializedName("posAddress") val posAddress: String,
    @SerializedName("posBrand") val posBrand: String,
    @SerializedName("posClosed") val posClosed: Boolean,
    @SerializedName("posDateout") val posDateout: String?,
    @SerializedName("posName") val posName: String,
    @SerializedName("posStatus") val posStatus: Int,
    @SerializedName("posTown") val posTown: String,
    @SerializedName("price") val price: BigDecimal,
    @SerializedName("priceAzs") val priceAzs: BigDecimal,
    @SerializedName("productKind") val productKind: Int,
    @SerializedName("productName") val productName: String?,
    @SerializedName("repairAmount") val repairAmount: Int,
    @SerializedName("repairCarNumber") val repairCarNumber: String?,
    @SerializedName("repairLocation") val repairLocation: String?,
    @SerializedName("repairVehicle") val repairVehicle: String?,
    @SerializedName("secretId") val secretId: String,
    @SerializedName("serviceGroupId") val serviceGroupId: Int,
    @SerializedName("serviceId") val serviceId: Int,
    @SerializedName("serviceName") val serviceName: String,
    @SerializedName("summa") val summa: BigDecimal,
    @SerializedName("suspicious") val isTransactionSuspicious: Boolean,
    @SerializedName("swTransactionDetails") val swTransactionDetails: String?,
    @SerializedName("swTransactionLinkId") val swTransactionLinkId: String?,
    @SerializedName("transType") private val transType: Int,
    @SerializedName("typeId") private val typeId: Int,
    @SerializedName("typeName") val typeName: String,
    @SerializedName("ucHoldState") val ucHoldState: Int,
    @SerializedName("ucTermCity") val ucTermCity: String?,
    @SerializedName("ucTermOwner") val ucTermOwner: String?,
    @SerializedName("unitName") val unitName: String?,
    @SerializedName("vcHolder") val vcHolder: String,
    @SerializedName("vcId") val vcId: String,
    @SerializedName("warnDescription") val warnDescription: String,
) {
    // Recomputed on every access by scanning all enum constants in order; the result is not
    // cached.
    val transactionProductType: TransactionProductTypeRefactored get() {
        // For example, transType 2 yields FUEL, while an unlisted code such as 42 falls through to
        // UNKNOWN. Adding a constant to the enum makes its code recognised here with no change to
        // this class.
        return TransactionProductTypeRefactored.values().find { it.id == transType }
            ?: TransactionProductTypeRefactored.UNKNOWN
    }

    // Resolves typeId against the money-flow codes each time it is read, the same way the product
    // type is resolved above.
    val transactionMoneyFlowType: TransactionMoneyFlowType get() {
        // Only 2 yields REFUND. Any other unmatched code, including 0, becomes DEBIT, so an
        // unknown direction is indistinguishable from a real debit.
        return TransactionMoneyFlowType.values().find { it.id == typeId }
            ?: TransactionMoneyFlowType.DEBIT
    }
}
