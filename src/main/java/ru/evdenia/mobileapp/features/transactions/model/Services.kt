/*
 * Builds a single query pair keyed services whose value is a comma-joined id list. The list is
 * taken from either the manager items or the employee items, chosen by role.
 */
package ru.evdenia.mobileapp.features.transactions.model

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service

class Services(
    val managerItemList: List<Service>? = null,
    val employeeItemList: List<ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service>? = null
) {
    private val filterName = "services"
    /**
     * Computed once at construction. A null or empty list gives an empty string, and employee ids
     * 3 and 7 give "3,7".
     */
    private val employeeList = if (employeeItemList.isNullOrEmpty()) "" else employeeItemList.joinToString(",") { it.serviceId.toString() }
    private val managerList = if (managerItemList.isNullOrEmpty()) "" else managerItemList.joinToString(",") { it.id.toString() }
    private val employeeQueryParams: Pair<String, String>
        get() = Pair(filterName, employeeList)
    private val managerQueryParams: Pair<String, String>
        get() = Pair(filterName, managerList)

    /**
     * Both choices share the key services and differ only in which id list is sent.
     */
    fun getQueryParams(isManagerRole: Boolean): Pair<String, String> {
        return if (isManagerRole) managerQueryParams else employeeQueryParams
    }
}
