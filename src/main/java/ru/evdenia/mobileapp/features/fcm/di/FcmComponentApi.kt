/*
 * Public face of the FCM graph, letting FcmService receive injected fields.
 */
package ru.evdenia.mobileapp.features.fcm.di

import ru.evdenia.mobileapp.features.fcm.FcmService

interface FcmComponentApi {
    fun inject(fcmService: FcmService)
}
