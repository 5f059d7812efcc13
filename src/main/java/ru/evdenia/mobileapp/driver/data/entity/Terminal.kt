/*
 * Holds a terminal's identifiers and capability flags as one immutable Serializable value.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

class Terminal(
    val idCont: String,
    val idEmit: Int,
    val idLocal: Int,
    val canManageCards: Boolean,
    val virtual: Boolean,
    val ppayBarcode: Boolean,
    val ppayTRK: Boolean
) : Serializable
