/*
 * Activity lifecycle callbacks that can also report how many activities are alive, per category.
 */
package ru.evdenia.mobileapp.features.core_ui.activity

import android.app.Application

interface IRunningActivityCounter : Application.ActivityLifecycleCallbacks {

    fun getRunningActivityCount(activityType: ActivityType): Int

    enum class ActivityType {
        AUTHORIZED,
        ANONYMOUS,
        ALL
    }
}
