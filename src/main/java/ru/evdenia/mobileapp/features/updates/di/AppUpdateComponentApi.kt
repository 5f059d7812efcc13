/*
 * Lists what the update component offers other code: field injection into AppUpdatesReceiver and
 * the IAppUpdatesInteractor binding.
 */
package ru.evdenia.mobileapp.features.updates.di

import ru.evdenia.mobileapp.features.updates.AppUpdatesReceiver
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor

interface AppUpdateComponentApi {

    fun inject(appUpdatesReceiver: AppUpdatesReceiver)

    // UseCases
    fun provideAppUpdateInteractor(): IAppUpdatesInteractor
}
