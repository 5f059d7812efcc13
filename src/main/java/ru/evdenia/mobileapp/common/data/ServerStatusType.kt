/*
 * Maps server module names to priorities, with UNKNOWN given the largest, 4.
 */
package ru.evdenia.mobileapp.common.data

enum class ServerStatusType(
    val serverName: String,
    val priority: Int
) {
    LK("LK", 2),
    DB("DB", 0),
    MOBILE_APP("MOBILE_APP", 1),
    IEM("IEM", 3),
    UNKNOWN("UNKNOWN", 4);
}
