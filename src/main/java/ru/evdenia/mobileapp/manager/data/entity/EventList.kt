/*
 * Holds a list of events with a count, which default to empty and -1.
 */
package ru.evdenia.mobileapp.manager.data.entity

class EventList {

    val eventsList: List<Event>

    val count: Int

    init {
        eventsList = emptyList()
        count = -1
    }
}
