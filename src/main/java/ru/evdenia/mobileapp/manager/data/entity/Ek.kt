package ru.evdenia.mobileapp.manager.data.entity

/**
 * Holds a single nullable sum, which stays null until it is set.
 */
class Ek {

    /** сумма единых рублей */
    var sumEk: Double? = null

}
