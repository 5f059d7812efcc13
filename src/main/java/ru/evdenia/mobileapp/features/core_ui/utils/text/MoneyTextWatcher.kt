/*
 * Reformats a money field after each edit. It strips spaces and minus signs, unifies the decimal
 * delimiter and drops leading zeros. It then caps the integer and fraction lengths, groups
 * thousands with spaces and restores a leading minus. The formatted string is cached in
 * lastNumberString, which stops the watcher from reprocessing its own replacement and feeds
 * getRawText and getBigDecimal.
 */
package ru.evdenia.mobileapp.features.core_ui.utils.text

import android.text.Editable
import android.text.TextWatcher
import java.math.BigDecimal

class MoneyTextWatcher(
    private val replacedDelimiter: String = ".",
    private val delimiter: String = ",",
    private val allowFractionalPart: Boolean = true,
    private val maxFractionalSize: Int = 2,
    private val maxIntegerPartSize: Int = -1,
) : TextWatcher {

    private val bigDecimalDelimiter = "."

    /**
     * Empty until the first afterTextChanged runs.
     */
    private var lastNumberString = ""

    override fun afterTextChanged(s: Editable) {
        var isMinus = false
        val rawText = s.toString()
        // The s.replace at the end calls back into this method; matching the cached result ends
        // that recursion.
        if (lastNumberString == rawText) return
        if (rawText.startsWith("-")) isMinus = true
        val cleanString = rawText
            .replace(" ", "")
            .replace("-", "").replace(replacedDelimiter, delimiter)

        var parsed = cleanString
        // Removes one leading zero per pass and keeps a lone "0" or "0,"; "007" becomes "7", and
        // "0,5" becomes ",5", which the empty-integer branch below turns back into "0,5".
        while (parsed.length > 1 && parsed.startsWith("0") && !parsed.endsWith(delimiter)) {
            parsed = parsed.substringAfter("0")
        }

        var integerPart = ""
        var fractionalPart = ""
        var shouldAddFractionalPart = false

        val parts = parsed.split(delimiter)
        when {
            parts.size > 1 -> {
                shouldAddFractionalPart = allowFractionalPart
                // -1 means no limit; with a limit of 3, "12345" becomes "123".
                integerPart = if (maxIntegerPartSize == -1) {
                    parts[0]
                } else {
                    parts[0].take(maxIntegerPartSize)
                }
                // Any text after a second delimiter is dropped, since only parts[1] is kept.
                fractionalPart = parts[1].take(maxFractionalSize)
            }
            parts.size == 1 -> integerPart = if (maxIntegerPartSize == -1) {
                parts[0]
            } else {
                parts[0].take(maxIntegerPartSize)
            }
        }

        // Group the integer part into thousands separated by spaces
        integerPart = integerPart.reversed()
        val stringBuilder = StringBuilder()
        for ((i, item) in integerPart.withIndex()) {
            stringBuilder.append(item)
            // Adds a space after every third digit from the right: "1234567" reversed gives "765
            // 432 1", which reverses back to "1 234 567".
            if ((i + 1) % 3 == 0 && i != integerPart.lastIndex) stringBuilder.append(" ")
        }

        var result = stringBuilder.reversed().toString()

        // Applies even when the fraction is empty, so "12," stays "12," and the user can go on
        // typing decimals.
        if (shouldAddFractionalPart) {
            result = if (result.isEmpty()) {
                "0$delimiter$fractionalPart"
            } else {
                "${result}$delimiter$fractionalPart"
            }
        }

        if (isMinus) result = "-$result"

        lastNumberString = result
        s.replace(0, s.length, result)
    }

    fun getRawText(): String {
        return lastNumberString
    }

    fun getBigDecimal(): BigDecimal {
        val replaceString = lastNumberString.replace(" ", "")
        // Blank text, text that starts with the delimiter, and a lone minus all count as zero.
        if (replaceString.isBlank() || replaceString.startsWith(delimiter) || replaceString == "-") return BigDecimal(0)
        // A trailing delimiter means there are no fraction digits, so it is removed: "1 234,"
        // gives 1234.
        if (replaceString.isBlank() || replaceString.endsWith(delimiter)) {
            return BigDecimal(replaceString.replace(delimiter, ""))
        }
        // BigDecimal needs '.', so the display delimiter is swapped: "-1 234,5" gives -1234.5.
        return BigDecimal(replaceString.replace(delimiter, bigDecimalDelimiter))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
