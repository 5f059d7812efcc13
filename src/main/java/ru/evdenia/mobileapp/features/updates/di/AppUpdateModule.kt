/*
 * Supplies the update feature's bindings. It creates a Play Core AppUpdateManager from the
 * Context, then an AppUpdatesInteractor that combines that manager with the Context and the auth
 * preferences taken from the component's dependencies.
 */
package ru.evdenia.mobileapp.features.updates.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.scope.FeatureScope
import ru.evdenia.mobileapp.features.updates.AppUpdatesInteractor
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor

@Module
internal class AppUpdateModule {

    /**
     * Feature-scoped, so each AppUpdateComponent instance hands out one shared interactor, and
     * both the receiver and the UI layer see the same one.
     */
    @Provides
    @FeatureScope
    fun provideAppUpdateInteractor(
        context: Context,
        appUpdateManager: AppUpdateManager,
        authPreferences: IAuthPreferences
    ): IAppUpdatesInteractor {
        return AppUpdatesInteractor(context, appUpdateManager, authPreferences)
    }

    /**
     * Also feature-scoped, so the interactor and any other consumer in this component share one
     * manager.
     */
    @Provides
    @FeatureScope
    fun provideAppUpdateManager(context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)
}
