/*
 * Selects which cards list is requested and is sent through the listType filter.
 */
package ru.evdenia.mobileapp.features.cards.model

enum class CardsListType { MAIN, ARCHIVE, POSTPONED }
