/*
 * Wraps a nullable flag that defaults to false. The copy constructor and the Boolean constructor
 * both call the no-argument constructor first and then overwrite the flag.
 */
package ru.evdenia.mobileapp.manager.data.entity

class HasContUniversalCards() {
    var hasContUniversalCards: Boolean? = false

    constructor(hasContUniversalCards: HasContUniversalCards) : this() {
        this.hasContUniversalCards = hasContUniversalCards.hasContUniversalCards
    }

    constructor(hasContUniversalCards: Boolean) : this() {
        this.hasContUniversalCards = hasContUniversalCards
    }
}
