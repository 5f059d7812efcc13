/*
 * An abstract base for main events, each with a non-null type, ids and date.
 */
package ru.evdenia.mobileapp.manager.data.entity

import java.util.Date

abstract class MainEvent(
    val eventType: EventType,
    val idMainEvent: String,
    val idCont: String,
    val idEntity: String,
    val mainEventDate: Date,
)
