/*
 * Lets callers write date.toServerString() to get the zero-offset server form.
 */
@file:JvmName("DateTimeConverterKt")

package ru.evdenia.mobileapp.features.utils

import java.util.Date

fun Date.toServerString(): String {
    return DateTimeConverter.fromLocalDateToServerString(this)
}
