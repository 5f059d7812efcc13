/*
 * An open AdditionalService subtype carrying a string value beside its name and logo.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

open class ServiceWithValue(
    name: String,
    var value: String,
    logoId: Int?
): AdditionalService(name, logoId), Serializable
