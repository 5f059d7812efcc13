/*
 * String helpers for blank checks, number parsing, hashing and link extraction.
 */
@file:JvmName("StringExtKt")

package ru.evdenia.mobileapp.features.utils

import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The literal text null also counts as empty.
 */
fun String?.isBlankOrNullText() = this == null || this == "null" || this.isBlank()

fun String?.getBigDecimal(delimiter: String = ",", replacedDelimiter: String = "."): BigDecimal? {
    if (this == null) return null
    // For example, "1 234.5" loses its spaces, its dot becomes a comma, and the comma then becomes
    // a dot for BigDecimal, giving 1234.5. A leading comma gives 0, a trailing one as in "5,"
    // gives 5, and more than one separator throws NumberFormatException.
    val  cleaned = this.replace(" ", "").replace(replacedDelimiter, delimiter)

    return when {
        cleaned.isBlank() || cleaned.startsWith(delimiter) -> BigDecimal(0)
        cleaned.isNotBlank() && cleaned.endsWith(delimiter) -> BigDecimal(cleaned.replace(delimiter, ""))
        else -> BigDecimal(cleaned.replace(delimiter, "."))
    }

}

// 64-bit FNV-1a hash
fun CharSequence.to64BitHash(): Long {
    var hash = -3750763034362895579L
    for (char in this) {
        // Each UTF-16 char code is XORed in before the multiply, and Long overflow wraps silently.
        hash = (hash xor char.code.toLong()) * 1099511628211L
    }
    return hash
}

fun CharSequence.extractUrls():List<String>{
    val links = mutableListOf<String>()
    val pattern: Pattern = Pattern.compile(
        "\\b(https://|www[.])[-A-Za-z0-9\u0410-\u042f\u0430-\u044f+&@#/%?=~_()|!:,.;]*[-A-Za-z\u0410-\u042f\u0430-\u044f0-9+&@#/%=~_()|]",
        Pattern.CASE_INSENSITIVE
    )
    val matcher: Matcher = pattern.matcher(this)

    while (matcher.find()) {
        links.add(this.subSequence(matcher.start(0), matcher.end(0)).toString())
    }
    return links
}
