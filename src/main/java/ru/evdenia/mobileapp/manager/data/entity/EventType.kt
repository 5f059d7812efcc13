/*
 * Two event kinds, each keeping its integer code in value.
 */
package ru.evdenia.mobileapp.manager.data.entity

enum class EventType(val value: Int) {
    FINE(0),
    WARNING(1);
}
