/*
 * Maps server integer codes to limit periods, falling back to UNKNOWN.
 */
package ru.evdenia.mobileapp.features.cards.model

enum class LimitPeriod(val serverValue: Int) {
    DAILY(1),
    WEEKLY(2),
    MONTHLY(3),
    UNKNOWN(-1);

    companion object {
        /**
         * Scans all entries; any unmatched code, such as 0 or 4, yields UNKNOWN instead of
         * throwing.
         */
        fun parse(
            serverValue: Int
        ): LimitPeriod =
            LimitPeriod
                .values()
                .firstOrNull { it.serverValue == serverValue }
                ?: UNKNOWN
    }
}
