/*
 * Converts between UserRole, ServiceRoles and role strings. Unmatched roles fall back to employee
 * roles, and unmatched strings give null.
 */
@file:JvmName("ServiceRolesKt")

package ru.evdenia.mobileapp.features.cms.model.response

import ru.evdenia.mobileapp.features.auth.model.UserRole

fun UserRole.mapTo(): ServiceRoles {
    return when (this) {
        UserRole.MANAGER -> ServiceRoles.FLEET_MANAGER
        else -> ServiceRoles.EMPLOYEE
    }
}

fun ServiceRoles.mapTo(): UserRole {
    return when (this) {
        ServiceRoles.FLEET_MANAGER -> UserRole.MANAGER
        else -> UserRole.EMPLOYEE_BY_PHONE
    }
}

/**
 * Matching is exact, so "fleet-manager" gives FLEET_MANAGER but "Fleet-Manager" gives null.
 */
fun String.mapTo(): ServiceRoles? {
    for (roleType: ServiceRoles in ServiceRoles.values()) {
        if (roleType.serviceRole == this) {
            return roleType
        }
    }
    return null
}
