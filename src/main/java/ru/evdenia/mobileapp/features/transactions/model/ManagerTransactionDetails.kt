/*
 * Holds a serializable, display-ready view of one manager transaction, built only through the
 * companion's parseFrom from a ManagerTransactionDto. parseFrom copies the numeric, id and flag
 * fields as they are. It replaces missing optional text with empty strings or Russian placeholder
 * messages, and a missing linked list with an empty one. It also turns the raw date into Russian
 * text and masks the employee phone, so screens can show every field without null checks.
 */
package ru.evdenia.mobileapp.features.transactions.model

import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions
import ru.evdenia.mobileapp.utils.DialerHelper

/**
 * employeeName, employeePhone and productName are declared nullable, yet parseFrom always fills
 * them with either the value or a placeholder, so they are never null when built there.
 */
class ManagerTransactionDetails(
    val transactionId: String,
    val summa: BigDecimal,
    val price: BigDecimal,
    val amount: BigDecimal,
    val unitName: String,

    //Услуга
    val serviceName: String,
    val bankTransactions: Boolean,

    //Информация об автомобиле
    val carNumber: String,
    val carNumberWithoutRegion: String,
    val carRegion: String,
    val cardNumber: Long,

    val date: String,
    val employeeName: String?,
    val employeePhone: String?,
    val productName: String?,

    //Дополнительная информация
    val serviceId: Int,
    val isTransactionSuspicious: Boolean,
    val transactionProductType: TransactionProductTypeRefactored,
    val transactionMoneyFlowType: TransactionMoneyFlowType,
    val typeName: String,
    val departmentName: String,
    val model: String,
    val posAddress: String,
    val discount: BigDecimal,
    val locatorUrl: String,
    //Список связанных транзакций
    val linkedTransactions: List<LinkedTransactions>,
) : Serializable {

    companion object {
        /**
         * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
         * threads. In the pattern, the Cyrillic в is not an ASCII pattern letter, so it prints
         * literally between the date and the time. The month prints as a full Russian word.
         */
        fun parseFrom(managerTransactionDto: ManagerTransactionDto): ManagerTransactionDetails {
            // Missing car fields and unitName become empty strings rather than placeholders. The
            // phone goes through a fresh DialerHelper's applyMaskToPhone only when the employee
            // and the phone are both present. Otherwise the placeholder text is used.
            return ManagerTransactionDetails(
                transactionId = managerTransactionDto.idTrans,
                summa = managerTransactionDto.summa,
                price = managerTransactionDto.price,
                amount = managerTransactionDto.amount,
                unitName = managerTransactionDto.unitName ?: "",
                serviceName = managerTransactionDto.serviceName,
                bankTransactions = managerTransactionDto.bankTrn,
                carNumber = managerTransactionDto.carNumber ?: "",
                carNumberWithoutRegion = managerTransactionDto.carNumberShort ?: "",
                carRegion = managerTransactionDto.carRegion ?: "",
                cardNumber = managerTransactionDto.cardNum,
                date = SimpleDateFormat("dd MMMM yyyy в HH:mm", Locale("ru")).format(managerTransactionDto.date),
                employeeName = managerTransactionDto.employee?.name ?: "Нет данных о сотруднике",
                employeePhone = managerTransactionDto.employee?.phone?.let { DialerHelper().applyMaskToPhone(it) }
                    ?: "Нет данных о номере телефона",
                productName = managerTransactionDto.productName ?: "Нет данных о продукте",
                serviceId = managerTransactionDto.serviceId,
                isTransactionSuspicious = managerTransactionDto.isTransactionSuspicious,
                transactionProductType = managerTransactionDto.transactionProductType,
                transactionMoneyFlowType = managerTransactionDto.transactionMoneyFlowType,
                typeName = managerTransactionDto.typeName,
                departmentName = managerTransactionDto.departmentName ?: "Нет данных о департаменте",
                model = managerTransactionDto.model ?: "Нет данных о модели автомобиля",
                posAddress = managerTransactionDto.posAddress,
                discount = managerTransactionDto.discount,
                locatorUrl = managerTransactionDto.locatorUrl,
                linkedTransactions = managerTransactionDto.linkedTransactions ?: listOf(),
            )
        }
    }
}
