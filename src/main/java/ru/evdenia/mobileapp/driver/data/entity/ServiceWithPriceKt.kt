/*
 * Joins ids or names of priced services with semicolons, returning null for an empty list.
 */
@file:JvmName("ServiceWithPriceKt")

package ru.evdenia.mobileapp.driver.data.entity

fun List<ServiceWithPrice>.getIds(): String? = if (this.isEmpty()) null else this.map { t ->  t.id }.joinToString(";")

fun List<ServiceWithPrice>.getNames(): String? = if (this.isEmpty()) null else this.map { t ->  t.name }.joinToString(";")
