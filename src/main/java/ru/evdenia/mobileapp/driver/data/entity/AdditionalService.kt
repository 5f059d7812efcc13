/*
 * Sealed serializable base naming a service with an optional logo id.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

sealed class AdditionalService(var name: String, var logoId: Int?): Serializable
