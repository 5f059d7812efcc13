/*
 * Keeps a list of four emitent ids, private to this file.
 */
package ru.evdenia.mobileapp.features.cards.model

private val oldCardEmitentIds = listOf<Long>(
    1000L,
    1005L,
    1050L,
    3005L
)
