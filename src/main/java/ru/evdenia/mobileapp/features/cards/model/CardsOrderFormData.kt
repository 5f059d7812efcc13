package ru.evdenia.mobileapp.features.cards.model

/**
 * The defaults describe an empty form: no product chosen, zero cards, blank text fields.
 */
data class CardsOrderFormData(
    val cardProduct: CardProduct? = null,
    val cardsCount: Int = 0,
    val isVirtual: Boolean = false,
    val receiverFullName: String = "",
    val receiverPhone: String = "",
    val postCode: String = "",
    val cityId: String = "",
    val cityName: String = "",
    val streetName: String = "",
    val isCustomBundle: Boolean = false,
    // Set to false when the order flow starts on a mode that skips the card type step.
    val isAgreementNeeded: Boolean = true,
)
