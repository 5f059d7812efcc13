/*
 * Holds the end date shared with the feature predicates, compiled into a JVM class named
 * AppFeatureKt.
 */
@file:JvmName("AppFeatureKt")

package ru.evdenia.mobileapp.features.feature_toggling.model

/**
 * Must stay in dd/MM/yyyy form, because the predicate parses it with that pattern.
 */
const val BENZUBER_EXPIRATION_DATE = "31/05/2024"
