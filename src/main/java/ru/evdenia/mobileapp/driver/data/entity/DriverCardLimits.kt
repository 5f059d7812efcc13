/*
 * Wraps a single mutable card reference with no other state.
 */
package ru.evdenia.mobileapp.driver.data.entity

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

class DriverCardLimits(
    var card: Card
) {
}
