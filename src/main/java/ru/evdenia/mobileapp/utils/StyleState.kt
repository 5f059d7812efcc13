/*
 * Three view states, default, error and progress, with no data or behaviour attached.
 */
package ru.evdenia.mobileapp.utils

enum class StyleState {
    DEFAULT,

    ERROR,

    PROGRESS
}
