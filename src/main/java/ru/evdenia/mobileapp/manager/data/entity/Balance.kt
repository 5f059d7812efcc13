/*
 * Mutable balance record whose dates, locale and unit start null, while amounts, day count and
 * limits start at zero but stay nullable; the universal-card holder starts as an empty
 * HasContUniversalCards.
 */
package ru.evdenia.mobileapp.manager.data.entity

import java.util.Date

class Balance {
    var balanceDate: Date? = null
    var locale: String? = null
    var recommendDate: Date? = null
    var unit: String? = null

    var balance: Double? = 0.0
    var avgConsumptionDay: Double? = 0.0
    var overdraftSum: Long? = 0L
    var overdraftOnline: Long? = 0L
    var availableBalance: Double? = 0.0
    var holdSum: Double? = 0.0
    var daysLeftCount: Int? = 0
    var recommendSum: Double? = 0.0
    var dailyLimit: Double? = 0.0
    var weeklyLimit: Double? = 0.0
    var monthlyLimit:Double? = 0.0

    var hasContUniversalCards: HasContUniversalCards = HasContUniversalCards()
    }
