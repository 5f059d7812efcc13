/*
 * Persists the cards-order-agreement flag in SharedPreferences under one fixed key.
 */
package ru.evdenia.mobileapp.features.cards.model.data_source.local

import android.content.SharedPreferences

class CardsPreferences(
    private val preferences: SharedPreferences,
) : ICardsPreferences {

    override fun setNeedShowCardsOrderAgreement(needShow: Boolean) {
        // commit() writes to disk before returning, blocking the calling thread until done.
        preferences
            .edit()
            .putBoolean(NEED_SHOW_CARDS_ORDER_AGREEMENT, needShow)
            .commit()
    }

    override fun needShowCardsOrderAgreement(): Boolean {
        // Defaults to true, so the flag reads true until false is stored.
        return preferences.getBoolean(NEED_SHOW_CARDS_ORDER_AGREEMENT, true)
    }

    companion object {
        private const val NEED_SHOW_CARDS_ORDER_AGREEMENT = "NEED_SHOW_CARDS_ORDER_AGREEMENT"
    }
}
