/*
 * Names one tire service with its price; Serializable, so TireOption can carry it.
 */
package ru.evdenia.mobileapp.driver.data.entity.state

import java.io.Serializable

data class TyreService(
    val id: Int,
    val name: String,
    val price: Double
) : Serializable
