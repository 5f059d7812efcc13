/*
 * Models the cards list filters as request query parameters. Each subclass fixes a parameter name
 * and turns its argument into one string value, and queryParams returns the name and value as a
 * Pair. List filters join item ids with commas, and Boolean filters send true or false as text.
 */
package ru.evdenia.mobileapp.features.cards.model

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service

sealed class CardsFilterType(val filterName: String, val filterValue: String) {

    /**
     * Ids are joined in list order with commas, so cars with ids a and b give the value a,b, and
     * an empty list gives an empty value.
     */
    class Cars(val itemList: List<Car>) : CardsFilterType("cars",
        if (itemList.isEmpty()) ""
        else itemList.joinToString(",") { i -> i.id })

    class Departments(val itemList: List<Department>) : CardsFilterType("departments",
        if (itemList.isEmpty()) ""
        else itemList.joinToString(",") { i -> i.id })

    class Employees(val itemList: List<Employee>) : CardsFilterType("employees",
        if (itemList.isEmpty()) ""
        else itemList.joinToString(",") { i -> i.id })

    /**
     * Product and Service ids go through toString before joining.
     */
    class Products(val itemList: List<Product>) : CardsFilterType("products",
        if (itemList.isEmpty()) ""
        else itemList.joinToString(",") { i -> i.id.toString() })

    class Services(val itemList: List<Service>) : CardsFilterType("services",
        if (itemList.isEmpty()) ""
        else itemList.joinToString(",") { i -> i.id.toString() })

    class SearchQuery(val query: String) : CardsFilterType("q", query)

    /**
     * Sends the enum constant name, so ARCHIVE gives listType=ARCHIVE.
     */
    class ListType(listType: CardsListType) : CardsFilterType("listType", listType.name)

    class AllCards(allCards: Boolean) : CardsFilterType("allCards", allCards.toString().lowercase())

    class Status(val statusValue: StatusCardFilter) : CardsFilterType("statuses", statusValue.requestIds)

    class NoPhoneNumberAssigned(val value: Boolean) :
        CardsFilterType("noPhone", value.toString())

    class NoWorkingTimeSet(val value: Boolean) :
        CardsFilterType("noWorkingTime", value.toString())

    class IsCardExpired(val value: Boolean) : CardsFilterType("expired", value.toString())

    /**
     * The pair is built again on each read, so SearchQuery("abc") gives q to abc.
     */
    val queryParams get() = filterName to filterValue
}
