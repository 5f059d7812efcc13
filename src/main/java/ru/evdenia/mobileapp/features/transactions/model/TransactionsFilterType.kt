/*
 * Models each transaction filter as a query parameter name plus a string value. Each subclass
 * fixes its own name and builds the value from its constructor argument once, at construction:
 * list filters join element ids or card numbers with commas, and the other filters convert or pass
 * a single value. Callers read queryParams to get the key-value pair.
 */
package ru.evdenia.mobileapp.features.transactions.model

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service

sealed class TransactionsFilterType(
    val filterName: String,
    val filterValue: String) {

    /**
     * Ids are joined in list order, so regions with ids 3 and 7 give "3,7", and an empty list
     * gives an empty string. The other list filters follow the same pattern.
     */
    class Regions(val itemList: List<Region>) : TransactionsFilterType(
        "regions",
        itemList.joinToString(
            separator = ","){ it.id.toString() }.ifEmpty { "" }
    )

    class Employees(val itemList: List<Employee>) : TransactionsFilterType(
        "employees",
        itemList.joinToString(
            separator = ","){ it.id }.ifEmpty { "" }
    )

    class Departments(val itemList: List<Department>) : TransactionsFilterType(
        "departments",
        itemList.joinToString(
            separator = ","){ it.id }.ifEmpty { "" }
    )

    class Brands(val itemList: List<Brand>) : TransactionsFilterType(
        "brands",
        itemList.joinToString(
            separator = ","){ it.id.toString() }.ifEmpty { "" }
    )

    /**
     * Joins card numbers rather than ids.
     */
    class Cards(val itemList: List<Card>) : TransactionsFilterType(
        "cards",
        itemList.joinToString(
            separator = ","){ it.cardNumber.toString() }.ifEmpty { "" }
    )

    class Cars(val itemList: List<Car>) : TransactionsFilterType(
        "cars",
        itemList.joinToString(
            separator = ","){ it.id }.ifEmpty { "" }
    )

    /**
     * Sent under the key "services".
     */
    class Fuels(val itemList: List<Service>) : TransactionsFilterType(
        "services",
        itemList.joinToString(
            separator = ","){ it.id.toString() }.ifEmpty { "" }
    )

    class TransactionsTypes(val itemList: List<TransactionTypeData>) : TransactionsFilterType(
        "transactionTypes",
        itemList.joinToString(
            separator = ","){ it.id.toString() }.ifEmpty { "" }
    )

    /**
     * The value is the text "true" or "false".
     */
    class OnlySuspiciousTransactions(val isSuspicious: Boolean) :
        TransactionsFilterType("isOnlySusp", isSuspicious.toString())

    class TransactionsDataFormat : TransactionsFilterType("format", "JSON")

    /**
     * Uses the same key "cards" as Cards and passes the query text unchanged.
     */
    class SearchQuery(val query: String) : TransactionsFilterType("cards", query)

    val queryParams: Pair<String, String> get() = Pair(filterName, filterValue)
}
