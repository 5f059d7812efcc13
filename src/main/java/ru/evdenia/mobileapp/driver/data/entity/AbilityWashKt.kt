/*
 * Joins wash ids with semicolons, e.g. 3 and 7 give "3;7", or null when empty.
 */
@file:JvmName("AbilityWashKt")

package ru.evdenia.mobileapp.driver.data.entity

fun List<AbilityWash>.getIds(): String? = if (this.isEmpty()) null else this.map { t ->  t.id }.joinToString(";")
