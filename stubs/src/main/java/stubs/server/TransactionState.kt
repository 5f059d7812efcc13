// Stand-in for the app's servers: the company's card transactions the manager cabinet
// (API_MANAGER) lists, filters, sums up and explains with its suspicious-transaction warnings.
package stubs.server

import java.math.BigDecimal
import java.util.Date

/**
 * A company card transaction; its type, service, brand, region, employee, department and car are what the
 * filters choose by (services, employees, departments and cars are the company's, as ManagerCardsRoutes lists them).
 */
data class CompanyTransaction(
    val id: String,
    val cardNumber: String,
    val date: Date,
    val serviceName: String,
    val amount: BigDecimal,
    val price: BigDecimal,
    /** The money flow (the app's TransactionMoneyFlowType): 1 debit, 2 refund. */
    val typeId: Int = 1,
    /** The product type (the app's TransactionProductTypeRefactored id): 1 service, 2 fuel, 3 visa, 5 fines. */
    val transType: Int = 2,
    /** The service, by the ids filters/services gives (4 Аи-92, 2 Аи-95, 3 ДТ, 10 Мойка). */
    val serviceId: Long = 3,
    val brandId: Long = 1,
    val brandName: String = "АЗС",
    val regionId: Long = 77,
    val regionName: String = "Москва",
    val employeeId: String? = null,
    val departmentId: String? = null,
    /** The car's number (filters/cars gives the cars by number) and model. */
    val carNumber: String? = null,
    val carModel: String? = null,
    val posAddress: String = "",
    val unitName: String = "л",
    /** The warnings (type name to description) that make it suspicious. */
    val warnings: List<Pair<String, String>> = emptyList(),
) {
    val summa: BigDecimal get() = amount.multiply(price).let { if (typeId == 2) it.negate() else it }
    val suspicious: Boolean get() = warnings.isNotEmpty()
}

class TransactionState {
    val transactions = mutableListOf<CompanyTransaction>()
    val types = linkedMapOf(1 to "Покупка", 2 to "Возврат")
    /** The query of each list request, as sent (the filters' rule tests read it). */
    val queries = mutableListOf<Map<String, String>>()
    /** The selection of the last list request: the analytics sum it up. */
    var lastSelection: List<CompanyTransaction> = emptyList()

    @Synchronized
    fun add(transaction: CompanyTransaction): CompanyTransaction = transaction.also { transactions.add(it) }
}
