package com.amplitude.api

/**
 * The events the app's Amplitude client keeps on the device until it uploads them (it uploads
 * nothing here: the key is a placeholder and there is no network). Amplitude's store is reachable
 * only from its own package.
 */
fun storedAmplitudeEvents(): List<org.json.JSONObject> = Amplitude.getInstance().dbHelper?.getEvents(-1, -1).orEmpty()

/** The stored events that [select] picks, waiting up to ten seconds for one: Amplitude stores events on its own thread. */
fun awaitAmplitudeEvents(select: (org.json.JSONObject) -> Boolean): List<org.json.JSONObject> {
    val end = System.currentTimeMillis() + 10_000
    fun found() = storedAmplitudeEvents().filter(select)
    while (found().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
    return found()
}
