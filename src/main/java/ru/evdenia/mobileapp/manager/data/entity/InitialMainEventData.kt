/*
 * A mutable holder for main events, the per-category event counts and the carListRequired flag.
 */
package ru.evdenia.mobileapp.manager.data.entity

class InitialMainEventData {
    var carListRequired: Boolean? = false
    var mainEvents: List<MainEvent>? = null
    var fineEventsCount: Int? = null
    var significantEventsCount: Int? = null
    var warningEventsCount: Int? = null
}
