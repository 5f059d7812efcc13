/*
 * Null-tolerant Gson readers: a missing or JSON null element yields an empty string, false or
 * zero. Any other element goes to Gson's own asX conversion, which may throw on values it cannot
 * convert.
 */
package ru.evdenia.mobileapp.utils

import com.google.gson.JsonElement

fun JsonElement?.asNonNullString(): String = if (this == null || isJsonNull) "" else asString

fun JsonElement?.asNonNullBoolean() = if (this == null || isJsonNull) false else asBoolean

fun JsonElement?.asNonNullInt() = if (this == null || isJsonNull) 0 else asInt

fun JsonElement?.asNonNullFloat() = if (this == null || isJsonNull) 0F else asFloat

fun JsonElement?.asNonNullDouble() = if (this == null || isJsonNull) 0.0 else asDouble

fun JsonElement?.asNonNullLong() = if (this == null || isJsonNull) 0L else asLong
