/*
 * Restarts the app by launching its own launch intent as a fresh task that clears the old one,
 * then ends the current process.
 */
package ru.evdenia.mobileapp.features.core.use_case.impl

import android.content.Context
import android.content.Intent

import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase

class RestartAppUseCase(
    private val appContext: Context
) : IRestartAppUseCase {

    override fun invoke() {
        // With no launch intent, nothing starts, but the process still exits.
        appContext.packageManager.getLaunchIntentForPackage(
            appContext.packageName
        )?.apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            appContext.startActivity(this)
        }
        Runtime.getRuntime().exit(0)
    }
}
