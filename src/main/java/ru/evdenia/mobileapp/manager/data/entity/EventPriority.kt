/*
 * Three priority levels. The constructor value is a plain parameter, so it is not stored.
 */
package ru.evdenia.mobileapp.manager.data.entity

enum class EventPriority(value: Int) {
    CRITICAL(1),
    IMPORTANT(2),
    USUAL(3);
}
