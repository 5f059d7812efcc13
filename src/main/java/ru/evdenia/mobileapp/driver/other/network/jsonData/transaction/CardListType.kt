/*
 * Wraps a single string value naming a kind of card list.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction

class CardListType(val cardListType: String)
