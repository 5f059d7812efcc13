// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.utils.Money (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.utils

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/** An amount kept in kopecks. */
data class Money(val coins: Long) : Serializable {
    companion object {
        @JvmStatic
        fun ofRubles(rubles: BigDecimal): Money =
            Money(rubles.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact())
    }
}
