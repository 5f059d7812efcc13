/*
 * Supplies the FCM feature's command factory and executor, wiring each to the account interactor
 * and to other objects taken from the component's dependency APIs.
 */
package ru.evdenia.mobileapp.features.fcm.di

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.fcm.FcmCommandExecutor
import ru.evdenia.mobileapp.features.fcm.FcmCommandFactory
import ru.evdenia.mobileapp.features.fcm.IFcmCommandExecutor
import ru.evdenia.mobileapp.features.fcm.IFcmCommandFactory
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
internal class FcmModule {
    @[Provides FeatureScope]
    /**
     * FeatureScope makes Dagger reuse one factory per FcmComponent instance. Context and the
     * running-activity counter are not provided here, so one of the dependency APIs must expose
     * them.
     */
    fun provideFcmCommandFactory(
        context: Context,
        accountInteractor: IAccountInteractor,
        runningActivityCounter: IRunningActivityCounter
    ): IFcmCommandFactory =
        FcmCommandFactory(context, accountInteractor, runningActivityCounter)

    @[Provides FeatureScope]
    /**
     * The repository comes from FcmCoreComponentApi.provideFcmRepository, where FcmCoreModule
     * creates it scoped, rather than from a binding in this module.
     */
    fun provideFcmCommandExecutor(
        fcmRepository: IFcmRepository,
        accountInteractor: IAccountInteractor
    ): IFcmCommandExecutor = FcmCommandExecutor(fcmRepository, accountInteractor)
}
