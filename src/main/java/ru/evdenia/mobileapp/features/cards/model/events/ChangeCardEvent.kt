/*
 * Sealed set of card change events: four of them carry the affected card number, while
 * CardActivated is a single object with no card attached.
 */
package ru.evdenia.mobileapp.features.cards.model.events

sealed class ChangeCardEvent() {
    class CardStateChanged(val cardNumber: String): ChangeCardEvent()

    class CardBindingChanged(val cardNumber: String): ChangeCardEvent()

    class LimitsChanged(val cardNumber: String): ChangeCardEvent()

    class CardBlocked(val cardNumber: String): ChangeCardEvent()

    object CardActivated: ChangeCardEvent()
}
