/*
 * Holds one employee card transaction in the form the screens read, and is built only through
 * parseFrom from an EmployeeTransactionDto. parseFrom copies most fields straight across. It
 * replaces nulls with empty strings, an empty list or fixed Russian placeholder text, and turns
 * the raw Date into a formatted Russian string.
 */
package ru.evdenia.mobileapp.features.transactions.model

import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions

/**
 * All fields are read-only and set once. Because the class implements Serializable, Java
 * serialization of an instance succeeds only if every element of linkedTransactions is itself
 * serializable. holder and productName have nullable types, but parseFrom never leaves them null.
 */
class EmployeeTransactionDetails(
    val transactionId: String,
    val summa: BigDecimal,
    val price: BigDecimal,
    val amount: BigDecimal,
    val unitName: String,
    val serviceName: String,
    val bankTrn: Boolean,
    val cardNumber: Long,
    val date: String,
    val productName: String?,
    val serviceId: Int,
    val isTransactionSuspicious: Boolean,
    val productType: TransactionProductTypeRefactored,
    val transactionMoneyFlowType: TransactionMoneyFlowType,
    val typeName: String,
    val posAddress: String,
    val discount: BigDecimal,
    val locatorUrl: String,
    val linkedTransactions: List<LinkedTransactions>,
    val holder: String?,
    val latitude: Double,
    val longitude: Double,
    val orderId: String?,
    val pan: String?,
    val idPos: String
) : Serializable {

    companion object {
        /**
         * The arguments are positional, so their order must follow the constructor parameter list
         * exactly. summa, price, amount and discount are all BigDecimal, so swapping two of them
         * would still compile. Only orderId and pan can come through as null.
         */
        fun parseFrom(employeeTransactionDto: EmployeeTransactionDto): EmployeeTransactionDetails {
            // The date is written as day, full Russian month name, year, the word в and 24-hour
            // time, in the device's default time zone. A new formatter is created on each call.
            return EmployeeTransactionDetails(
                employeeTransactionDto.idTrans,
                employeeTransactionDto.summa,
                employeeTransactionDto.price,
                employeeTransactionDto.amount,
                employeeTransactionDto.unitName ?: "",
                employeeTransactionDto.serviceName,
                employeeTransactionDto.bankTrn,
                employeeTransactionDto.cardNum,
                SimpleDateFormat("dd MMMM yyyy в HH:mm", Locale("ru"))
                    .format(employeeTransactionDto.date),
                employeeTransactionDto.productName
                    ?: "Нет данных о продукте",
                employeeTransactionDto.serviceId,
                employeeTransactionDto.isTransactionSuspicious,
                employeeTransactionDto.transactionProductType,
                employeeTransactionDto.transactionMoneyFlowType,
                employeeTransactionDto.typeName,
                employeeTransactionDto.posAddress ?: "",
                employeeTransactionDto.discount,
                employeeTransactionDto.locatorUrl,
                employeeTransactionDto.linkedTransactions ?: listOf(),
                employeeTransactionDto.holder
                    ?: "Нет данных о держателе карты",
                employeeTransactionDto.latitude,
                employeeTransactionDto.longitude,
                employeeTransactionDto.orderId,
                employeeTransactionDto.pan,
                employeeTransactionDto.idPos ?: ""

            )
        }
    }
}
