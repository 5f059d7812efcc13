/*
 * Reads and writes the cards-order-agreement flag; CardsPreferences implements it over
 * SharedPreferences.
 */
package ru.evdenia.mobileapp.features.cards.model.data_source.local

interface ICardsPreferences {

    fun setNeedShowCardsOrderAgreement(needShow: Boolean)
    fun needShowCardsOrderAgreement(): Boolean
}
