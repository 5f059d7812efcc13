/*
 * Stateless helpers for display text and a device identifier: numbers without trailing zeros, role
 * and currency labels, and a UUID built from the secure Android ID.
 */
package ru.evdenia.mobileapp.manager.utils

import android.provider.Settings
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.UUID
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.auth.model.UserRole

object DataGenerator {

    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.50 gives "12.5" and 3.00 gives
     * "3".
     */
    fun removeFloatTailIfZero(d: BigDecimal): String = DecimalFormat("###.##").format(d)

    fun removeFloatTailIfZero(d: Float): String = DecimalFormat("###.##").format(d)

    fun removeFloatTailIfZero(d: Double): String = DecimalFormat("###.##").format(d)

    fun getUserType(type: UserRole): String {
        // MANAGER and PRECLIENT share one label, and the two employee roles and ANONYMOUS share
        // the other.
        return when (type) {
            UserRole.MANAGER -> "Менеджер"
            UserRole.PRECLIENT -> "Менеджер"
            UserRole.EMPLOYEE_BY_CARD -> "Сотрудник"
            UserRole.EMPLOYEE_BY_PHONE -> "Сотрудник"
            UserRole.ANONYMOUS -> "Сотрудник"
        }
    }

    fun getCurrencySymbol(s: String?): String? {
       // The match is case-insensitive for "руб" and "rur" but exact for "руб."; any other input,
       // null included, comes back unchanged.
       return when {
            s?.lowercase() == "руб" || s?.lowercase() == "rur" || s == "руб." -> "₽"
            else -> s
        }
    }

    val uuid: String
        get() {
            // The ID is read again on each access, and the name-based UUID always turns one ID
            // into the same string.
            val id = Settings.Secure.getString(
                ResourceManager.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            return UUID.nameUUIDFromBytes(id.toByteArray()).toString()
        }
}
