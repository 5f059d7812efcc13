/*
 * Declares the members-injection entry points for the two server status warning activities; the
 * overload is chosen by the activity's type.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di

import ru.evdenia.mobileapp.features.server_status_ui.activity.DdosWarningActivity
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity

interface ServerStatusUiComponentApi {

    fun inject(technicalWorksWarningActivity: TechnicalWorksWarningActivity)

    fun inject(ddosWarningActivity: DdosWarningActivity)
}
