/*
 * Checks the delivery order date validator against the live clock. One test rebuilds the earliest
 * allowed time from today's weekday and hour and probes an hour either side of each bound. The
 * other writes a validator to a Parcel, reads it back through CREATOR and compares its answers
 * with those of a fresh validator.
 */
package ru.evdenia.mobileapp.ecosystem

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evdenia.ecosystem.features.delivery_fuel_ui.OrderDateValidator
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OrderDateValidatorTest {

    private val hour = 3_600_000L
    private val day = 24 * hour

    /** Orders are taken for after today (Monday when asked at the weekend or Friday afternoon) and before a week ahead. */
    @Test
    fun allowsDatesFromTheNextWorkingDayUpToAWeek() {
        val now = Calendar.getInstance()
        val validator = OrderDateValidator()
        // Days that move the earliest allowed time past the weekend: Saturday adds 2 and Sunday 1
        // to reach Monday, and Friday from 12:00 adds 3. For example, Friday at 14:00 gives start
        // = now + 3 days, so now + 3 days − 1 h is refused and now + 3 days + 1 h is accepted.
        val shift = when (now.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY -> 2
            Calendar.SUNDAY -> 1
            Calendar.FRIDAY -> if (now.get(Calendar.HOUR_OF_DAY) >= 12) 3 else 0
            else -> 0
        }
        val start = now.timeInMillis + shift * day
        assertFalse(validator.isValid(now.timeInMillis - hour))
        assertFalse(validator.isValid(start - hour))
        assertTrue(validator.isValid(start + hour))
        // The upper bound is counted from now, not from start. Now + 7 days − 1 h passes and now +
        // 7 days + 1 h fails on any weekday.
        assertTrue(validator.isValid(now.timeInMillis + 7 * day - hour))
        assertFalse(validator.isValid(now.timeInMillis + 7 * day + hour))
    }

    /** The date picker restores its validator from a parcel; the bounds come back from the clock. */
    @Test
    fun restoredFromParcelKeepsTheSameBounds() {
        val parcel = Parcel.obtain()
        OrderDateValidator().writeToParcel(parcel, 0)
        // Rewind to the start of the parcel, or createFromParcel would begin reading at the end of
        // the written data.
        parcel.setDataPosition(0)
        val restored = OrderDateValidator.CREATOR.createFromParcel(parcel)
        val now = System.currentTimeMillis()
        val original = OrderDateValidator()
        for (offset in listOf(-1L, 1L, 4L, 8L)) {
            assertEquals(original.isValid(now + offset * day), restored.isValid(now + offset * day))
        }
    }
}
