/*
 * SimpleDateFormat pattern strings, exposed through the toString property; each constant's name
 * spells its pattern.
 */
package ru.evdenia.mobileapp.utils

enum class DatePattern(val toString: String) {
    yyyy_MM_dd_T_HH_mm_ss("yyyy-MM-dd'T'HH:mm:ss"),
    yyyy_MM_dd("yyyy-MM-dd"),
    HH_mm("HH:mm"),
    dd_MMMM("dd MMMM"),
    yyyy_MM_dd_T_HH_mm_ss_dot_SSSZ("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    dd_dot_MM("dd.MM"),
    dd_dot_MM_dot_yyyy("dd.MM.yyyy")
}
