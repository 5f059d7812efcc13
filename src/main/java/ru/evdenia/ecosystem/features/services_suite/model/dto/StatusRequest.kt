/*
 * Records whether a request was sent, its id and its service id; EMPTY marks one not sent.
 */
package ru.evdenia.ecosystem.features.services_suite.model.dto

import java.io.Serializable

data class StatusRequest(
    val wasSend: Boolean,
    val requestId: String,
    val serviceId: String = ""
) :Serializable {
    companion object {
        val EMPTY = StatusRequest(false, "")
    }
}
