/*
 * Top-level helpers that let any code report events and errors without holding a tracker. Each one
 * fetches the analytics component from the app's component storage, creating it if needed, and
 * forwards to its tracker. trackThrowable wraps the error in a CrashlyticsEvent. trackAppError
 * reports only errors that are not cancellations.
 */
@file:JvmName("IAnalyticsTrackerKt")

package ru.evdenia.mobileapp.features.analytics

import java.util.concurrent.CancellationException

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.analytics.di.AnalyticsComponentApi
import ru.evdenia.mobileapp.features.analytics.events.CrashlyticsEvent

import timber.log.Timber

fun trackAnalyticEvent(event: IAnalyticsEvent) {
    // This path has no guard, so a failure while getting the tracker or tracking the event reaches
    // the caller.
    App.get().componentStorage.getOrCreateComponent(AnalyticsComponentApi::class)
        .provideAnalyticsTracker()
        .trackEvent(event)
}

fun trackThrowable(throwable: Throwable, logMessage: String? = null) {
    // Failures are swallowed and only logged at debug level, so reporting an error from inside an
    // error handler never throws a second exception.
    kotlin.runCatching {
        App.get().componentStorage.getOrCreateComponent(AnalyticsComponentApi::class)
            .provideAnalyticsTracker()
            .trackEvent(CrashlyticsEvent(throwable, logMessage))
    }.onFailure {
        Timber.d("trackThrowable failed!")
    }
}

fun Throwable.trackAppError(message: String) {
    // Cancellation is normal coroutine control flow, not an app error, so it is never reported.
    if (this !is CancellationException) trackThrowable(
        throwable = this,
        logMessage = message
    )
}
