@file:JvmName("CardsOrderFormDataKt")

package ru.evdenia.mobileapp.features.cards.model

/**
 * Private at file level, so only code in this file can read these ids.
 */
private val oldCardEmitentIds = listOf(1000L, 1005L, 1050L, 3005L)
