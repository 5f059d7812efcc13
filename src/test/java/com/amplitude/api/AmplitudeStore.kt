package com.amplitude.api

/**
 * The events the app's Amplitude client keeps on the device until it uploads them (it uploads
 * nothing here: the key is a placeholder and there is no network). Amplitude's store is reachable
 * only from its own package.
 */
fun storedAmplitudeEvents(): List<org.json.JSONObject> = Amplitude.getInstance().dbHelper?.getEvents(-1, -1).orEmpty()
