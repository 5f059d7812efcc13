/*
 * Pairs a card with a selection flag that starts false.
 */
package ru.evdenia.mobileapp.driver.data.entity

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

class CardForSelect(
    var card: Card,
    var selected: Boolean = false
) {
}
