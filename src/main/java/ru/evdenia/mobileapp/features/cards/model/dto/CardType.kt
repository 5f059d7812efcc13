/*
 * Enum whose constants each carry a fixed integer code.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import java.io.Serializable

enum class CardType(var value: Int) : Serializable{
    A(1),
    B(2),
    C(3),
    D(4),
    /**
     * Codes jump from 4 to 6 here, so value is not ordinal plus one.
     */
    F(6),
    K(9),
    H(10),
    I(11),
    J(12);
}
