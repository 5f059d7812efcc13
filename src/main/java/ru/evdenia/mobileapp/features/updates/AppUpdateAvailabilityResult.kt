/*
 * An update check yields one of two results: Available, which carries the AppUpdateInfo needed to
 * start the update, or Unavailable.
 */
package ru.evdenia.mobileapp.features.updates

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class AppUpdateAvailabilityResult {
    class Available(val appUpdateInfo: AppUpdateInfo) : AppUpdateAvailabilityResult()
    object Unavailable : AppUpdateAvailabilityResult()
}
