/*
 * Turns a user role into the label text sent to analytics.
 */
package ru.evdenia.mobileapp.features.analytics

import ru.evdenia.mobileapp.features.auth.model.UserRole

object AnalyticsUserRoleMapper{
    /**
     * The when has no else, so a new UserRole value fails to compile here until it gets a label.
     * isMaster matters only for MANAGER: MANAGER with isMaster true gives "Admin".
     */
    fun getValueFromUserRole(userRole: UserRole, isMaster: Boolean = false) = when (userRole) {
        UserRole.EMPLOYEE_BY_PHONE -> "Employee by phone"
        UserRole.MANAGER -> if(isMaster) "Admin" else "Manager"
        UserRole.EMPLOYEE_BY_CARD -> "Employee by card"
        UserRole.ANONYMOUS -> "Anonymous"
        UserRole.PRECLIENT -> "Preclient"
    }
}
