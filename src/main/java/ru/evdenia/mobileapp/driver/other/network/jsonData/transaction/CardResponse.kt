/*
 * Holds deserialized cards with per-status counts and optional notification settings.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction

class CardResponse {
    var activeCount = 0

    var postponedCount = 0

    var archiveCount = 0

    var count = 0

    var cards: List<Card> = emptyList()

    var notificationsConfig: NotificationsConfig? = null
}
