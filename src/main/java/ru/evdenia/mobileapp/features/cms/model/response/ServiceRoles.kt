/*
 * Pairs each role constant with the string used in JSON.
 */
package ru.evdenia.mobileapp.features.cms.model.response

enum class ServiceRoles(val serviceRole: String) {
    EMPLOYEE(serviceRole = "employee"),
    FLEET_MANAGER(serviceRole = "fleet-manager")
}
