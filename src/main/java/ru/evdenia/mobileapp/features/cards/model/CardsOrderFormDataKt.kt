@file:JvmName("CardsOrderFormDataKt")

package ru.evdenia.mobileapp.features.cards.model

/**
 * Emitents of the old card products; CardProduct.mapFrom reads them, so they are visible in the
 * module.
 */
internal val oldCardEmitentIds = listOf(1000L, 1005L, 1050L, 3005L)
